package cityselect;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.weather.base.ui.jp_cities.JpCityListSelectView;

import utils.ListUtils;

/**
 * Closes the keyboard once the picker's list starts to scroll, as the search list does.
 */
public final class CityListScrollListener extends RecyclerView.OnScrollListener {
    public final JpCityListSelectView view;

    public CityListScrollListener(JpCityListSelectView view) {
        this.view = view;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            ListUtils.closeKeyboard((Activity) view.getContext());
        }
    }
}
