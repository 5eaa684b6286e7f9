package cityselect;

import com.fenvaro.weather.base.ui.jp_cities.JpCityListSelectView;

/**
 * Taps on the picker's third level: a city row is handed to the view's citySelectListener with
 * the prefecture's name; header rows do nothing.
 */
public final class CityItemClickListener implements CityListAdapter.ItemClickListener {
    public final JpCityListSelectView view;

    public CityItemClickListener(JpCityListSelectView view) {
        this.view = view;
    }

    @Override
    public void onItemClick(int position) {
        CityListItem item = view.adapter.getItem(position);
        if (view.citySelectListener != null && item.isCity()) {
            view.citySelectListener.onCitySelected(view.selectedItem.name, item);
        }
    }
}
