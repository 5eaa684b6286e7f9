/*
 * Base adapter for the main weather screen, where each position holds one card of a fixed view
 * type and every card is drawn from one shared WeatherPacket. The constructor maps positions to
 * view types from ForecastAdapter.sortOrder; onCreateViewHolder makes one holder per view type and
 * caches it, binds pass the current packet to the holder, and setPacket or the notify methods
 * store a new packet and ask RecyclerView to rebind the affected cards. String payloads route
 * radar refreshes and radar unit updates to a holder without a full bind.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.weather.base.bean.WeatherPacket;
import com.fenvaro.weather.base.databinding.BaseLayoutMainHolderGoRadarBinding;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import city.CityEditListener;
import utils.ListUtils;
import display.DensityUtils;
import app.forecast.ForecastAdapter;
import weather.holder.BaseDailyHolder;
import weather.holder.EmptyHolder;
import weather.holder.RadarHolder;
import weather.holder.RadarHolder2;
import app.holder.AdHolder;
import app.holder.AqiHolder;
import app.holder.DailyHolder;
import app.holder.DataSourceHolder;
import app.holder.EarthquakeHolder;
import app.holder.FeelsLikeHolder;
import app.holder.MainHeaderHolder;
import app.holder.PrecipitationHolder;
import app.holder.SunMoonHolder;
import app.holder.UvIndexHolder;
import app.holder.VisibilityHolder;
import app.holder.WindHolder;
import app.holder.WindyHolder;
import androidx.viewbinding.ViewBinding;
import weather.forecast.storm.radar.R;

/**
 * The subclass must be ForecastAdapter: onCreateViewHolder casts this to it, so any other subclass
 * throws ClassCastException the first time a holder is created.
 */
public abstract class MainRecyclerAdapterBase<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Must be true, together with a touchHelper and a nonzero clickViewId, before onBindViewHolder
     * wires drag listeners onto a card.
     */
    public boolean clickEnabled = false;
    public int clickViewId = 0;
    public boolean longClickMode = true;

    /**
     * itemTypes at index i is the view type shown at position i; typePositions is its reverse,
     * from view type to position.
     */
    public final ArrayList<Integer> itemTypes;

    /**
     * If a view type appeared twice in sortOrder, this map would keep only the later position.
     */
    public final HashMap<Integer, Integer> typePositions;

    public HolderLongClickListener longClickListener;

    public PlaceholderTouchListener touchListener;

    public ItemTouchHelper touchHelper;

    public CityEditListener dataCallback;

    public WeatherPacket weatherPacket;

    /**
     * One holder per view type, kept for the adapter's life; onCreateViewHolder returns the stored
     * one instead of inflating again.
     */
    public HashMap<Integer, BaseDailyHolder<? extends ViewBinding>> holderCache = new HashMap<>();

    /**
     * Always true here, so RadarHolder2 refreshes on every full bind and the refresh in
     * onViewAttachedToWindow is skipped.
     */
    public final boolean refreshOnBind = true;

    public MainRecyclerAdapterBase() {
        this.itemTypes = new ArrayList();
        this.typePositions = new HashMap();
        this.itemTypes.clear();
        this.typePositions.clear();
        // map each view type to its adapter position
        int i = 0;
        // Example: with a sortOrder of {0, 1, 6}, position 2 shows type 6, and typePositions maps
        // 6 to 2.
        while (true) {
            int[] iArr = ForecastAdapter.sortOrder;
            if (i < iArr.length) {
                int intValue = iArr[i];
                this.itemTypes.add(intValue);
                this.typePositions.put(Integer.valueOf(intValue), i);
                i++;
            } else {
                return;
            }
        }
    }

    public final void notifyTypes(String payload, int... viewTypes) {
        for (int viewType : viewTypes) {
            // View types not in sortOrder have no position and are skipped without error.
            Integer num = (Integer) this.typePositions.get(viewType);
            if (num != null) {
                // Type 6 also gets a REFRESH_RADAR notification, queued before the change that
                // carries the caller's payload.
                if (viewType == 6) {
                    notifyRadarRefresh();
                }
                // The payload reaches the three-argument onBindViewHolder; a string other than the
                // three it recognises falls through to a full bind there.
                notifyItemChanged(num.intValue(), payload);
            }
        }
    }

    public final void notifyRadarRefresh() {
        Integer num = (Integer) this.typePositions.get(6);
        if (num != null) {
            notifyItemChanged(num.intValue(), "REFRESH_RADAR");
        }
    }

    public final void setPacket(WeatherPacket weatherPacket) {
        this.weatherPacket = weatherPacket;
        // A change without payload makes every card bind fully with the new packet; the radar
        // refresh follows as a separate payload notification.
        notifyItemRangeChanged(0, getItemCount());
        notifyRadarRefresh();
    }

    /**
     * Like setPacket but limited to the given view types; types without a position are ignored, so
     * passing none stores the packet without any redraw.
     */
    public final void setPacketAndNotify(WeatherPacket weatherPacket, int... viewTypes) {
        this.weatherPacket = weatherPacket;
        for (int viewType : viewTypes) {
            Integer num = (Integer) this.typePositions.get(viewType);
            if (num != null) {
                notifyItemChanged(num.intValue());
                if (viewType == 6) {
                    notifyRadarRefresh();
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Log.d("AdapterMainRecyclerBase", "onBindViewHolder: " + position);
        ((BaseDailyHolder) viewHolder).bind(this.weatherPacket);
        if ((viewHolder instanceof RadarHolder2) && this.refreshOnBind) {
            ((RadarHolder2) viewHolder).refreshRadar();
        }
        if (this.touchHelper != null && this.clickEnabled && this.clickViewId != 0) {
            View view = viewHolder.itemView.findViewById(this.clickViewId);
            if (view != null) {
                // The holder is stored in the view's tag so HolderLongClickListener can find it
                // and start a drag.
                view.setTag(R.id.BaseQuickAdapter_viewholder_support, viewHolder);
                if (this.longClickMode) {
                    view.setOnLongClickListener(this.longClickListener);
                } else {
                    view.setOnTouchListener(this.touchListener);
                }
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        BaseDailyHolder baseDailyHolder = null;
        // A cached holder is returned as-is for a type created before, so this method makes at
        // most one holder per view type.
        if (this.holderCache.containsKey(viewType)) {
            Log.d("AdapterMainRecyclerBase", "onCreateViewHolder A: " + viewType);
            BaseDailyHolder cachedHolder = (BaseDailyHolder) this.holderCache.get(Integer.valueOf(viewType));
            Objects.requireNonNull(cachedHolder);
            return cachedHolder;
        }
        Log.d("AdapterMainRecyclerBase", "onCreateViewHolder B: " + viewType);
        ForecastAdapter mainRecyclerAdapter = (ForecastAdapter) this;
        if (viewType == 0) {
            // The header holder lives on ForecastAdapter and is reused if it already exists there,
            // even before it is cached in holderCache.
            if (mainRecyclerAdapter.headerHolder == null) {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_main_holder_header, viewGroup, false);
                mainRecyclerAdapter.headerHolder = new MainHeaderHolder(view);
            }
            baseDailyHolder = mainRecyclerAdapter.headerHolder;
        } else if (viewType == 1) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_main_holder_daily, viewGroup, false);
            baseDailyHolder = new DailyHolder(view);
        } else if (viewType == 4) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.base_layout_main_holder_aqi, viewGroup, false);
            baseDailyHolder = new AqiHolder(view);
        } else if (viewType == 6) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.base_layout_main_holder_windy, viewGroup, false);
            baseDailyHolder = new WindyHolder(view);
        } else if (viewType == 11) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.base_layout_main_holder_sm, viewGroup, false);
            baseDailyHolder = new SunMoonHolder(view);
        } else if (viewType == 9) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.base_layout_main_holder_wind, viewGroup, false);
            baseDailyHolder = new WindHolder(view);
        } else if (viewType == 7) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.base_layout_holder_main_prec, viewGroup, false);
            baseDailyHolder = new PrecipitationHolder(view);
        } else if (viewType == 10) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.base_layout_holder_main_feel, viewGroup, false);
            baseDailyHolder = new FeelsLikeHolder(view);
        } else if (viewType == 8) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.base_layout_holder_main_visibility, viewGroup, false);
            baseDailyHolder = new VisibilityHolder(view);
        } else if (viewType == 5) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.base_layout_main_holder_uv_index, viewGroup, false);
            baseDailyHolder = new UvIndexHolder(view);
        } else if (viewType == 17) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.base_layout_main_holder_earth_quake, viewGroup, false);
            baseDailyHolder = new EarthquakeHolder(view);
        } else if (viewType == 13 || viewType == 14 || viewType == 15) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.base_layout_main_holder_ad, viewGroup, false);
            baseDailyHolder = new AdHolder(view, mainRecyclerAdapter);
        } else if (viewType == 19) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.base_layout_main_holder_data_source, viewGroup, false);
            baseDailyHolder = new DataSourceHolder(view);
        } else {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.base_layout_main_holder_empty, viewGroup, false);
            baseDailyHolder = new EmptyHolder(view, (int) DensityUtils.dpToPx(90.0f));
        }
        this.holderCache.put(Integer.valueOf(viewType), baseDailyHolder);
        return baseDailyHolder;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        super.onViewAttachedToWindow(viewHolder);
        // Every BaseDailyHolder gets onAttach here and onDetach in onViewDetachedFromWindow, so
        // each card hears of scrolling into and out of the window.
        if ((viewHolder instanceof RadarHolder2) && !this.refreshOnBind) {
            ((RadarHolder2) viewHolder).refreshRadar();
        }
        if (viewHolder instanceof BaseDailyHolder) {
            ((BaseDailyHolder) viewHolder).onAttach();
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
        super.onViewDetachedFromWindow(viewHolder);
        if (viewHolder instanceof BaseDailyHolder) {
            ((BaseDailyHolder) viewHolder).onDetach();
        }
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        super.onViewRecycled(viewHolder);
        if (!(viewHolder instanceof RadarHolder2) && (viewHolder instanceof AdHolder)) {
            Objects.requireNonNull((AdHolder) viewHolder);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List<Object> list) {
        // An empty payload list means a full bind, which the super call forwards to the
        // two-argument onBindViewHolder.
        if (ListUtils.isEmpty(list)) {
            super.onBindViewHolder(viewHolder, position, list);
        } else if ("REFRESH_RADAR".equals(list.get(0))) {
            if (viewHolder instanceof RadarHolder2) {
                ((RadarHolder2) viewHolder).refreshRadar();
            }
        } else if ("REFRESH_RADAR_UNIT".equals(list.get(0))) {
            if (viewHolder instanceof RadarHolder) {
                ((BaseLayoutMainHolderGoRadarBinding) ((RadarHolder) viewHolder).binding).goRadarLayout.updateUnit();
            }
        } else if ("DESTROY_AD".equals(list.get(0))) {
            if (viewHolder instanceof AdHolder) {
                Objects.requireNonNull((AdHolder) viewHolder);
            }
        } else {
            // Unrecognised payloads fall back to a full bind.
            super.onBindViewHolder(viewHolder, position, list);
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // Positions beyond itemTypes throw IndexOutOfBoundsException, so the item count must not
        // exceed the length of sortOrder.
        return ((Integer) this.itemTypes.get(position)).intValue();
    }
}
