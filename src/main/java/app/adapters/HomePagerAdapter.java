package app.adapters;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

/**
 * The page count comes from the fragments list, not from pageCount, so an empty list shows no
 * pages.
 */
public final class HomePagerAdapter extends FragmentStateAdapter {
    public int pageCount;

    public final boolean enabled;
    public final ArrayList fragments;

    public HomePagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, boolean enabled, int pageCount) {
        super(fragmentManager, lifecycle);
        // This default of 3 is always replaced by the constructor argument.
        this.pageCount = 3;
        this.fragments = new ArrayList();
        this.pageCount = pageCount;
        this.enabled = enabled;
    }


    @Override
    public final int getItemCount() {
        return this.fragments.size();
    }
}
