/*
 * Binds the sols of the Mars screen's weather list into three-line rows. Callers fill items
 * directly; getItemCount reads its size, and each bind formats one sol into the title, temperature
 * and detail texts found once per holder.
 */
package mars;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.weather.view.mars.MarsWeaBean;

import java.util.ArrayList;
import java.util.List;

import weather.forecast.storm.radar.R;

/** Rows of the Mars screen's sol weather list. */
public final class SolsAdapter extends RecyclerView.Adapter<SolsAdapter.ViewHolder> {
    public final Context context;
    /**
     * Changes to this list show up only after the adapter is notified.
     */
    public final List<MarsWeaBean.Sol> items = new ArrayList<>();

    public SolsAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // false lets RecyclerView attach the row itself while the row takes its layout params from
        // parent.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_mars_sol_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MarsWeaBean.Sol sol = items.get(position);
        // Sol 3 with terrestrial date D reads "Sol 3  D", with two spaces before the date.
        holder.title.setText("Sol " + sol.sol + "  " + sol.terrestrialDate);
        // minTemp -80 and maxTemp -20 give "-80° / -20°C"; only the second value carries the unit.
        holder.temperature.setText(sol.minTemp + "° / " + sol.maxTemp + "°C");
        // Pressure 700 with sunrise R and sunset S gives "700 Pa   ☀ R - S".
        holder.detail.setText(sol.pressure + " Pa   ☀ " + sol.sunrise + " - " + sol.sunset);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** Holds the texts of one sol row. */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView temperature;
        final TextView detail;

        /**
         * The three views are looked up once here, so binding never searches the row again.
         */
        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_sol_title);
            temperature = itemView.findViewById(R.id.tv_sol_temperature);
            detail = itemView.findViewById(R.id.tv_sol_detail);
        }
    }
}
