package app.event.dao;

import app.user.model.Event;

import app.weather.tasks.i_2;
import app.weather.tasks.z_2;

import k1.f_2;

/**
 * 事件删除
 */
public final class EventDeletionAdapter extends i_2 {
    public EventDeletionAdapter(z_2 database) {
        super(database, 0);
    }

    @Override
    public final String c() {
        // Events are deleted by event_id only, and name and user are not bound. An id with no row
        // deletes nothing.
        return "DELETE FROM `event` WHERE `event_id` = ?";
    }

    @Override
    public final void e(f_2 statement, Object data) {
        Event event = (Event) data;
        statement.q0(1, event.eventId);
    }
}
