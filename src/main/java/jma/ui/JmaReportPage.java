/*
 * Shows the press report list from JmaReportDataManager as a card, with a details web view that
 * slides over it when a row is tapped. The list observes the shared LiveData only between resume
 * and pause, and bind asks the manager to refresh. One FloatAnimator drives both slides: forward
 * moves the list out and the details in, and reverse brings the list back. Its end handler sets
 * visibility and enables the back callback only while details show. attach registers that callback
 * with the activity, and detach settles any running slide and removes it.
 */
package jma.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fenvaro.lib.weather.ui_helper.databinding.BaseViewJmaEarthquakeItemBinding;
import fenvaro.lib.weather.ui_helper.databinding.BaseViewJmaReportPageBinding;
import fenvaro.lib.weather.ui_helper.utils.BaseItemAdapter;
import fenvaro.lib.weather.ui_helper.utils.BaseViewHolder;
import fenvaro.lib.weather.ui_helper.utils.FloatAnimator;
import fenvaro.lib.weather.ui_helper.utils.InflatingViewPool;
import fenvaro.lib.weather.ui_helper.utils._LifecycleHelper;

import java.util.ArrayList;
import java.util.HashSet;

import card.WeatherCardBase;
import source.JmaReportItem;
import weather.forecast.storm.radar.R;

public final class JmaReportPage extends WeatherCardBase {
    public final BaseViewJmaReportPageBinding binding;
    public final LifecycleOwner lifecycleOwner;
    public final FragmentActivity activity;
    /**
     * A single animator covers both directions. showingDetails records which way it last ran, and
     * the click and back handlers use it to avoid starting the slide twice.
     */
    public final FloatAnimator slideAnimator = new FloatAnimator();
    /**
     * Row views come from this pool, which the constructor builds with the row layout, the list
     * view and a count of 10.
     */
    public final InflatingViewPool listHelper;

    /**
     * Holds the rows that are currently bound, so applyTextColor can restyle what is on screen.
     * Holders are added on bind and removed on recycle.
     */
    public final HashSet<BaseViewHolder> boundHolders = new HashSet<>();
    /**
     * This style is applied to rows bound later. applyTextColor updates these fields so that new
     * rows match the rows it has restyled.
     */
    public int titleColor = Color.BLACK;
    public int timeColor = Color.BLACK;
    public float textScale = 1;
    public boolean showingDetails;

    public final Observer<ArrayList<JmaReportItem>> dataObserver = new Observer<ArrayList<JmaReportItem>>() {
        @Override
        public void onChanged(ArrayList<JmaReportItem> jmaReportItems) {
            // The spinner shows while the list is empty, which is also the manager's starting
            // value before any load succeeds.
            boolean results = jmaReportItems.isEmpty();
            binding.baseJmaProgressBar.setVisibility(results ? View.VISIBLE : View.GONE);
            adapter.updateItems(jmaReportItems);
        }
    };
    public final BaseItemAdapter adapter = new BaseItemAdapter() {
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            BaseViewJmaEarthquakeItemBinding binding
                    = BaseViewJmaEarthquakeItemBinding.bind(listHelper.obtain());
            BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
            holder.tag = binding;
            // Each holder gets its own listener that points back at this page. The tapped item is
            // read from holder.data, which is set on bind.
            holder.setOnItemClickListener(new JmaReportItemClickListener(JmaReportPage.this));
            return holder;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder baseHolder, int position) {
            BaseViewHolder holder = (BaseViewHolder) baseHolder;
            JmaReportItem item = (JmaReportItem) getItem(position);
            BaseViewJmaEarthquakeItemBinding itemBinding = (BaseViewJmaEarthquakeItemBinding)
                    holder.tag;
            holder.data = item;

            // The style is reapplied on every bind because a recycled holder may still carry older
            // colours or sizes.
            applyItemStyle(itemBinding, titleColor, timeColor, textScale);

            // Rows are numbered from 1, so position 0 shows as "1." followed by the title.
            itemBinding.baseViewJmaTvTitle.setText((position + 1) + "."
                    + item.title);
            itemBinding.baseViewJmaTvTime.setText(item.date);
            // Report items have no description here, so that line is hidden on each bind.
            itemBinding.baseViewJmaTvDes.setVisibility(View.GONE);
            boundHolders.add(holder);
        }

        @Override
        public void onViewRecycled(@NonNull RecyclerView.ViewHolder baseHolder) {
            BaseViewHolder holder = (BaseViewHolder) baseHolder;
            // Keeps boundHolders limited to bound rows, so restyling never touches recycled ones.
            boundHolders.remove(holder);
        }
    };
    /**
     * The callback is created disabled. Only the animation end handler enables it, and only while
     * details show.
     */
    public final OnBackPressedCallback backCallback = new OnBackPressedCallback(false) {
        @Override
        public void handleOnBackPressed() {
            // These are the same guards as the row click: back does nothing unless details are up,
            // no slide is running and ready is set.
            if (!showingDetails || slideAnimator.animator.isRunning() || !ready) return;

            showingDetails = false;
            // Reverse plays the tracks back from 1 to 0, returning the list to place and pushing
            // the details off to the right.
            slideAnimator.animator.reverse();
        }
    };

    public final _LifecycleHelper lifecycleHelper = new _LifecycleHelper("_JmaReportPageHelper") {
        @Override
        public void onResume() {
            binding.baseJmaDivDetails.onResume();
            // observeForever paired with removal in onPause limits updates to the resumed period.
            // It also keeps the manager's retries alive, because they check hasObservers.
            JmaReportDataManager.instance.reportLiveData.observeForever(dataObserver);
        }

        @Override
        public void onPause() {
            binding.baseJmaDivDetails.onPause();
            JmaReportDataManager.instance.reportLiveData.removeObserver(dataObserver);
        }

        @Override
        public void onDestroy() {
        }

        @Override
        public void onStop() {
        }

        @Override
        public void onCreate() {
        }

        @Override
        public void onStart() {
        }
    };

    public JmaReportPage(@NonNull ViewGroup parent, LifecycleOwner lifecycleOwner) {
        super();
        binding = BaseViewJmaReportPageBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, true);
        this.lifecycleOwner = lifecycleOwner;
        activity = (FragmentActivity) parent.getContext();
        setRootView(binding.getRoot());

        binding.baseJmaRecyclerView.setLayoutManager(
                new LinearLayoutManager(parent.getContext(), RecyclerView.VERTICAL, false));
        listHelper = new InflatingViewPool(R.layout._base_view_jma_earthquake_item,
                binding.baseJmaRecyclerView, 10);
        binding.baseJmaRecyclerView.setAdapter(adapter);

        // Lifecycle binding happens on the main thread and is posted when the constructor runs on
        // another thread.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            lifecycleHelper.bindLifecycle(lifecycleOwner);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    lifecycleHelper.bindLifecycle(JmaReportPage.this.lifecycleOwner);
                }
            });
        }

        // First track, given 0 and 400 with an accelerating curve. A value of 0 leaves the list in
        // place and 1 shifts it left by the root width, so 0.5 on a 1080 px root gives -540 px.
        slideAnimator.start(new FloatAnimator.Listener() {
            @Override
            public void onUpdate(float value) {
                binding.baseJmaRecyclerView.setTranslationX(
                        -binding.getRoot().getWidth() * value);
            }
        }, 0, 400, new AccelerateInterpolator());
        // Second track, given 200 and 600 with a decelerating curve.
        slideAnimator.start(new FloatAnimator.Listener() {
            @Override
            public void onUpdate(float value) {
                // At 0 the details sit one root width to the right, and at 1 they are in place.
                // With a 1080 px root, a value of 0.25 leaves them at 810 px.
                binding.baseJmaDivDetails.setTranslationX(
                        (1 - value) * binding.getRoot().getWidth());
            }
        }, 200, 600, new DecelerateInterpolator());
        slideAnimator.animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                binding.baseJmaDivDetails.setVisibility(View.VISIBLE);
                binding.baseJmaRecyclerView.setVisibility(View.VISIBLE);
                backCallback.setEnabled(false);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The end state follows showingDetails, which the click and back handlers set
                // before starting, so only the destination view stays visible.
                binding.baseJmaDivDetails.setVisibility(showingDetails ? View.VISIBLE : View.GONE);
                binding.baseJmaRecyclerView.setVisibility(showingDetails ? View.GONE : View.VISIBLE);
                backCallback.setEnabled(showingDetails);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // A cancelled slide settles visibility and back handling the same way as a
                // finished one.
                onAnimationEnd(animation);
            }

        });

        showingDetails = false;
    }

    @Override
    public void applyTextColor(int colorOfTime) {
        // Rows switch to white titles and the given time colour at scale 1. Storing these values
        // makes rows bound later match.
        titleColor = Color.WHITE;
        timeColor = colorOfTime;
        textScale = 1;
        for (BaseViewHolder baseHolder : boundHolders) {
            BaseViewJmaEarthquakeItemBinding itemBinding = (BaseViewJmaEarthquakeItemBinding)
                    baseHolder.tag;
            applyItemStyle(itemBinding, Color.WHITE, colorOfTime, 1);
        }
        binding.baseJmaProgressBar.setIndeterminateTintList(
                ColorStateList.valueOf(Color.WHITE));
    }

    /**
     * Sets colours and sizes in dip: 16 for the title and 15 for time and description, each
     * multiplied by textScale. A scale of 1.5 gives 24 and 22.5.
     */
    public void applyItemStyle(@NonNull BaseViewJmaEarthquakeItemBinding itemBinding,
                               int titleColor, int timeColor, float textScale) {
        itemBinding.baseViewJmaTvTitle.setTextColor(titleColor);
        itemBinding.baseViewJmaTvTime.setTextColor(timeColor);
        itemBinding.baseViewJmaTvDes.setTextColor(timeColor);
        itemBinding.baseViewJmaTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16 * textScale);
        itemBinding.baseViewJmaTvTime.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15 * textScale);
        itemBinding.baseViewJmaTvDes.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15 * textScale);
    }

    @Override
    public void attach() {
        // Registered with the activity as its lifecycle owner. The callback stays disabled until
        // details are shown.
        activity.getOnBackPressedDispatcher().addCallback(activity, backCallback);
    }

    @Override
    public void bind(int cityIndex) {
        // refresh does nothing while a load is running or within two hours of the last success, so
        // repeated binds trigger few loads.
        JmaReportDataManager.instance.refresh();
    }

    @Override
    public void detach() {
        // Ending a running slide jumps it to its final state and runs the end handler, so
        // visibility is settled before leaving.
        if (slideAnimator.animator.isStarted()) slideAnimator.animator.end();
        // Unregisters back handling so this card no longer receives back presses after it leaves.
        backCallback.remove();
    }
}
