/*
 * Drives one weather page: it binds a FragmentWeatherMainBinding and sets up a ForecastAdapter
 * list whose card order comes from the "setting_view_sort" preference, and users can drag cards to
 * reorder it. Drag events go from the ItemTouchHelper callback through the adapter's dataCallback
 * into dragListener, which writes the new order into the static sortOrder shared with
 * ForecastAdapter. bindWeather records the city, requests an update for the bits getExpiredMask
 * returns and registers a WeatherUpdateListener. That listener's callbacks build a fresh
 * WeatherPacket, refresh the matching cards, update the activity background and close the
 * pull-to-refresh spinner. Every refresh path gets its packet from createPacket, which also sets
 * the weatherPacket field that getWeatherKey reads.
 */
package app.weather.pager;

import androidx.preference.PreferenceManager;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.fenvaro.weather.base.ApplicationWeatherBase;
import com.fenvaro.weather.base.bean.WeatherPacket;
import com.fenvaro.weather.databinding.FragmentWeatherMainBinding;
import com.fenvaro.weather.ui.main.ActivityWeatherMain;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.adapters.HolderLongClickListener;
import app.adapters.MainRecyclerAdapterBase;
import analytics.AnalyticsTracker;
import city.CityEditListener;
import app.click.MenuClickListener;
import repository.CityRepository;
import data.WeatherData;
import app.forecast.ForecastAdapter;
import model.HourlyForecast;
import rd.WeatherNotifier;
import app.util.SettingsPrefs;
import app.util.WeatherCodeUtils;
import app.weather.tasks.ViewUpdateRunnable;

import moonphase.listeners.ObserverDispatcher;

import radar.dialog.LoadingDialog;


import weather.forecast.storm.radar.R;

import weather.holder.DelayedAction;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Objects;

public final class WeatherMainPager {
    /**
     * Static, so it is shared by every pager; it is always reassigned together with
     * ForecastAdapter.sortOrder, so both point at the same array.
     */
    public static int[] sortOrder = ForecastAdapter.sortOrder;
    public final WeakReference<ActivityWeatherMain> activityRef;
    public View rootView;
    public final FragmentWeatherMainBinding binding;
    public LinearLayoutManager layoutManager;
    public ForecastAdapter adapter;
    public int scrollOffset;
    public View headerView, footerView, loadingView, emptyView;
    /**
     * Layout positions 0 through this value (five rows with the default 4) can neither be dragged
     * nor be used as drop targets.
     */
    public int fixedItemCount = 4;
    public float touchDownX = 0F;
    public float touchDownY = 0F;
    public int dragState = 0;
    public int lastSignature = CityRepository.getSignature();
    public int cityId;
    public WeatherPacket weatherPacket;
    public final ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
        @Override
        public void clearView(RecyclerView view, RecyclerView.ViewHolder viewHolder) {
            super.clearView(view, viewHolder);
            // Notifying the adapter while RecyclerView is computing a layout throws
            // IllegalStateException, so the whole post-drag fix-up is skipped during a layout
            // pass.
            if (adapter != null && !binding.weatherMainRecycler.isComputingLayout()) {
                // These adapter moves run before onDragFinished reads itemTypes, so the order
                // saved there already includes them.
                adapter.moveItem14ToPosition11();
                adapter.moveItem19ToPosition13();


                MainRecyclerAdapterBase adapter = WeatherMainPager.this.adapter;
                CityEditListener cityEditListener = adapter.dataCallback;
                if (cityEditListener != null && adapter.clickEnabled) {
                    cityEditListener.onDragFinished(viewHolder.getLayoutPosition());
                }

                // Shows the items of types 14, 15 and 19 again; onSelectedChanged hid them when
                // the drag began.
                WeatherMainPager.this.adapter.notifyTypes("SHOW_MOVE_ITEM", 14, 15, 19);
            }
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // The fixed header rows return 0, so ItemTouchHelper never starts a drag on them.
            if (viewHolder.getLayoutPosition() <= fixedItemCount) {
                return 0;
            } else {
                int type = adapter.getItemViewType(viewHolder.getLayoutPosition());
                // Cards of types 13, 14, 15 and 19 are never draggable; other cards can be dragged
                // only while their handle (clickViewId, set to R.id.iv_drag in the constructor) is
                // visible.
                if (type != 13 && type != 14 && type != 15 && type != 19) {
                    MainRecyclerAdapterBase adapter = WeatherMainPager.this.adapter;
                    Objects.requireNonNull(adapter);
                    View dragView = viewHolder.itemView.findViewById(adapter.clickViewId);
                    boolean visible = dragView != null && dragView.getVisibility() == View.VISIBLE;
                    if (!visible) {
                        return 0;
                    } else {
                        MainRecyclerAdapterBase adapter1 = WeatherMainPager.this.adapter;
                        CityEditListener cityEditListener = adapter1.dataCallback;
                        if (cityEditListener != null && adapter1.clickEnabled)
                            cityEditListener.onDragStarted(viewHolder.getLayoutPosition());
                        // Only vertical drag flags and no swipe flags are returned, so cards
                        // cannot be swiped away; this is why onSwiped only logs.
                        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
                    }
                } else {
                    return 0;
                }
            }
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            // A card dropped onto one of the fixed header rows is refused, and returning false
            // keeps it in place.
            boolean canDrag = target.getLayoutPosition() > fixedItemCount;
            if (canDrag) {
                MainRecyclerAdapterBase adapter = WeatherMainPager.this.adapter;
                int from = viewHolder.getLayoutPosition();
                int to = target.getLayoutPosition();
                // Layout positions index itemTypes directly, so both ends are bounds-checked
                // before anything is swapped.
                if (from >= 0 && from < adapter.itemTypes.size() && to >= 0 && to < adapter.itemTypes.size()) {
                    // 逐个交换，把拖动项移到目标位置
                    if (from < to) {
                        // Adjacent swaps shift the dragged type along one slot at a time. For
                        // example, from 6 to 9 swaps (6,7), (7,8) and (8,9): the type ends at
                        // index 9 and the three types in between each move up by one.
                        for (int i = from; i < to; i++) {
                            Collections.swap(adapter.itemTypes, i, i + 1);
                        }
                    } else {
                        for (int i = from; i > to; i--) {
                            Collections.swap(adapter.itemTypes, i, i - 1);
                        }
                    }
                    // The item is moved with notifyItemMoved rather than a full rebind, so the
                    // drag animation continues without interruption.
                    adapter.notifyItemMoved(viewHolder.getLayoutPosition(), target.getLayoutPosition());
                }
                CityEditListener cityEditListener = adapter.dataCallback;
                if (cityEditListener != null && adapter.clickEnabled) {
                    cityEditListener.onMoved();
                }
            }
            return canDrag;
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            super.onSelectedChanged(viewHolder, actionState);
            // Any state other than swipe, including the start of a drag, hides the items of types
            // 14, 15 and 19 until clearView shows them again.
            if (actionState != ItemTouchHelper.ACTION_STATE_SWIPE)
                adapter.notifyTypes("HIDDEN_MOVE_ITEM", 14, 15, 19);
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
            Log.d("MainWeatherPager", "onSwiped: " + viewHolder.getLayoutPosition() + "   " + i);
        }
    });
    /**
     * Installed as the adapter's dataCallback; the touch callback calls it only while
     * adapter.clickEnabled is true.
     */
    public final CityEditListener dragListener = new CityEditListener() {
        @Override
        public void onMoved() {
        }

        @Override
        public void onDragFinished(int finalPosition) {
            if (adapter == null) return;
            // The order is saved only when the card ends somewhere other than where onDragStarted
            // recorded it. A drop at its own starting position, or at an out-of-range or -1
            // position, leaves sortOrder unchanged.
            if (lastTargetPosition != finalPosition    //如果不等于上一次停止的位置
                    && finalPosition != -1
                    && finalPosition < adapter.getItemCount()
                    && lastTargetPosition <= adapter.getItemCount()) {
                MainRecyclerAdapterBase adapter = WeatherMainPager.this.adapter;
                // Copies itemTypes into a new array, so the saved order does not change with later
                // edits to the list.
                int[] sort = new int[adapter.itemTypes.size()];
                for (int s = 0; s < adapter.itemTypes.size(); s++) {
                    sort[s] = (int) adapter.itemTypes.get(s);
                }
                // Both references are pointed at the same new array, so the adapter and every
                // pager see the new order.
                ForecastAdapter.sortOrder = sort;
                sortOrder = sort;

                AnalyticsTracker.logSettingChanged(-3);
            }
        }

        @Override
        public void onDragStarted(int finalPosition) {
            if (finalPosition >= adapter.getItemCount()) return;
            int type = adapter.getItemViewType(finalPosition);
            // The start position is not recorded for types 13, 14 and 15, so a drag of those types
            // leaves the previous value in place.
            if (type != 13 && type != 14 && type != 15)
                lastTargetPosition = finalPosition;
        }
    };
    /**
     * Holds the layout position recorded when the last drag started; it is 0 until the first drag.
     */
    public int lastTargetPosition;
    public WeatherUpdateListener updateListener;

    /**
     * isMainPage becomes adapter.showFullList; the reference must still resolve to the activity
     * here, because both the adapter and the layout manager use it.
     */
    public WeatherMainPager(View view, WeakReference<ActivityWeatherMain> reference, boolean isMainPage) {
        activityRef = reference;
        this.rootView = view;
        binding = FragmentWeatherMainBinding.bind(view);

        // The preference holds card types joined by "/", such as "0/3/2".
        String i = PreferenceManager.getDefaultSharedPreferences(SettingsPrefs.app).getString("setting_view_sort", "");
        if (TextUtils.isEmpty(i)) {
            //第一次启动 录入排序
            StringBuilder sort = new StringBuilder();
            // The order is joined with "/" and the trailing slash is then cut off. For example,
            // {0, 3, 2} is built as "0/3/2/" and saved as "0/3/2".
            for (int s : ForecastAdapter.sortOrder) {
                sort.append(s).append("/");
            }
            SettingsPrefs.setViewSort(sort.substring(0, sort.length() - 1));
        } else {
            //根据设置的排序转换
            if (!i.contains("19")) {
                // An order saved without 19 gets 19 appended at the end, so "0/3/2" becomes
                // "0/3/2/19" and parses to {0, 3, 2, 19}.
                i += "/19";
            }
            String[] num = i.split("/");
            int[] order = new int[num.length];
            for (int n = 0; n < num.length; n++) {
                order[n] = Integer.parseInt(num[n]);
            }
            ForecastAdapter.sortOrder = order;
            sortOrder = order;
        }

        // With splitting disabled, a multi-finger gesture is delivered to a single child, so the
        // refresh layout and the list cannot each receive one of the fingers at once.
        binding.weatherMainRefresh.setMotionEventSplittingEnabled(false);
        binding.weatherMainRecycler.setMotionEventSplittingEnabled(false);

        adapter = new ForecastAdapter(reference.get());
        layoutManager = new LinearLayoutManager(reference.get(), RecyclerView.VERTICAL, false);
        binding.weatherMainRecycler.setLayoutManager(layoutManager);
        adapter.showFullList = isMainPage;
        binding.weatherMainRecycler.setItemViewCacheSize(20);
        binding.weatherMainRecycler.setDrawingCacheEnabled(true);
        binding.weatherMainRecycler.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // Turning off change animations keeps payload-based notifyItemChanged calls from
        // cross-fading the card; requireNonNull throws if the list has no item animator.
        binding.weatherMainRecycler.setAdapter(adapter);
        ((SimpleItemAnimator) Objects.requireNonNull(binding.weatherMainRecycler.getItemAnimator())).setSupportsChangeAnimations(false);
        itemTouchHelper.attachToRecyclerView(binding.weatherMainRecycler); //关联RecyclerView ;
        adapter.clickEnabled = true;
        // The adapter keeps the helper and handle id, which getMovementFlags uses to find the drag
        // handle in each item.
        adapter.touchHelper = itemTouchHelper;
        adapter.clickViewId = R.id.iv_drag;
        adapter.longClickMode = true;
        adapter.touchListener = null;
        adapter.longClickListener = new HolderLongClickListener(adapter);
        // Sends the adapter's drag events to dragListener; clickEnabled is set above, so those
        // calls are made.
        adapter.dataCallback = dragListener;

        binding.weatherMainRecycler.addOnScrollListener(new ScrollShadowListener(this));

        binding.weatherMainRefresh.setOnMultiListener(new PagerRefreshListener(this));
        binding.datasourceWantChangeLayout.setOnClickListener(new MenuClickListener(this, 9));
        binding.weatherMainRefresh.finishLoadMore();
        binding.weatherMainRecycler.setVisibility(View.VISIBLE);
    }

    /**
     * Sends a "DESTROY_AD" payload to the rows of types 13, 14 and 15; a type with no entry in
     * typePositions is skipped.
     */
    public final void destroyAds() {
        ForecastAdapter adapter = this.adapter;
        Integer nativeAdPosition = adapter.typePositions.get(13);
        if (nativeAdPosition != null) {
            adapter.notifyItemChanged(nativeAdPosition, "DESTROY_AD");
        }
        Integer parlousNativePosition = adapter.typePositions.get(14);
        if (parlousNativePosition != null) {
            adapter.notifyItemChanged(parlousNativePosition, "DESTROY_AD");
        }
        Integer aqiPosition = adapter.typePositions.get(15);
        if (aqiPosition != null) {
            adapter.notifyItemChanged(aqiPosition, "DESTROY_AD");
        }
    }

    public final void finishRefreshDelayed(boolean success, int delayMillis) {
        final SmartRefreshLayout refreshLayout = binding.weatherMainRefresh;
        // A delay of zero or less is raised to 1 ms, so the action is always posted rather than
        // run at once.
        refreshLayout.postDelayed(new DelayedAction(refreshLayout, success, 1), delayMillis <= 0 ? 1L : delayMillis);
    }

    /**
     * Combines the packet's timeline and weather type into one int; for example, timeline 1 and
     * type 3 give 1 × 20 + 3 = 23. Returns -1 when there is no packet or no current hour.
     */
    public final int getWeatherKey() {
        if (weatherPacket == null) return -1;
        HourlyForecast now = weatherPacket.getHourlyWeatherNow();
        if (now == null) return -1;
        return weatherPacket.getTimeline() * 20 + WeatherCodeUtils.toWeatherType(now.weatherCode);
    }

    /**
     * Each call replaces the weatherPacket field with a packet that only has the city id set.
     */
    public final WeatherPacket createPacket(int cityId) {
        weatherPacket = new WeatherPacket();
        weatherPacket.setCityId(cityId);
        return weatherPacket;
    }

    /**
     * 使用当前城市数据刷新指定类型的卡片
     */
    public final void refreshCard(String s, int position) {
        // Uses the cityId stored by bindWeather, not the id of the WeatherData passed in.
        if (adapter != null) {
            WeatherPacket packet = createPacket(cityId);
            MainRecyclerAdapterBase adapter = this.adapter;
            adapter.weatherPacket = packet;
            adapter.notifyTypes(s, position);
        }
    }

    /**
     * 更新指定Card的数据
     */
    public final void refreshWithHeader(WeatherData weather, int hour) {
        if (adapter != null && weather != null && !binding.weatherMainRecycler.isComputingLayout()) {
            WeatherPacket packet = createPacket(weather.location.id);
            adapter.setPacketAndNotify(packet, hour);
        }
    }

    public final void refreshItems(int... item) {
        if (adapter != null && !binding.weatherMainRecycler.isComputingLayout()) {
            WeatherPacket packet = createPacket(cityId);
            adapter.setPacketAndNotify(packet, item);
        }
    }

    /**
     * Rebuilds itemTypes and its reverse map from the shared sortOrder; for example, {0, 3, 2}
     * gives typePositions 0→0, 3→1 and 2→2.
     */
    public final void resetOrder() {
        if (adapter != null && !binding.weatherMainRecycler.isComputingLayout()) {
            MainRecyclerAdapterBase adapter = this.adapter;
            adapter.itemTypes.clear();
            adapter.typePositions.clear();
            for (int i = 0; i < ForecastAdapter.sortOrder.length; i++) {
                adapter.itemTypes.add(ForecastAdapter.sortOrder[i]);
                adapter.typePositions.put(ForecastAdapter.sortOrder[i], i);
            }
            adapter.notifyTypes("SHOW_MOVE_ITEM", 14, 15, 19);
        }
    }

    /**
     * 应用数据并更新布局数据
     */
    public final void applyWeather(WeatherData weather) {
        // The packet is built before getWeatherKey is called, so the background key comes from
        // this city's packet. The background is updated even when the list is in a layout pass.
        if (weather == null) return;
        int cityId = weather.location.id;
        WeatherPacket packet = createPacket(cityId);
        if (adapter != null && !binding.weatherMainRecycler.isComputingLayout()) {
            adapter.setPacket(packet);
        }
        activityRef.get().updateBackground(cityId, getWeatherKey());
    }

    /**
     * bindWeather sets the weather field before the update starts; each callback reads the city
     * from it.
     */
    public final class WeatherUpdateListener implements WeatherData.UpdateListener {
        public WeatherData weather;

        @Override
        public final void onUpdateSucceed(int updateMask) {
            final int cityId = weather.location.id;
            // Each bit is tested on its own, so one mask can run several branches; for example,
            // 0x48 runs both the bit-8 branch and the 0x40 branch.
            if ((updateMask & 8) != 0) {
                WeatherPacket packet = createPacket(cityId);

                adapter.setPacket(packet);
                activityRef.get().updateBackground(cityId, getWeatherKey());

                // A successful update closes the spinner after 3 s, through finishRefreshDelayed.
                finishRefreshDelayed(true, 3000);

                // The notification is refreshed only when the updated city is the one chosen for
                // notifications.
                if (SettingsPrefs.getNotifyCityId() == cityId) {
                    WeatherNotifier.notifyCity(cityId, true);
                }

                // The layout is shown at most once per pending request, scrolled back to the
                // origin, and the flag is cleared whether or not the layout was shown.
                if (pendingLayoutChange && binding.datasourceWantChangeLayout.getVisibility() != View.VISIBLE) {
                    binding.datasourceWantChangeLayout.scrollTo(0, 0);
                    binding.datasourceWantChangeLayout.scrollBy(0, 0);
                    binding.datasourceWantChangeLayout.setVisibility(View.VISIBLE);
                }
                pendingLayoutChange = false;
            }
            // 更新单项数据

            if ((updateMask & 0x100) != 0) {
                // Refreshes the type-17 card with a new packet for the updated city.
                if (adapter != null && !binding.weatherMainRecycler.isComputingLayout()) {
                    WeatherPacket packet = createPacket(weather.location.id);
                    adapter.setPacketAndNotify(packet, 17);
                }
            }

            if ((updateMask & 0x20) != 0) {
                refreshWithHeader(weather, 0);
            }
            // First refreshes with hour 4, then sends the "REFRESH_HEADER_AQI" payload to the
            // type-0 header using another new packet.
            if ((updateMask & 0x40) != 0) {
                refreshWithHeader(weather, 4);
                if (adapter != null && weather != null && !binding.weatherMainRecycler.isComputingLayout()) {
                    WeatherPacket packet = createPacket(weather.location.id);
                    adapter.weatherPacket = packet;
                    adapter.notifyTypes("REFRESH_HEADER_AQI", 0);
                }
            }
        }

        @Override
        public final void onUpdateFailed(int updateMask, boolean haveCache) {
            // Applies whatever data the weather already holds, so the page and background still
            // show it after a failure.
            applyWeather(weather);
            if (weather.location.id == SettingsPrefs.getNotifyCityId()) {
                WeatherNotifier.notifyCity(weather.location.id, false);
            }

            finishRefreshDelayed(false, 2000);

            // These delays put the steps in a fixed order: the loading dialog is dismissed at 1.5
            // s, the view update runs at 1.6 s and the spinner closes at 2 s.
            handler.postDelayed(new ViewUpdateRunnable(WeatherMainPager.this, 4), 1600);
            binding.weatherMainRecycler.postDelayed(LoadingDialog::dismissLoading, 1500);
        }
    }

    /**
     * The no-argument Handler is bound to the looper of the thread that creates the pager.
     */
    public final Handler handler = new Handler();
    /**
     * Consumed by the next update that succeeds with bit 8 set, which clears it.
     */
    public boolean pendingLayoutChange = false;

    /**
     * Detaches and drops the listener, so the next bindWeather with expired data registers a fresh
     * one.
     */
    public final void cancelUpdate() {
        if (updateListener != null && updateListener.weather != null) {
            updateListener.weather.removeListener(updateListener);
            updateListener = null;
        }
    }

    public final void bindWeather(WeatherData weather, boolean isScrolling) {
        if (weather == null) return;
        this.cityId = weather.location.id;
        // The repository signature is compared with the one seen on the previous bind; a change,
        // or a bind during scrolling, reapplies the data at once.
        final boolean signatureChanged = lastSignature != CityRepository.getSignature();

        if (signatureChanged || isScrolling) {
            applyWeather(weather);
            binding.datasourceWantChangeLayout.setVisibility(View.GONE);
        }

        // 328 is 8 | 0x40 | 0x100; whatever bits getExpiredMask returns are then passed to
        // weather.update.
        int mask = weather.getExpiredMask(328);
        if (mask != 0) {
            if ((mask & 8) != 0) {
                SmartRefreshLayout refreshLayout = binding.weatherMainRefresh;
                // Starts a refresh 200 ms later, only while the layout is idle and refresh is on.
                refreshLayout.autoRefresh(200);
            }

            // One listener per pager. Later binds move it to the new weather.
            if (updateListener == null) {
                int position = activityRef.get().currentPosition;
                updateListener = new WeatherUpdateListener();
                weather.addListener(updateListener);
            } else if (updateListener.weather != weather) {
                if (updateListener.weather != null) updateListener.weather.removeListener(updateListener);
                weather.addListener(updateListener);
            }
            // Set after registration and before update, so callbacks fired by update read this
            // weather.
            updateListener.weather = weather;
            weather.update(mask);

        } else {
            // Nothing needs an update, so this follows the same close-down timings as a failed
            // update, with the spinner reported as successful.
            finishRefreshDelayed(true, 2000);
            handler.postDelayed(new ViewUpdateRunnable(WeatherMainPager.this, 4), 1600);
            binding.weatherMainRefresh.postDelayed(LoadingDialog::dismissLoading, 1500);
        }
        // Recording the signature here makes the next bind skip applyWeather unless the repository
        // changes or the list is scrolling.
        lastSignature = CityRepository.getSignature();
    }

}
