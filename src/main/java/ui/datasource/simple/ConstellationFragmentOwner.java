package ui.datasource.simple;

import androidx.fragment.app.Fragment;

import app.adapters.ConstellationAdapter;

/**
 * The sign list's listener: holds the picker dialog the list sits in, so a tapped row can reach
 * the dialog and close it.
 */
public final class ConstellationFragmentOwner implements ConstellationAdapter.ConstellationListener {
    public final Fragment fragment;

    public ConstellationFragmentOwner(Fragment fragment) {
        this.fragment = fragment;
    }
}
