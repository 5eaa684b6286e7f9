/*
 * Base for location fragments: onCreateView asks the subclass for its binding, then calls
 * initViews, and returns the binding's root view. The permission launcher is registered in a field
 * initializer, which meets the rule that registerForActivityResult must be called before the
 * fragment is created.
 */
package city.location.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;

import app.callbacks.MultiCallback;

public abstract class LocationBaseFragment<V extends androidx.viewbinding.ViewBinding> extends Fragment {

    public static final int INITIAL_FLAGS = 0;
    public V binding;
    public ActivityResultLauncher<String[]> permissionLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions(), new MultiCallback(this, 1));

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = createBinding();
        View view = binding == null ? null : binding.getRoot();
        // A null binding gives a null root view, but initViews still runs.
        initViews();
        return view;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) { }

    public abstract V createBinding();

    public abstract void initViews();

    public abstract void enableCurrentLocation();
}
