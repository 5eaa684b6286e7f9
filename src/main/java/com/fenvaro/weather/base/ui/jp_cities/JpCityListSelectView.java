/*
 * Walks a region tree in one vertical RecyclerView that reuses a single adapter, swapping its
 * items and click listener at each level. showRootCities lists the root's child regions (level 1),
 * and choosing one calls showChildCities (level 2). Choosing a sub-region there builds a level-3
 * list in which leaf regions become bracketed headers followed by their cities, while a city
 * chosen at level 2 is reported to citySelectListener. The back callback is registered on attach
 * and removed on detach; it steps level 3 back to 2 and level 2 back to 1, and showChildCities
 * enables it only when backCallbackEnabled is true.
 */
package com.fenvaro.weather.base.ui.jp_cities;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import cityselect.CityItemClickListener;
import cityselect.CityListAdapter;
import cityselect.CityListItem;
import cityselect.CityListScrollListener;

import model.City;
import model.CityRegion;

public class JpCityListSelectView extends LinearLayout {
    public static final int DEFAULT_LEVEL = 0;
    /**
     * 1 for the root list, 2 for a region's children, 3 for the flattened sub-region list; 0 until
     * showRootCities runs.
     */
    public int level;
    public RecyclerView recyclerView;
    public CityRegion rootCityData;
    public CityListItem parentItem, selectedItem;
    public CitySelectListener citySelectListener;
    /**
     * The only adapter, shared by every level. Each show method replaces its items and its
     * itemClickListener.
     */
    public CityListAdapter adapter = new CityListAdapter();
    public boolean backCallbackEnabled;

    /**
     * Builds the list in code, filling the whole layout, so no child views are needed in XML.
     */
    public JpCityListSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(getContext(), null);
        LayoutParams recyclerLp = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(recyclerView, recyclerLp);
        recyclerView.setLayoutManager(new LinearLayoutManager(
                getContext(), RecyclerView.VERTICAL, false));
    }

    /**
     * Created disabled. Level 1 ignores back; level 3 rebuilds parentItem's children; level 2, or
     * 0, returns to the root list.
     */
    public final OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(false) {
        @Override
        public void handleOnBackPressed() {
            if (level != 1) {
                if (level == 3) {
                    showChildCities(parentItem);
                } else {
                    showRootCities();
                }
            }
        }
    };

    /**
     * Sets level before the null check, so back handling treats the view as at the root even when
     * there is no data yet. Only this method attaches the adapter to recyclerView.
     */
    public final void showRootCities() {
        level = 1;
        if (rootCityData == null) {
            return;
        }
        List<CityListItem> listItems = toListItems(rootCityData.getChildRegions());
        adapter.items = listItems;
        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
        }
        adapter.itemClickListener = (position) -> {
            CityListItem nextItem = (CityListItem) adapter.getItem(position);
            showChildCities(nextItem);
        };
        // 地区层级没有返回功能，清除返回回调功能
        onBackPressedCallback.setEnabled(false);
    }

    /**
     * Relies on showRootCities having attached the adapter, because this only swaps items.
     * parentItem is kept for back navigation from level 3 and as the parent name in the selection
     * callback. An item without a region leaves the adapter with null items.
     */
    public final void showChildCities(CityListItem nextItem) {
        level = 2;
        parentItem = nextItem;
        if (backCallbackEnabled) {
            onBackPressedCallback.setEnabled(true);
        }
        List<CityListItem> childItems = nextItem.hasRegion() ? toListItems(nextItem.region.getChildRegions()) : null;
        adapter.items = childItems;
        adapter.notifyDataSetChanged();
        adapter.itemClickListener = position -> {
            CityListItem item = (CityListItem) adapter.getItem(position);
            if (item.hasRegion()) {
                selectedItem = (CityListItem) adapter.getItem(position);
                level = 3;
                List<CityListItem> listItems = toListItems(selectedItem.region.getChildRegions());
                List<CityListItem> castItems = new ArrayList<>();
                for (CityListItem listItem : listItems) {
                    // A sub-region with its own non-empty child regions stays as one item.
                    // Otherwise it becomes a header followed by its cities: sub-region A with
                    // cities X and Y gives "[A]", "X", "Y".
                    if (listItem.hasRegion() && !listItem.region.childRegions.isEmpty()) {
                        castItems.add(listItem);
                    } else {
                        CityListItem itemDividerItem = new CityListItem();
                        itemDividerItem.name = "[" + listItem.name + "]";
                        castItems.add(itemDividerItem);
                        // Iterates a copy of the region's city list.
                        for (City city : new ArrayList<>(listItem.region.cities)) {
                            CityListItem cityItem = new CityListItem();
                            cityItem.name = city.name;
                            cityItem.city = city;
                            castItems.add(cityItem);
                        }
                    }
                }
                adapter.items = castItems;
                adapter.notifyDataSetChanged();
                adapter.itemClickListener = new CityItemClickListener(this);
            } else {
                // An item without a region is reported only if it is a city and a listener is set.
                if (citySelectListener != null && item.isCity()) {
                    // 选中城市回调
                    citySelectListener.onCitySelected(parentItem.name, (CityListItem) adapter.getItem(position));
                }
            }
        };
    }

    /**
     * Callers subclass this to receive the parent region's name and the chosen city item.
     */
    public abstract static class CitySelectListener {
        public abstract void onCitySelected(String parentName, CityListItem cityItem);
    }

    /**
     * Edit mode returns early, before the activity cast. Outside it, the context must be a
     * FragmentActivity or the cast throws. The callback is tied to the activity's lifecycle, and a
     * new scroll listener is added on each attach.
     */
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isInEditMode()) {
            return;
        }
        if (getContext() != null) {
            ComponentActivity activity = (FragmentActivity) getContext();
            activity.getOnBackPressedDispatcher().addCallback(activity, onBackPressedCallback);
        }
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(new CityListScrollListener(this));
        }
    }

    /**
     * Undoes onAttachedToWindow: removes the back callback and every scroll listener, including
     * any added by other code.
     */
    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        onBackPressedCallback.remove();
        if (recyclerView != null) {
            recyclerView.clearOnScrollListeners();
        }
    }

    /**
     * Wraps each region in an item holding its name and the region itself, in the same order; an
     * empty list gives an empty result.
     */
    public final List<CityListItem> toListItems(ArrayList<CityRegion> rootCities) {
        List<CityListItem> listItems = new ArrayList<>();
        for (CityRegion rootCity : rootCities) {
            CityListItem listItem = new CityListItem();
            listItem.name = rootCity.name;
            listItem.region = rootCity;
            listItems.add(listItem);
        }
        return listItems;
    }

}
