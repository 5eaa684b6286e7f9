/*
 * Backs a ViewPager2 with one page per DailyForecast in the fragments list, so the page count is
 * that list's size. Pages are built on demand. Each gets a bundle with the forecast's city id, its
 * id and the span count, and the enabled flag decides which of two fragment classes receives it.
 */
package app.adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

import app.weather.daily.DailyDetailFragment;
import app.weather.daily.DailyHourlyFragment;
import entity.DailyForecast;

public final class HomePagerAdapter extends FragmentStateAdapter {
    public int pageCount;

    public final boolean enabled;
    /**
     * Holds DailyForecast entries, not Fragment instances; createFragment casts each one by
     * position.
     */
    public final ArrayList fragments;

    public HomePagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, boolean enabled, int pageCount) {
        super(fragmentManager, lifecycle);
        // Overwritten below by the constructor argument, so pageCount always ends up as the
        // caller's value.
        this.pageCount = 3;
        this.fragments = new ArrayList();
        this.pageCount = pageCount;
        this.enabled = enabled;
    }

    /**
     * One page per day: the list layout when enabled, else the detail grid with pageCount
     * columns.
     */
    @Override
    public final Fragment createFragment(int position) {
        DailyForecast daily = (DailyForecast) this.fragments.get(position);
        Bundle bundle = new Bundle();
        bundle.putInt("city_id", daily.cityId);
        bundle.putString("dailyId", daily.id);
        bundle.putInt("spanCount", this.pageCount);
        Fragment fragment = this.enabled ? new DailyHourlyFragment() : new DailyDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final int getItemCount() {
        return this.fragments.size();
    }
}
