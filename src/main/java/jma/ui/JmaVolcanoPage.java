/*
 * Shows the volcano and earthquake feed as a numbered list inside a weather card, with a web view
 * for a single report. The shared manager's live data fills the adapter through dataObserver. A
 * row tap calls showDetails, which swaps the list for the web view and turns on backCallback. A
 * back press then swaps them back and turns the callback off again. attach and detach add the back
 * callback to the activity and remove it.
 */
package jma.ui;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import card.WeatherCardBase;
import fenvaro.lib.weather.ui_helper.databinding.BaseViewJmaEarthquakeItemBinding;
import fenvaro.lib.weather.ui_helper.databinding.BaseViewJmaReportPageBinding;
import fenvaro.lib.weather.ui_helper.utils.BaseItemAdapter;
import fenvaro.lib.weather.ui_helper.utils.BaseViewHolder;
import source.VolcanoEarthquakeEntry;

/**
 * JMA volcano and earthquake page: the feed entries (title, time, content) from
 * {@link JmaVolcanoEarthquakeDataManager}; tapping one shows its report in the web view, back
 * returns to the list. Same layouts as {@link JmaReportPage}, without the slide.
 */
public final class JmaVolcanoPage extends WeatherCardBase {
    public final BaseViewJmaReportPageBinding binding;
    public final FragmentActivity activity;
    public int textColor = Color.WHITE;

    /**
     * An empty delivery brings the spinner back and clears the rows; any non-empty one hides the
     * spinner.
     */
    public final Observer<ArrayList<VolcanoEarthquakeEntry>> dataObserver = entries -> {
        getBinding().baseJmaProgressBar.setVisibility(entries.isEmpty() ? View.VISIBLE : View.GONE);
        getAdapter().updateItems(entries);
    };

    /**
     * Each holder keeps its row binding in tag, so binding reaches the three text views without
     * looking them up again.
     */
    public final BaseItemAdapter<VolcanoEarthquakeEntry> adapter = new BaseItemAdapter<VolcanoEarthquakeEntry>() {
        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            BaseViewJmaEarthquakeItemBinding item = BaseViewJmaEarthquakeItemBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false);
            BaseViewHolder holder = new BaseViewHolder(item.getRoot());
            holder.tag = item;
            // The click reads h.data, which onBindViewHolder sets, so a recycled row always opens
            // the entry it currently shows.
            holder.setOnItemClickListener(h -> showDetails((VolcanoEarthquakeEntry) h.data));
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
            VolcanoEarthquakeEntry entry = getItem(position);
            BaseViewJmaEarthquakeItemBinding item = (BaseViewJmaEarthquakeItemBinding) holder.tag;
            holder.data = entry;
            // Rows are numbered from 1: position 0 with title "A" reads "1.A".
            item.baseViewJmaTvTitle.setText((position + 1) + "." + entry.title);
            item.baseViewJmaTvTime.setText(entry.updated);
            item.baseViewJmaTvDes.setText(entry.content);
            // The title stays white; only time and description follow textColor, which
            // applyTextColor changes.
            item.baseViewJmaTvTitle.setTextColor(Color.WHITE);
            item.baseViewJmaTvTime.setTextColor(textColor);
            item.baseViewJmaTvDes.setTextColor(textColor);
        }
    };

    /**
     * Starts disabled, so back presses go on to the activity until showDetails opens a report;
     * after handling one press it disables itself, and the next press leaves the screen as usual.
     */
    public final OnBackPressedCallback backCallback = new OnBackPressedCallback(false) {
        @Override
        public void handleOnBackPressed() {
            getBinding().baseJmaDivDetails.setVisibility(View.GONE);
            getBinding().baseJmaRecyclerView.setVisibility(View.VISIBLE);
            setEnabled(false);
        }
    };

    public JmaVolcanoPage(@NonNull ViewGroup parent, LifecycleOwner lifecycleOwner) {
        // true adds the inflated root to parent at once.
        binding = BaseViewJmaReportPageBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, true);
        // parent must carry a FragmentActivity as its context; any other context makes this cast
        // throw.
        activity = (FragmentActivity) parent.getContext();
        setRootView(binding.getRoot());
        // The spinner stays visible until the observer receives a non-empty list.
        binding.baseJmaProgressBar.setVisibility(View.VISIBLE);
        binding.baseJmaRecyclerView.setLayoutManager(
                new LinearLayoutManager(parent.getContext(), RecyclerView.VERTICAL, false));
        binding.baseJmaRecyclerView.setAdapter(adapter);
        // Observing through lifecycleOwner ends delivery when that owner is destroyed.
        JmaVolcanoEarthquakeDataManager.instance.reportLiveData.observe(lifecycleOwner, dataObserver);
    }

    private BaseViewJmaReportPageBinding getBinding() {
        return binding;
    }

    private BaseItemAdapter<VolcanoEarthquakeEntry> getAdapter() {
        return adapter;
    }

    public void showDetails(VolcanoEarthquakeEntry entry) {
        // Does nothing until the base card's ready flag is set, or for an entry without a link.
        if (!ready || entry.link == null) return;
        binding.baseJmaDivDetails.setVisibility(View.VISIBLE);
        binding.baseJmaRecyclerView.setVisibility(View.GONE);
        binding.baseJmaDivDetails.loadUrl(entry.link);
        // From here, back returns to the list instead of leaving the screen.
        backCallback.setEnabled(true);
    }

    @Override
    public void attach() {
        // Tied to the activity's lifecycle; detach takes it off, so a detached page no longer
        // catches back presses.
        activity.getOnBackPressedDispatcher().addCallback(activity, backCallback);
    }

    @Override
    public void detach() {
        backCallback.remove();
    }

    /**
     * cityId is not used.
     */
    @Override
    public void bind(int cityId) {
        // The feed is the same for every city; the manager limits how often it reloads.
        JmaVolcanoEarthquakeDataManager.instance.refresh();
    }

    @Override
    public void applyTextColor(int color) {
        textColor = color;
        // Every row's time and description colours depend on textColor, so all rows are bound
        // again.
        adapter.notifyDataSetChanged();
    }
}
