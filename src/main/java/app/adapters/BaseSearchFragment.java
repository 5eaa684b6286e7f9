/*
 * Abstract androidx Fragment base that declares nothing beyond what Fragment itself provides.
 */
package app.adapters;

public abstract class BaseSearchFragment extends androidx.fragment.app.Fragment {
}
