/*
 * One observer that serves two kinds of target, chosen by type. For type 1, when weather data
 * arrives, it schedules a daily packet task for a weather activity. For any other type, it sets an
 * activity's window background from a resource id.
 */
package moonphase.listeners;

import android.os.Handler;

import androidx.lifecycle.Observer;

import com.fenvaro.jpweatherinfo.moon_phase.MoonPhaseController;
import com.fenvaro.weather.base.bean.WeatherPacket;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherDailyBase;
import com.fenvaro.weather.ui.activity.ActivityJmaReport;

import common.ValueListener;

import daily.DailyPacketTask;

import data.WeatherData;

public final class ObserverDispatcher implements MoonPhaseController.Callback, Observer, ValueListener {

    public final int type;
    public final Object target;

    @Override
    public final void onChanged(Object obj) {
        Object target = this.target;
        switch (this.type) {
            case 1:
                ActivityWeatherDailyBase activity = (ActivityWeatherDailyBase) target;
                WeatherData object = (WeatherData) obj;
                if (object != null) {
                    // Only the city id is put in the packet. A null value skips scheduling
                    // altogether.
                    WeatherPacket packet = new WeatherPacket();
                    packet.setCityId(object.location.id);
                    // new Handler() binds to the current thread's looper, and the task runs there
                    // 100 ms later with mode 1.
                    new Handler().postDelayed(new DailyPacketTask(activity, packet, 1), 100L);
                }
                break;
            default:
                ActivityJmaReport activity1 = (ActivityJmaReport) target;
                Integer number = (Integer) obj;
                // -1 means leave the background unchanged; any other value is used as a drawable
                // resource id.
                if (number.intValue() != -1) {
                    activity1.getWindow().setBackgroundDrawableResource(number.intValue());
                }
                break;
        }
    }

    /**
     * Arguments come in the order target then type, the same as in SwitchClickListener.
     */
    public ObserverDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }
}
