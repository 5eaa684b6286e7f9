/*
 * Room deletion adapter for events: its statement deletes the row whose event_id equals the single
 * placeholder, and bind fills that placeholder from the Event's eventId, so data passed to bind
 * must be an Event.
 */
package app.event.dao;

import app.user.model.Event;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * 事件删除
 */
public final class EventDeletionAdapter extends EntityDeletionOrUpdateAdapter {
    public EventDeletionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `event` WHERE `event_id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object data) {
        Event event = (Event) data;
        statement.bindLong(1, event.eventId);
    }
}
