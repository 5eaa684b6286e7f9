/*
 * Runs a search screen for adding a location to the saved list, with subclasses supplying
 * refreshData and changeUi. initViews builds the list and, on devices whose country is Japan, a
 * drill-down Japanese city picker, then fills the list from cached earlier search results. Typed
 * text filters that cached list locally, while the search key or button runs a background
 * SearchTask whose results onResult shows. Tapping an entry goes through addLocation, whose
 * selection callbacks either refresh stale weather data first or finish at once with
 * IS_ADD_NEW_LOCATION. onBackPressed steps back through the Japanese picker levels before it
 * leaves the screen.
 */
package com.fenvaro.weather.base.ui.activity;

import cityselect.CityListAdapter;
import jpcities.CityLoader;
import cityselect.CityListItem;


import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.SearchLocationAdapter;
import app.callbacks.MultiObserver;
import app.util.AppExecutors;
import display.DensityUtils;

import com.fenvaro.weather.base.databinding.ActivityCitiesSearchBaseBinding;
import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.base.ui.jp_cities.JpCityListSelectView;

import decoration.DividerDecoration;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;


import repository.CityRepository;
import me.DebugFlags;
import weatherdata.LocationItem;
import weatherdata.SearchTask;
import data.WeatherData;

import radar.dialog.LoadingDialog;
import radar.dialog.LoadingDialogSetup;

import utils.ListUtils;


import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import weather.forecast.storm.radar.R;

/**
 * Acts both as the listener for weather updates of a newly added location and as the callback for
 * location selection and search results; T is the subclass's binding type.
 */
public abstract class ActivityCitiesSearchBase<T extends ActivityCitiesSearchBaseBinding> extends BaseActivity<T> implements WeatherData.UpdateListener, CityRepository.LocationCache.Callback {
    public SearchLocationAdapter cityAdapter;
    /**
     * Pool that the text filter searches, built from every cached search result list; it stays
     * null until loadLocations fills it on the UI thread.
     */
    public ArrayList<LocationItem> allLocations;
    /**
     * Weather data of the location just added, set in onSucceed; when it is non-null, back press
     * reports IS_ADD_NEW_LOCATION and onDestroy detaches this activity as its listener.
     */
    public WeatherData pendingUpdate;
    /**
     * Reused for every text change; it is cleared before each filtering pass.
     */
    public ArrayList<LocationItem> filteredLocations;
    /**
     * True while the Japanese picker replaces the search UI; onBackPressed uses it to decide
     * whether back steps inside the picker.
     */
    public boolean jpPanelShown = false;
    public boolean isJapanLocale = false;
    /**
     * Result code given to setResult whenever a location was added, whether or not its data
     * refresh succeeded.
     */
    public final static int IS_ADD_NEW_LOCATION = 17;

    @Override
    public final void initViews() {

        cityAdapter = new SearchLocationAdapter();
        filteredLocations = new ArrayList<>();
        viewBinding.searchRecycler.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.searchRecycler.setAdapter(cityAdapter);
        viewBinding.searchRecycler.addItemDecoration(new DividerDecoration(Color.parseColor("#50AdAdAd"), (int) DensityUtils.dpToPx(20.0F)));

        refreshData();

        // Compares only the country part, so any locale whose country is Japan counts, whatever
        // its language.
        isJapanLocale = Locale.getDefault().getCountry().equals(Locale.JAPAN.getCountry());
        if (isJapanLocale) {
            viewBinding.jpCitiesButton.setVisibility(View.VISIBLE);
            JpCityListSelectView jpCitySelectView = viewBinding.jpCitySelectView;
            JpCityListSelectView.CitySelectListener selectListener = new JpCityListSelectView.CitySelectListener() {
                @Override
                public void onCitySelected(String name, CityListItem cityResult) {
                    Log.d("ActivityCitiesSearchBas", "onItemSelectResultFinish: " + name + "   " + cityResult.toString());
                    // A city picked in the Japanese list goes through the same addLocation checks
                    // as a search result.
                    addLocation(cityResult.city.location);
                }
            };
            CityListAdapter listAdapter = jpCitySelectView.adapter;
            // The picker adapter is restyled to white text with the search list's divider color
            // and size 15, and then redrawn.
            int textColor = jpCitySelectView.getResources().getColor(R.color.white);
            int dividerColor = jpCitySelectView.getResources().getColor(R.color.color_search_location_item_divider);
            listAdapter.textColor = textColor;
            listAdapter.textSize = 15;
            listAdapter.dividerColor = dividerColor;
            listAdapter.notifyDataSetChanged();
            jpCitySelectView.citySelectListener = selectListener;
            // Reuses city data already attached to the view; otherwise it is loaded in the
            // background and the root list is shown on arrival.
            if (jpCitySelectView.rootCityData != null) {
                jpCitySelectView.showRootCities();
            } else {
                // Loads the city list on the io scheduler and delivers it on the main scheduler
                Observable.fromCallable(new CityLoader(jpCitySelectView)).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(data -> { jpCitySelectView.rootCityData = data; jpCitySelectView.showRootCities(); }, Throwable::printStackTrace);
            }
            // Back is handled by this activity's onBackPressed, which walks the picker levels
            // itself.
            jpCitySelectView.backCallbackEnabled = false;
            viewBinding.searchRecycler.setPadding(0, 0, 0, 0);
        }

        changeUi();
        loadLocations();

        // Mirrors the back arrow in right-to-left layouts; initData repeats the same rotation.
        if (rtl) viewBinding.btnBack.setRotation(180);
    }

    @Override
    public final void initData() {
        viewBinding.btnBack.setOnClickListener(v -> {
            onBackPressed();
        });

        if (rtl) {
            viewBinding.btnBack.setRotation(180);
        }

        // Swaps the search UI for the Japanese picker and moves the button from below the back
        // arrow to beside it in the top bar; onBackPressed restores the old constraints.
        viewBinding.jpCitiesButton.setOnClickListener(v -> {
            viewBinding.viewSearchResultEmpty.setVisibility(View.GONE);
            viewBinding.jpCitySelectView.setVisibility(View.VISIBLE);
            viewBinding.searchView.setVisibility(View.GONE);
            viewBinding.jpCitiesButton.setClickable(false);
            viewBinding.jpCitiesButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            viewBinding.searchRecycler.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) viewBinding.jpCitiesButton.getLayoutParams();
            params.leftToLeft = ConstraintLayout.LayoutParams.UNSET;
            params.rightToRight = ConstraintLayout.LayoutParams.UNSET;
            params.startToStart = ConstraintLayout.LayoutParams.UNSET;
            params.endToEnd = ConstraintLayout.LayoutParams.UNSET;
            params.topToBottom = ConstraintLayout.LayoutParams.UNSET;
            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            params.leftToRight = R.id.btn_back;
            viewBinding.jpCitiesButton.setLayoutParams(params);
            // If the panel is already open, the tap acts like back.
            if (jpPanelShown) {
                onBackPressed();
            }
            jpPanelShown = true;
        });

        viewBinding.viewSearchTv.setOnClickListener(v -> {
        });

        viewBinding.viewSearchTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // The clear button shows only while there is text.
                    viewBinding.btnClear.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
                    // Emptying the field restores the full cached list and hides the no-results
                    // view.
                    if (s.length() == 0) {
                        viewBinding.viewSearchResultEmpty.setVisibility(View.GONE);
                        cityAdapter.setItems(allLocations);
                        viewBinding.searchRecycler.setVisibility(View.VISIBLE);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filters locally on every change; it never starts a network search, which only
                // the search key or button does.
                String searchKey = s.toString();

                // With no cached locations, typing leaves the list unchanged.
                if (!ListUtils.isEmpty(allLocations)) {

                    filteredLocations.clear();
                    LocationItem tempLocation;
                    // Lowercases the query and strips all whitespace, so "New York" becomes
                    // "newyork"; searchName is compared as stored.
                    String srNoSpace = searchKey.toLowerCase().replaceAll("\\s", "");
                    for (LocationItem location : allLocations) {
                        if (location != null) {

                            // A location also matches on its country code, case-insensitively, so
                            // typing "jp" matches a code of "JP".
                            if (location.searchName.contains(srNoSpace) || (!TextUtils.isEmpty(location.countryCode) && location.countryCode.toLowerCase().contains(srNoSpace.toLowerCase()))) {
                                tempLocation = location;
                                // Skips entries already added, so duplicates across cached lists
                                // appear once.
                                if (!filteredLocations.contains(tempLocation)) {
                                    filteredLocations.add(tempLocation);
                                }
                            }
                        }
                    }
                    // When nothing matches, the adapter keeps showing the previous items rather
                    // than an empty list.
                    if (!ListUtils.isEmpty(filteredLocations)) {
                        cityAdapter.setItems(filteredLocations);
                    }
                }
            }
        });

        viewBinding.btnClear.setOnClickListener(v -> {
            viewBinding.viewSearchTv.setText("");
        });

        viewBinding.searchRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Closes the keyboard once a fling starts settling, so the list can be browsed
                // without it.
                if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    ListUtils.closeKeyboard(ActivityCitiesSearchBase.this);
                }
            }
        });

        // The keyboard's search action runs a network search with the trimmed text; returning true
        // consumes only that action.
        viewBinding.viewSearchTv.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchCities(viewBinding.viewSearchTv.getEditableText().toString().trim());
                return true;
            }
            return false;
        });

        viewBinding.btnSearch.setOnClickListener(v -> searchCities(viewBinding.viewSearchTv.getEditableText().toString().trim()));

        cityAdapter.listener = new SearchLocationAdapter.OnClickListener() {
            @Override
            public void onItemClick(final LocationItem item) {
                addLocation(item);
            }
        };
    }


    /**
     * Refuses the item if there is no network, if 10 locations are already saved, or if a saved
     * location has exactly the same latitude and longitude; each case shows a toast and returns.
     */
    public final void addLocation(LocationItem item) {

        if (!ListUtils.isNetworkAvailable(this)) {
            try {
                Toast.makeText(this, this.getString(R.string.network_connection_error), Toast.LENGTH_SHORT).show();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return;
        }

        // With 10 saved locations, the eleventh is refused; the count comes from
        // CityRepository.getAll().
        if (CityRepository.getAll().size() >= 10) {
            try {
                Toast.makeText(this, getString(R.string.location_limit), Toast.LENGTH_LONG).show();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return;
        }

        for (WeatherData weatherData : CityRepository.getAll()) {
            // Uses exact floating-point equality, so coordinates that differ in any digit count as
            // a new location.
            if (item.latitude == weatherData.location.latitude && item.longitude == weatherData.location.longitude) {
                try {
                    Toast.makeText(this, getString(R.string.city_exists), Toast.LENGTH_LONG).show();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                return;
            }
        }

        // Starts the selection with this activity as its callback; the outcome comes back through
        // onSucceed, onFailed or onCancel.
        CityRepository.AddCallback callback = CityRepository.LocationSelection.select(item, false, this);
        WeakReference reference = new WeakReference<>(this);
        MultiObserver timeoutTask = new MultiObserver(callback, 0);
        // One shared static dialog serves the whole screen; it is created on first use and shown
        // again afterwards.
        Dialog dialog = LoadingDialog.instance;
        if (dialog == null) {
            LoadingDialog.instance = LoadingDialog.showLoading(reference);
        } else {
            dialog.show();
        }
        // After 4000 ms on the main thread's looper, back may cancel the loading dialog.
        new Handler().postDelayed(LoadingDialogSetup.INSTANCE, 4000L);
        // Relies on the branch above having left LoadingDialog.instance non-null.
        LoadingDialog.instance.setMessage(getString(R.string.Wech_updatingData));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ListUtils.closeKeyboard(this);
        // Detaches from the pending update so a refresh finishing later does not call into this
        // destroyed activity.
        if (pendingUpdate != null) {
            pendingUpdate.removeListener(this);
        }

        // Dismisses the shared dialog so it does not outlive the screen.
        LoadingDialog.dismissLoading();
    }

    public abstract void refreshData();

    public abstract void changeUi();

    /**
     * Checks the network, shows the shared dialog with a searching message and runs a SearchTask
     * for the name on DebugFlags.executor, holding this activity only through a weak reference;
     * any exception is printed and ignored.
     */
    public final void searchCities(final String name) {
        try {
            if (!ListUtils.isNetworkAvailable(this)) {
                try {
                    Toast.makeText(this, this.getString(R.string.network_connection_error), Toast.LENGTH_SHORT).show();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                return;
            }
            WeakReference reference = new WeakReference<>(this);
            Dialog dialog = LoadingDialog.instance;
            if (dialog == null) {
                LoadingDialog.instance = LoadingDialog.showLoading(reference);
            } else {
                dialog.show();
            }
            // The dialog closes after 3000 ms even if the search is still running; onResult also
            // closes it.
            new Handler().postDelayed(LoadingDialog::dismissLoading, 3000L);

            LoadingDialog.instance.setMessage(getString(R.string.co_searching));

            // searchCache and searchReference are not used further in this method.
            HashMap<String, ArrayList<LocationItem>> searchCache = CityRepository.LocationCache.cache;
            WeakReference searchReference = new WeakReference<>(this);
            DebugFlags.executor.execute(new SearchTask(name, searchReference));
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    /**
     * Fills allLocations from every list in the search cache, or just shows it again if it already
     * has items.
     */
    public final void loadLocations() {
        if (ListUtils.isEmpty(allLocations)) {
            // The places found by earlier searches make the list the text filter works on.
            AppExecutors.getInstance().scheduledExecutor.execute(() -> runOnUiThread(() -> {
                allLocations = new ArrayList<>();
                // Locks the cache map while iterating, so it is not changed mid-copy by code that
                // locks the same map.
                synchronized (CityRepository.LocationCache.cache) {
                    for (ArrayList<LocationItem> found : CityRepository.LocationCache.cache.values()) allLocations.addAll(found);
                }
                cityAdapter.setItems(allLocations);
            }));
        } else {
            cityAdapter.setItems(allLocations);
            viewBinding.searchRecycler.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCancel(LocationItem item) {
        // A cancelled selection only closes the dialog; the screen stays open.
        LoadingDialog.dismissLoading();
    }

    @Override
    public void onFailed(LocationItem item) {
        LoadingDialog.dismissLoading();
        try {
            Toast.makeText(this, getString(R.string.updating_failed), Toast.LENGTH_LONG).show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onResult(String location, final ArrayList<LocationItem> results) {
        // Null or empty results show the no-results view; INVISIBLE keeps the list's layout space.
        if (ListUtils.isEmpty(results)) {
            viewBinding.viewSearchResultEmpty.setVisibility(View.VISIBLE);
            viewBinding.searchRecycler.setVisibility(View.INVISIBLE);
        } else {
            viewBinding.viewSearchResultEmpty.setVisibility(View.GONE);
            viewBinding.searchRecycler.setVisibility(View.VISIBLE);
            cityAdapter.setItems(results);
        }

        LoadingDialog.dismissLoading();
    }

    @Override
    public void onSucceed(LocationItem item, WeatherData weatherData) {
        // A success without weather data is treated like a failure.
        if (weatherData == null) {
            LoadingDialog.dismissLoading();
            try {
                Toast.makeText(this, getString(R.string.updating_failed), Toast.LENGTH_LONG).show();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return;
        }

        pendingUpdate = weatherData;
        // A nonzero mask means parts of the data are stale, so they are refreshed with that mask
        // and the screen closes from onUpdateSucceed or onUpdateFailed; a zero mask finishes at
        // once.
        int spec = pendingUpdate.getExpiredMask(8);
        if (spec != 0) {
            // Missing network only shows a toast; the update is still attempted.
            if (!ListUtils.isNetworkAvailable(this)) {
                try {
                    Toast.makeText(this, this.getString(R.string.network_connection_error), Toast.LENGTH_SHORT).show();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
            pendingUpdate.addListener(this);
            pendingUpdate.update(spec);
        } else {
            setResult(IS_ADD_NEW_LOCATION);
            finish();
        }
    }

    @Override
    public void onUpdateSucceed(int spec) {
        // The location is already added, so success and failure both close with the same result
        // code.
        setResult(IS_ADD_NEW_LOCATION);
        finish();
    }

    @Override
    public void onUpdateFailed(int spec, boolean changed) {
        // Same outcome as success, so the caller reloads the new location either way.
        setResult(IS_ADD_NEW_LOCATION);
        finish();
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBackPressed() {

        // Back always hides the no-results view and lets the subclass refresh before anything
        // else.
        viewBinding.viewSearchResultEmpty.setVisibility(View.GONE);

        refreshData();

        // While the picker is open, back never leaves the activity.
        if (jpPanelShown && isJapanLocale) {
            JpCityListSelectView jpCitySelectView = viewBinding.jpCitySelectView;
            boolean needsFile;
            // Level 1 is the top list; deeper levels step back one list
            if (jpCitySelectView.level == 1) {
                needsFile = false;
            } else {
                // Level 3 returns to the parent's child list; level 2 returns to the root list.
                if (jpCitySelectView.level == 3) {
                    jpCitySelectView.showChildCities(jpCitySelectView.parentItem);
                } else {
                    jpCitySelectView.showRootCities();
                }
                needsFile = true;
            }

            // At the top level, back closes the picker, restores the search UI and puts the button
            // back below the back arrow, undoing the click handler's constraints.
            if (!needsFile) {
                viewBinding.jpCitiesButton.setClickable(true);
                viewBinding.jpCitiesButton.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_baseline_navigate_next_24), null);
                viewBinding.searchView.setVisibility(View.VISIBLE);
                viewBinding.searchRecycler.setVisibility(View.VISIBLE);
                viewBinding.jpCitySelectView.setVisibility(View.GONE);
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) viewBinding.jpCitiesButton.getLayoutParams();
                params.topToTop = ConstraintLayout.LayoutParams.UNSET;
                params.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
                params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
                params.topToBottom = R.id.btn_back;
                viewBinding.jpCitiesButton.setLayoutParams(params);
                jpPanelShown = false;
            }


            return;

        }

        // Reports the add to the caller if a location was added before leaving.
        if (pendingUpdate != null) {
            setResult(IS_ADD_NEW_LOCATION);
        }
        super.onBackPressed();
    }

    @Override
    public void finish() {
        super.finish();
        Log.d("ActivityCitiesSearchBas", "finish: ");
    }
}
