/*
 * Runs the city-management screen. It lists saved cities in a RecyclerView, lets the user drag
 * them into a new order, remove them or pick the notification city, and reports changes to the
 * caller through activity result codes. initViews builds the locate-button spinner and calls the
 * abstract hooks so subclasses can supply state, cities, views, recycler setup and style. It then
 * wires the adapter to the shared ItemTouchHelper and manageListener. When a drag ends,
 * manageListener writes each city's new index into the shared CityRepository.cities list under
 * that list's lock and re-sorts it. Removals and search results update SettingsPrefs, widgets and
 * observers so the rest of the app sees the same city list.
 */
package com.fenvaro.weather.base.ui.activity;

import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.DelayedActionRunnable;
import app.callbacks.EmptyClickListener;
import app.callbacks.ManageDialogCancelListener;
import app.callbacks.ManageDialogListener;
import app.callbacks.ManageDismissListener;
import app.callbacks.MultiObserver;
import app.adapters.ActionClickListener;
import app.adapters.AlertRecyclerBase;
import app.adapters.HolderTouchListener;
import widget.WidgetRefresher;
import citydata.CityComparator;
import repository.CityRepository;
import data.WeatherData;
import app.click.CitySearchClickListener;
import app.click.ClickActionListener;
import app.click.DataSourceClickListener;
import app.click.MenuClickListener;
import app.click.NavigationClickListener2;
import city.CityEditListener;
import events.CityChangeListener;
import events.CityChangeNotifier;
import app.forecast.LocationManageAdapter;
import model.LocationInfo;
import pd.ReminderRegistry;
import settings.PreferenceCache;
import app.util.SettingsPrefs;
import utils.ListUtils;
import appwidget.ThemeWidgetProvider;

import com.fenvaro.weather.base.databinding.ActivityWeatherManageBaseBinding;
import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.base.ui.map_select_city.SelectCityFromGoogleMapActivity;

import weather.forecast.storm.radar.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

/**
 * Subclasses fill in the abstract hooks that initViews and onStart call, and T must be a
 * manage-screen binding so viewBinding exposes the views used here.
 */
public abstract class ActivityWeatherManageBase<T extends ActivityWeatherManageBaseBinding> extends BaseActivity<T> {
    public static final int START_MANAGER_REQUEST_CODE = 19;//跳转到管理功能
    public static final int START_SEARCH = 16;//进入搜索
    public static final int MANAGER_SELECT_RESULT_CODE = 20;
    /**
     * Reorders, removals and accepted search results set MANAGER_CHANGE_RESULT_CODE, and
     * returnCityResult sets MANAGER_NOTHING_RESULT_CODE before it finishes the screen.
     */
    public static final int MANAGER_CHANGE_RESULT_CODE = 21;
    public static final int MANAGER_NOTHING_RESULT_CODE = 22;
    public static final String IS_LOCATION_FAILED_COME = "IS_LOCATION_FAILED_COME";
    public static final String SHARED_VIEW_START = "sharedViewStart";

    public boolean isLoading;
    public RotateAnimation rotateAnimation;
    /**
     * Rows whose layout position is at or below headerCount cannot be dragged or dropped onto.
     * initViews sets it to 0 when a location city id is stored, which locks row 0, and to -1
     * otherwise, which leaves every row movable.
     */
    public int headerCount;
    /**
     * When false, initViews hides the search view and exitEditMode does not show it again.
     */
    public boolean searchVisible = true;
    public LocationManageAdapter adapter;

    /**
     * Provides vertical drag-to-reorder for the city list. No swipe direction is ever granted in
     * the movement flags, so onSwiped is left empty.
     */
    public final ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // clearView runs when the user lets go of a row, so it reports the drop position to
            // the edit listener, which is manageListener once initViews has set it.
            super.clearView(recyclerView, viewHolder);
            if (adapter.editListener != null && adapter.dragEnabled) {
                adapter.editListener.onDragFinished(viewHolder.getLayoutPosition());
            }
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder fromViewHolder, RecyclerView.ViewHolder toViewHolder) {
            // A drop onto the locked header row is refused, and returning false tells
            // ItemTouchHelper to leave the row in place. For example, with headerCount 0, a drop
            // onto position 0 fails.
            boolean isMove = toViewHolder.getLayoutPosition() > headerCount;
            if (isMove) {
                int fromPosition = fromViewHolder.getLayoutPosition();
                int toPosition = toViewHolder.getLayoutPosition();
                // Both positions must index adapter.items. If either does not, the list is left
                // unchanged, but onMoved is still called below.
                boolean fromValid = fromPosition >= 0 && fromPosition < adapter.items.size();
                boolean toValid = toPosition >= 0 && toPosition < adapter.items.size();
                if (fromValid && toValid) {
                    // Adjacent swaps carry the dragged item to toPosition and keep the other items
                    // in order. For A,B,C,D, moving index 1 to 3 swaps (1,2) and then (2,3), which
                    // gives A,C,D,B.
                    if (fromPosition < toPosition) {
                        for (int i = fromPosition; i < toPosition; i++) {
                            Collections.swap(adapter.items, i, i + 1);
                        }
                    } else {
                        for (int i = fromPosition; i > toPosition; i--) {
                            Collections.swap(adapter.items, i, i - 1);
                        }
                    }
                    // notifyItemMoved animates just this move and does not rebind every row.
                    adapter.notifyItemMoved(fromViewHolder.getLayoutPosition(), toViewHolder.getLayoutPosition());
                }
                if (adapter.editListener != null && adapter.dragEnabled) {
                    adapter.editListener.onMoved();
                }
            }
            return isMove;
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            final int position = viewHolder.getLayoutPosition();
            // The locked header row and any rows above it get no flags, so ItemTouchHelper never
            // starts a drag on them.
            if (position <= headerCount) {
                return 0;
            }
            // only rows whose move button is shown can be dragged
            View moveButton = viewHolder.itemView.findViewById(adapter.clickViewId);
            if (moveButton == null || moveButton.getVisibility() != View.VISIBLE) {
                return 0;
            }
            // ItemTouchHelper asks for these flags when a drag may begin, so this is where the
            // start position is recorded through onDragStarted.
            if (adapter.editListener != null && adapter.dragEnabled) {
                adapter.editListener.onDragStarted(viewHolder.getLayoutPosition());
            }
            // Only up and down drags are allowed, and the swipe flags are 0.
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
        }
    });

    /**
     * Holds the layout position where the current drag started. onDragStarted sets it, and
     * onDragFinished compares against it to skip a drop back onto the same spot.
     */
    public int currentPosition;

    /**
     * Installed as the adapter's edit listener in initViews. It turns a finished drag into stored
     * positions and a re-sorted repository list.
     */
    public final CityEditListener manageListener = new CityEditListener() {
        @Override
        public void onDragFinished(int position) {
            if (adapter == null) {
                return;
            }
            // Nothing is saved when the row lands where it started, when the position is -1
            // (RecyclerView.NO_POSITION), or when a position lies past the end of the adapter.
            if (currentPosition == position || position == -1 || position >= adapter.getItemCount() || currentPosition > adapter.getItemCount()) {
                return;
            }
            // Reads a snapshot of the adapter order, which onMove has already rearranged.
            final List<WeatherData> items = new ArrayList<>(adapter.items);
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) != null) {
                    final LocationInfo city = items.get(i).location;
                    // The current city's new index is stored as the last location position, so
                    // that remembered position follows the city. Null rows are skipped.
                    if (SettingsPrefs.getCurrentCityId() == city.id) {
                        SettingsPrefs.setLastLocationPosition(i);
                    }
                }
            }
            // Each repository city's location.position becomes its index in the new on-screen
            // order. contains compares with equals, so rows that are not in CityRepository.cities
            // keep their old position. Holding the list's lock keeps other code that locks it from
            // reading a half-renumbered list.
            synchronized (CityRepository.cities) {
                final int size = items.size();
                for (int i = 0; i < size; i++) {
                    final WeatherData city = items.get(i);
                    if (CityRepository.cities.contains(city)) {
                        city.location.position = i;
                    }
                }
            }
            ArrayList<WeatherData> cities = CityRepository.cities;
            synchronized (cities) {
                // The shared list is re-sorted with CityComparator under its own lock before the
                // repository event is posted, so observers read the final order.
                Collections.sort(cities, new CityComparator());
            }
            CityRepository.cityEvents.setValue(new CityRepository.CityEvent(5));

            // Every row is rebound with a payload, so the adapter can update rows in place rather
            // than doing a full rebind.
            adapter.notifyItemRangeChanged(0, adapter.getItemCount(), "REFRESH_MANAGE_LISTENER");
            setResult(MANAGER_CHANGE_RESULT_CODE);
            CityChangeNotifier.notifyCitiesChanged();
        }

        @Override
        public void onDragStarted(int position) {
            // A start position past the end is ignored, which leaves currentPosition from the
            // previous drag.
            if (position >= adapter.getItemCount()) {
                return;
            }
            currentPosition = position;
        }

        @Override
        public void onMoved() {

        }
    };

    @Override
    public final void initViews() {
        // Sets one full turn every 3 seconds around the view's centre, repeated forever at
        // constant speed. fillAfter keeps the last frame.
        rotateAnimation = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(3000);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setFillAfter(true);
        // initState is the first subclass hook. It runs before headerCount, changeUi and the
        // adapter are used below.
        initState();
        int tempHeaderCount = 0;

        // A stored location city id of -1 means there is none, so headerCount becomes -1 and no
        // row is locked.
        if (SettingsPrefs.getLocationCityId() != -1) {
            tempHeaderCount = 0;
        } else {
            tempHeaderCount = -1;
        }
        headerCount = tempHeaderCount;
        changeUi();
        List<WeatherData> cities = getCities();
        // The empty view is only switched on here. The removal and search-result paths switch it
        // off again when rows exist.
        if(ListUtils.isEmpty(cities)){
            viewBinding.locationEmptyView.setVisibility(View.VISIBLE);
        }
        adapter.setItems(getCities());

        // If counting cities throws, the error is logged and the stored exists-flag keeps its
        // previous value, which the next check then reads.
        try {
            SettingsPrefs.setExistCities(CityRepository.cityCount() > 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (SettingsPrefs.isExistCities()) {
            viewBinding.viewTempUnit.setVisibility(View.VISIBLE);
        }
        if (!searchVisible) {
            viewBinding.searchView.setVisibility(View.GONE);
        }
        // Unit 0 selects Celsius: its button animates to full opacity and size, while Fahrenheit
        // is dimmed to 0.65 alpha and 85% scale over 200 ms.
        if (SettingsPrefs.getTemperatureUnit() == 0) {
            viewBinding.buttonTempC.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(200).start();
            viewBinding.buttonTempF.animate().alpha(0.65f).scaleX(0.85f).scaleY(0.85f).setDuration(200).start();
        } else {
            viewBinding.buttonTempC.setAlpha(0.65f);
            viewBinding.buttonTempC.animate().alpha(0.65f).scaleX(0.85f).scaleY(0.85f).setDuration(200).start();
        }

        refreshUi();
        viewBinding.locationRecycler.setVisibility(View.VISIBLE);
        viewBinding.locationSwipeRecycler.setVisibility(View.GONE);
        viewBinding.locateBtn.clearAnimation();
        viewBinding.locateBtn.setVisibility(View.VISIBLE);

        viewBinding.dividerSearch.setVisibility(View.GONE);
        viewBinding.locationBtn.setVisibility(View.GONE);
        viewBinding.locationRecycler.setAdapter(adapter);
        viewBinding.locationRecycler.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.locateBtn.setAnimation(rotateAnimation);
        // The edit button stays hidden when there are no cities or when the adapter reports a
        // single active item.
        viewBinding.editBtn.setVisibility(ListUtils.isEmpty(cities) || adapter.hasSingleActiveItem() ? View.GONE : View.VISIBLE);
        viewBinding.adSwitchView.setVisibility(View.GONE);
        viewBinding.ivSelectCityFromMapInSearch.setVisibility(View.VISIBLE);
        refreshUi();

        itemTouchHelper.attachToRecyclerView(viewBinding.locationRecycler);
        setupViews();
        setupRecycler();
        // These adapter fields are set after setupViews and setupRecycler, so they override
        // anything those hooks assign. The ItemTouchHelper callback reads dragEnabled, clickViewId
        // and editListener.
        adapter.dragEnabled = true;
        adapter.touchHelper = itemTouchHelper;
        adapter.clickViewId = R.id.item_move_btn;
        adapter.longClickMode = false;
        adapter.touchListener = new HolderTouchListener(adapter);
        adapter.longClickListener = null;
        adapter.editListener = this.manageListener;
        final View btnStyle = viewBinding.btnStyle;
        setupStyle();
        btnStyle.setVisibility(View.GONE);
        // The spinner was attached to locateBtn above and is cancelled here, so the locate button
        // starts out still.
        rotateAnimation.cancel();

        // In right-to-left layouts the back arrow is turned 180 degrees so it points the other
        // way.
        if (rtl)
            viewBinding.backBtn.setRotation(180);
    }

    /**
     * Supplies the cities shown when the screen opens. initViews calls it once for the empty check
     * and again to fill the adapter.
     */
    public abstract List<WeatherData> getCities();

    public abstract void setupViews();

    public abstract void setupStyle();

    public abstract void setupData();

    public abstract void setupRecycler();

    public abstract void initState();

    @Override
    public void initData() {
        viewBinding.backBtn.setOnClickListener(new NavigationClickListener2(this, 3));
        viewBinding.searchView.setOnClickListener(new MenuClickListener(this, 4));

        viewBinding.locateBtn.setOnClickListener(new CitySearchClickListener(this, 3));

        // The location button reuses whatever handler locateBtn has by triggering its click.
        viewBinding.locationBtn.setOnClickListener(v -> viewBinding.locateBtn.callOnClick());

        viewBinding.editBtn.setOnClickListener(new ClickActionListener(this, 6));

        // Row callbacks from the adapter: onAction removes a city and onNotifyCity changes the
        // notification city.
        adapter.listener = new ActivityWeatherManageBaseListener() {
            @Override
            public void onAction(final WeatherData locationModel, int position) {
                // isRemoving blocks further removals until the delayed reset at the end of this
                // method. A null city is ignored.
                if (isRemoving || locationModel == null) {
                    return;
                }
                isRemoving = true;
                int model_vesion = locationModel.location.id;
                // Registered listeners hear about the removal before any list or preference
                // changes.
                for (CityChangeListener listener : CityChangeNotifier.listeners) {
                    listener.onCityRemoving();
                }
                // The row is removed from the adapter only while position is still in range. The
                // repository removal below runs either way.
                if (adapter.items.size() > position) {
                    adapter.items.remove(position);
                    adapter.notifyItemRemoved(position);
                }

                // Whether the removed city was the notification city is read before anything is
                // deleted, because the replacement depends on it.
                boolean isNotice = locationModel.location.id == SettingsPrefs.getNotifyCityId();
                int removedCityId = locationModel.location.id;
                Application application = SettingsPrefs.app;
                // The per-city warning key, for example close_warning42 for city id 42, is cleared
                // from both the default shared preferences and PreferenceCache's in-memory values.
                String warningKey = "close_warning" + removedCityId;
                PreferenceCache preferenceCache = PreferenceCache.Holder.INSTANCE;
                androidx.preference.PreferenceManager.getDefaultSharedPreferences(application).edit().remove(warningKey).apply();
                preferenceCache.values.remove(warningKey);
                // The repository copy is looked up by id. destroy and the repository event run
                // only when removing it under the list lock actually found it.
                WeatherData storedCity = CityRepository.getWeatherData(locationModel.location.id);
                if (storedCity != null) {
                    boolean removed;
                    synchronized (CityRepository.cities) {
                        removed = CityRepository.cities.remove(storedCity);
                    }
                    if (removed) {
                        storedCity.destroy();
                        CityRepository.cityEvents.setValue(new CityRepository.CityEvent(4));
                    }
                }
                // deleteCity runs even when no in-memory copy was found.
                CityRepository.deleteCity(locationModel.location);
                if (adapter.hasItems()) {
                    // If the removed city was the notification city, the first remaining row takes
                    // its place.
                    if (isNotice && adapter.items.get(0) != null) {
                        SettingsPrefs.setNotifyCityId(adapter.items.get(0).location.id);
                        CityChangeNotifier.notifyNoticeCityChanged();
                    }
                    SettingsPrefs.setExistCities(true);
                    viewBinding.locationEmptyView.setVisibility(View.GONE);
                } else {
                    // With no rows left, the temperature-unit bar is hidden and the notification
                    // city id is reset to -1.
                    viewBinding.viewTempUnit.setVisibility(View.GONE);
                    SettingsPrefs.setNotifyCityId(-1);
                    SettingsPrefs.setExistCities(false);

                    CityChangeNotifier.notifyNoticeCityChanged();
                    viewBinding.locationEmptyView.setVisibility(View.VISIBLE);
                }
                // Rows after the removed one have shifted position, so every remaining row is
                // rebound.
                adapter.notifyItemRangeChanged(0, adapter.getItemCount());

                // Edit mode ends once one active row or no repository cities remain.
                if (adapter.hasSingleActiveItem() || CityRepository.cityCount() == 0) {
                    exitEditMode();
                }
                updateTitle();

                WidgetRefresher.refresh(getApplicationContext());
                synchronized (ReminderRegistry.observers) { for (ReminderRegistry.Observer observer : ReminderRegistry.observers) observer.onChanged(); }
                ThemeWidgetProvider.refreshWidgets();
                CityChangeNotifier.notifyCitiesChanged();
                setResult(MANAGER_CHANGE_RESULT_CODE);
                // Removals are accepted again once the row animation has had time to finish.
                handler.postDelayed(() -> isRemoving = false, 500);
            }

            @Override
            public void onNotifyCity(WeatherData locationModel) {
                // Nothing happens when the tapped city is already the notification city, which
                // avoids redundant rebinds and widget refreshes.
                if (locationModel != null && SettingsPrefs.getNotifyCityId() != locationModel.location.id) {
                    SettingsPrefs.setNotifyCityId(locationModel.location.id);
                    adapter.notifyItemRangeChanged(0, adapter.getItemCount(), "REFRESH_NOTICE");
                    CityChangeNotifier.notifyNoticeCityChanged();
                    WidgetRefresher.refresh(ActivityWeatherManageBase.this.getApplicationContext());
                }
            }

        };

        viewBinding.btnStyle.setOnClickListener(EmptyClickListener.INSTANCE);
        viewBinding.buttonTempC.setOnClickListener(new ActionClickListener(this, 5));
        viewBinding.buttonTempF.setOnClickListener(new DataSourceClickListener(this, 4));
        // The map picker is started with START_SEARCH, so its result goes through the search
        // branch of onActivityResult. The in-search map icon at 368 simply clicks this button.
        viewBinding.ivSelectCityFromMap.setOnClickListener(event -> SelectCityFromGoogleMapActivity.startAction(ActivityWeatherManageBase.this, START_SEARCH, 17));
        viewBinding.ivSelectCityFromMapInSearch.setOnClickListener(v -> {
            viewBinding.ivSelectCityFromMap.callOnClick();
        });
        CityRepository.locationState.observe(this, new MultiObserver(this, 2));
    }

    /**
     * Stores position as the last location position, passes the city id and position to every
     * registered listener, and finishes the screen. A null city does nothing.
     */
    public final void returnCityResult(WeatherData weatherData, final int position) {
        if (weatherData == null) {
            return;
        }
        SettingsPrefs.setLastLocationPosition(position);
        setResult(MANAGER_NOTHING_RESULT_CODE);
        {
            int cityId = weatherData.location.id;
            for (CityChangeListener listener : CityChangeNotifier.listeners) {
                listener.onCityReturned(cityId, position);
            }
            finish();
        }
    }

    /**
     * The adapter's row listener: onAction removes a city, onNotifyCity makes it the notification
     * city; the row click reaches the screen through activity.
     */
    public abstract class ActivityWeatherManageBaseListener implements AlertRecyclerBase.Listener {
        /**
         * Gives listener implementations a reference to the enclosing activity.
         */
        public final ActivityWeatherManageBase<T> activity = ActivityWeatherManageBase.this;

        public abstract void onAction(WeatherData weatherData, int position);

        public abstract void onNotifyCity(WeatherData weatherData);
    }

    public boolean hasPendingChange;

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a START_SEARCH request whose result code is 17 triggers a reload, and every other
        // result is ignored.
        switch (requestCode) {
            case START_SEARCH:
                if (resultCode == 17) {
                    // Reloads from the whole repository rather than from getCities, so cities
                    // added by the search screen appear.
                    adapter.setItems(CityRepository.getAll());
                    updateTitle();
                    setResult(MANAGER_CHANGE_RESULT_CODE);
                    viewBinding.locationEmptyView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                    refreshUi();
                    viewBinding.editBtn.setVisibility(adapter.hasSingleActiveItem() ? View.GONE : View.VISIBLE);
                    setCityNotification(CityRepository.getAll());

                    new Handler().postDelayed(new DelayedActionRunnable(this, 1), 100);
                    SettingsPrefs.setExistCities(CityRepository.cityCount() > 0);
                    if (SettingsPrefs.isExistCities()) {
                        viewBinding.viewTempUnit.setVisibility(View.VISIBLE);
                    }
                    CityChangeNotifier.notifyCitiesChanged();
                    synchronized (ReminderRegistry.observers) { for (ReminderRegistry.Observer observer : ReminderRegistry.observers) observer.onChanged(); }
                    ThemeWidgetProvider.refreshWidgets();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // While the adapter is in selectable mode, back only leaves that mode and stays on the
        // screen.
        if (adapter.selectable) {
            exitEditMode();
            return;
        }
        // Either a false exists-flag or an empty repository shows the dialog instead of leaving.
        if (!SettingsPrefs.isExistCities() || CityRepository.cityCount() == 0) {//没有城市无法返回上一界面
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppTheme_AlertDialog);
            final String msg = getString(R.string.co_no_cities);
            builder.setTitle(msg);
            builder.setCancelable(true);
            builder.setPositiveButton(R.string.co_ok, new ManageDialogListener(this, 0));
            builder.setNegativeButton(R.string.co_cancel, new ManageDialogCancelListener(this, 0));
            builder.setOnDismissListener(new ManageDismissListener(this));
            AlertDialog dialog = builder.show();
            // Touching outside the dialog does not dismiss it, but setCancelable(true) still lets
            // the back key cancel it.
            dialog.setCanceledOnTouchOutside(false);
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.blue));
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.color_2d2d2d));
        } else {
            // When the app is opened for the first time or only one row exists, the first row is
            // returned as the chosen city. returnCityResult finishes the screen, and
            // super.onBackPressed still runs afterwards.
            if (CityRepository.cityCount() > 0 && !ListUtils.isEmpty(adapter.items) && (SettingsPrefs.isFirstOpenApp() || adapter.getItemCount() == 1)) {
                returnCityResult(adapter.items.get(0), 0);
            }
            super.onBackPressed();
        }
    }

    /**
     * Clears selectable mode and restores the normal toolbar: the search view when allowed, the
     * back arrow, the edit button and a still, visible locate button.
     */
    public final void exitEditMode() {
        final LocationManageAdapter adapter = this.adapter;
        adapter.selectable = false;
        // The SWITCH_MODE payload rebind is skipped when the list is empty, because there are no
        // rows to update.
        if (adapter.getItemCount() > 0) {
            adapter.notifyItemRangeChanged(0, adapter.getItemCount(), "SWITCH_MODE");
        }
        if (searchVisible) {
            viewBinding.searchView.setVisibility(View.VISIBLE);
        }
        viewBinding.backBtn.setImageResource(R.drawable.ic_baseline_arrow_back_24);
        refreshUi();
        // The edit button is shown only when there are rows and the adapter does not report a
        // single active item.
        if (adapter.getItemCount() > 0) {
            viewBinding.editBtn.setVisibility(adapter.hasSingleActiveItem() ? View.GONE : View.VISIBLE);
        } else {
            viewBinding.editBtn.setVisibility(View.GONE);
        }
        viewBinding.locateBtn.clearAnimation();
        viewBinding.locateBtn.setVisibility(View.VISIBLE);
        if (SettingsPrefs.isExistCities()) {
            viewBinding.viewTempUnit.setVisibility(View.VISIBLE);
        }
    }

    public final void updateTitle() {
        viewBinding.titleTv.setText(getString(R.string.manage_location));
    }

    public abstract void refreshUi();

    public abstract void changeUi();

    public boolean isRemoving = false;
    /**
     * Built when the activity is constructed, so it posts to the main thread. onAction uses it to
     * reset isRemoving after 500 ms.
     */
    public final Handler handler = new Handler();

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onStart() {
        super.onStart();
        refreshUi();
        viewBinding.adSwitchView.setVisibility(View.GONE);
    }
}
