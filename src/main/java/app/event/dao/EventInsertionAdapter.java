/*
 * Room insertion adapter for the event table that binds eventId, eventName and userId to the three
 * placeholders in that order, binding NULL for a null name or user id.
 */
package app.event.dao;

import app.user.model.Event;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * 事件信息插入
 */
public final class EventInsertionAdapter extends EntityInsertionAdapter {
    public EventInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) stores NULL instead of an eventId of 0, and INSERT OR ABORT fails on a
        // conflicting row instead of replacing it.
        return "INSERT OR ABORT INTO `event` (`event_id`,`event_name`,`user_id`) VALUES (nullif(?, 0),?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object data) {
        Event event = (Event) data;
        statement.bindLong(1, event.eventId);
        if (event.eventName == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, event.eventName);
        }
        if (event.userId == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, event.userId);
        }
    }
}
