package weather.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvaro.weather.base.bean.WeatherPacket;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Locale;

/**
 * Base of the main screen's card holders. The card's view binding T (the type argument the
 * concrete holder gives) is bound to the item view, bind() sets the card up once, and
 * bind(WeatherPacket) fills it from the page's packet.
 */
public abstract class BaseDailyHolder<T extends ViewBinding> extends RecyclerView.ViewHolder {
    public static final int TYPE = 0;
    public T binding;
    public WeatherPacket weatherPacket;
    public RecyclerView.Adapter<?> adapter;
    /** Delay for later binds, set by ForecastAdapter on the first bind. */
    public long bindDelay;
    public boolean expanded;
    public boolean mirrored;

    public BaseDailyHolder(View itemView) {
        this(itemView, null);
    }

    public BaseDailyHolder(View itemView, RecyclerView.Adapter<?> adapter) {
        super(itemView);
        this.adapter = adapter;
        binding = bindView(itemView);
        mirrored = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
        bind();
    }

    /** Calls the static bind(View) of the binding class named by the first type argument found. */
    @SuppressWarnings("unchecked")
    private T bindView(View itemView) {
        for (Class<?> c = getClass(); c != BaseDailyHolder.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (arg instanceof Class) {
                    try {
                        return (T) ((Class<?>) arg).getMethod("bind", View.class).invoke(null, itemView);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        return null;
    }

    /** Sets the card's titles, listeners and styles once, when the holder is made. */
    public abstract void bind();

    /** Fills the card from the packet. */
    public abstract void bind(WeatherPacket packet);

    public void onAttach() {
    }

    public void onDetach() {
    }

    /** Collapses the card: a GONE row would still take its height in the list. */
    public void hideItem(View view) {
        view.setVisibility(View.GONE);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = 0;
        view.setLayoutParams(params);
    }

    /** Shows the card again at its own height with the given paddings. */
    public void setPaddings(View view, int left, int top, int right, int bottom) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        view.setLayoutParams(params);
        view.setVisibility(View.VISIBLE);
        view.setPadding(left, top, right, bottom);
    }

    public void setPaddingAll(View view, int padding) {
        setPaddings(view, padding, padding, padding, padding);
    }
}
