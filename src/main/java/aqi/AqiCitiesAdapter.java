/*
 * Builds each row in code as a horizontal LinearLayout of two TextViews. On bind it fills the row
 * from cities and asks the host's delegate for the city's air data, so every rebind shows the
 * current values. The cities list and darkTheme are public and changed by callers, who must notify
 * the adapter themselves, since nothing here calls notify. The callback receives the city's id,
 * not its position.
 */
package aqi;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.prefs.ChartPaints;
import aqihost.AppContextProvider;
import entity.AirQualityData;
import model.LocationInfo;

/**
 * The air-quality screen's cities list: one row per city with its name and AQI (coloured by
 * level, "--" without data). A tap hands the city to the Callback.
 */
public final class AqiCitiesAdapter extends RecyclerView.Adapter<AqiCitiesAdapter.CityViewHolder> {
    public final ArrayList<LocationInfo> cities = new ArrayList<>();
    public boolean darkTheme;
    public final Callback callback;

    /** Told which city the user tapped. */
    public interface Callback {
        void onCitySelected(int cityId);
    }

    public AqiCitiesAdapter(Callback callback) {
        this.callback = callback;
    }

    @NonNull
    @Override
    public CityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // 16 dp converted to pixels for this display and used on all four sides; at density 2.0
        // that is 32 px.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, parent.getResources().getDisplayMetrics());
        row.setPadding(pad, pad, pad, pad);
        TextView name = new TextView(parent.getContext());
        name.setTextSize(16);
        // A width of 0 with weight 1 gives the name all the space the AQI view leaves, which keeps
        // the value at the row's end.
        row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView aqi = new TextView(parent.getContext());
        aqi.setTextSize(16);
        aqi.setGravity(Gravity.END);
        row.addView(aqi);
        return new CityViewHolder(row, name, aqi);
    }

    @Override
    public void onBindViewHolder(@NonNull CityViewHolder holder, int position) {
        LocationInfo city = cities.get(position);
        holder.nameView.setText(city.name);
        // When darkTheme is true the name is dark grey; otherwise it is white.
        holder.nameView.setTextColor(darkTheme ? Color.parseColor("#ff2d2d2d") : Color.WHITE);
        AirQualityData air = AppContextProvider.delegate.getAirQualityData(city.id);
        if (air == null) {
            holder.aqiView.setText("--");
            // Without data there is no level to colour by, so the dash takes the name's colour.
            holder.aqiView.setTextColor(holder.nameView.getCurrentTextColor());
        } else {
            // The AQI is truncated to an int, so 57.9 shows as 57 and is coloured by 57 too.
            // ChartPaints yields a colour resource, which is resolved through the row's resources.
            holder.aqiView.setText(String.valueOf((int) air.aqi));
            holder.aqiView.setTextColor(holder.itemView.getResources().getColor(ChartPaints.getAqiColor((int) air.aqi, 0)));
        }
        // The listener captures this city's id at bind time, and rebinding replaces it.
        holder.itemView.setOnClickListener(v -> callback.onCitySelected(city.id));
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }

    /** A row: the city name and its AQI. */
    public static final class CityViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final TextView aqiView;

        public CityViewHolder(View itemView, TextView nameView, TextView aqiView) {
            super(itemView);
            this.nameView = nameView;
            this.aqiView = aqiView;
        }
    }
}
