/*
 * Click listener that hides the whole moon calendar layout by setting its binding's root view to
 * GONE, so the layout also gives up its space on screen.
 */
package moonphase.listeners;

import android.view.View;

import com.fenvaro.jpweatherinfo.databinding.BaseCpMoonCalendarLayoutBinding;

public final class BindingRootHider implements View.OnClickListener {

    public final BaseCpMoonCalendarLayoutBinding binding;

    public BindingRootHider(BaseCpMoonCalendarLayoutBinding binding) {this.binding = binding;}

    @Override
    public final void onClick(View v) {
        this.binding.getRoot().setVisibility(View.GONE);
    }
}
