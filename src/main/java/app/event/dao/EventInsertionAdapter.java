package app.event.dao;

import app.user.model.Event;

import app.weather.tasks.i_2;
import app.weather.tasks.z_2;

import k1.f_2;

/**
 * 事件信息插入
 */
public final class EventInsertionAdapter extends i_2 {
    public EventInsertionAdapter(z_2 database) {
        super(database, 1);
    }

    @Override
    public final String c() {
        // nullif(?, 0) turns an eventId of 0 into NULL, so 0 means no id is given. OR ABORT makes
        // a conflicting insert fail.
        return "INSERT OR ABORT INTO `event` (`event_id`,`event_name`,`user_id`) VALUES (nullif(?, 0),?,?)";
    }

    @Override
    public final void e(f_2 statement, Object data) {
        Event event = (Event) data;
        // This is parameter 1, matching the column order event_id, event_name, user_id.
        statement.q0(1, event.eventId);
        if (event.eventName == null) {
            statement.M(2);
        } else {
            statement.x(2, event.eventName);
        }
        if (event.userId == null) {
            statement.M(3);
        } else {
            statement.x(3, event.userId);
        }
    }
}
