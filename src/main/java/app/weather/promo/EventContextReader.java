package app.weather.promo;

import android.database.sqlite.SQLiteDatabase;
import android.util.JsonReader;

import com.fenvaro.promotion.ads.helper.AdsHelper;

import java.io.IOException;
import java.util.List;

import x7.k_2;
import x7.w_2;

/**
 * Holds no state, so the two shared instances behave the same; b() only reads the companion.
 */
public final class EventContextReader implements nb.d_2, w_2.a_2, dc.a_2.a_3 {
    public static final EventContextReader sharedInstance = new EventContextReader();
    public static final EventContextReader sharedInstanceAlt = new EventContextReader();

    @Override
    public final Object a(Object obj) {
        SQLiteDatabase database = (SQLiteDatabase) obj;
        n7.a_2 storeConstant = w_2.x;
        // Lists each transport context that has at least one event, once; DISTINCT removes the
        // repeats the join produces.
        return (List) w_2.y(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), k_2.t);
    }

    @Override
    public final void b() {
        AdsHelper.Companion companion = AdsHelper.Companion;
    }

    @Override
    public final Object c(JsonReader jsonReader) throws IOException {
        return dc.a_2.b(jsonReader);
    }
}
