/*
 * Implements EventDao on a Room database through one shared database handle and statement adapters
 * built in the constructor. The two reads run a RoomSQLiteQuery through DBUtil.query, map each
 * cursor row to a model object, and close the cursor and release the query on both the normal and
 * the failing path. The writes take a prepared statement from an adapter, bind values, execute it
 * inside a transaction and return the statement to its adapter. Every method first calls
 * assertNotSuspendingTransaction on the database.
 */
package app.event.dao;

import android.database.Cursor;

import app.user.model.Event;
import app.user.model.User;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 事件数据访问实现类
 */
public final class EventDaoImpl implements EventDao {
    public final RoomDatabase database;
    public final UserInsertionAdapter userInsertionAdapter;
    public final EventDeletionAdapter eventDeletionAdapter;
    public final UserUpdateAdapter userUpdateAdapter;

    /**
     * All adapters are built on this one database, so their statements run inside the transactions
     * these methods open.
     */
    public EventDaoImpl(RoomDatabase database) {
        this.database = database;
        this.userInsertionAdapter = new UserInsertionAdapter(database);
        new EventInsertionAdapter(database);
        this.eventDeletionAdapter = new EventDeletionAdapter(database);
        this.userUpdateAdapter = new UserUpdateAdapter(database);
    }

    /**
     * Self-joins event on event_id, so each row pairs an event with itself, and groups at most 50
     * rows by the child's event_name. For rows (1,"rain","u1"), (2,"rain","u2") and
     * (3,"wind",null) the result is rain→[1,2], wind→[3].
     */
    @Override
    public Map<String, List<Event>> getEventGroups() {
        Map<String, List<Event>> eventMap = null;
        RoomSQLiteQuery query =
                RoomSQLiteQuery
                        .acquire("SELECT child.event_name, parent.* FROM event AS child JOIN event AS parent ON child.event_id == parent.event_id LIMIT 50", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false);
        try {
            // 第一组为分组名，第二组为事件各列
            int[][] indices =
                    androidx.room.AmbiguousColumnResolver.resolve(
                            cursor.getColumnNames(),
                            new String[][]{{"event_name"}, {"event_name", "event_id", "user_id"}});
            // Keys keep the order in which each name first appears in the cursor, and a null
            // event_name is a key like any other.
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            while (cursor.moveToNext()) {
                // indices[0] holds the group's event_name column; indices[1] holds the event's
                // event_name, event_id and user_id columns, in that order.
                String string = cursor.isNull(indices[0][0]) ? null : cursor.getString(indices[0][0]);
                List<Event> list =
                        linkedHashMap.containsKey(string) ? (List) linkedHashMap.get(string) : null;
                if (list == null) {
                    list = new ArrayList<>();
                    linkedHashMap.put(string, list);
                }
                // A row whose three event columns are all null adds no Event, but its group list
                // is still created, so a name can map to an empty list.
                if (!(cursor.isNull(indices[1][0])
                        && cursor.isNull(indices[1][1])
                        && cursor.isNull(indices[1][2]))) {
                    // Event takes event_id first, then event_name and user_id, which is why the
                    // indices are read as [1][1], [1][0], [1][2].
                    list.add(
                            new Event(
                                    cursor.getLong(indices[1][1]),
                                    cursor.isNull(indices[1][0]) ? null : cursor.getString(indices[1][0]),
                                    cursor.isNull(indices[1][2]) ? null : cursor.getString(indices[1][2])));
                }
            }
            // Cursor and query are freed before returning; the catch block frees them too before
            // rethrowing, so neither is left open on failure.
            cursor.close();
            query.release();
            eventMap = linkedHashMap;
            return eventMap;
        } catch (Throwable throwable) {
            cursor.close();
            query.release();
            throw throwable;
        }
    }

    @Override
    public long insertUser(User user) {
        long rowId;
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The statement goes back through release() on both paths. setTransactionSuccessful() is
            // reached only when the insert did not throw, and endTransaction() always runs last.
            SupportSQLiteStatement statement = this.userInsertionAdapter.acquire();
            try {
                this.userInsertionAdapter.bind(statement, user);
                rowId = statement.executeInsert();
                this.userInsertionAdapter.release(statement);
                this.database.setTransactionSuccessful();
            } catch (Throwable throwable) {
                this.userInsertionAdapter.release(statement);
                throw throwable;
            }
        } finally {
            this.database.endTransaction();
        }
        return rowId;
    }

    @Override
    public void updateUploadTime(String userId, long uploadTime) {
        this.database.assertNotSuspendingTransaction();
        // Parameters are bound before beginTransaction(), so only execution sits inside the try.
        SupportSQLiteStatement statement = this.userUpdateAdapter.acquire();
        statement.bindLong(1, uploadTime);
        if (userId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, userId);
        }
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // release() runs after endTransaction(), even when execution throws.
            this.userUpdateAdapter.release(statement);
        }
    }

    @Override
    public void deleteEvents(Collection<Event> events) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            EventDeletionAdapter deletionAdapter = this.eventDeletionAdapter;
            SupportSQLiteStatement statement = deletionAdapter.acquire();
            try {
                // One statement is reused: each event rebinds it and executes. An empty collection
                // executes nothing but still reaches setTransactionSuccessful().
                Iterator<Event> iterator = events.iterator();
                while (iterator.hasNext()) {
                    deletionAdapter.bind(statement, iterator.next());
                    statement.executeUpdateDelete();
                }
            } finally {
                deletionAdapter.release(statement);
            }
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List<User> getAllUsers() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM user", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            int uploadTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "upload_time");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(
                        new User(cursor.isNull(idIndex) ? null : cursor.getString(idIndex),
                                cursor.getLong(uploadTimeIndex)));
            }
            cursor.close();
            query.release();
            return arrayList;
        } catch (Throwable throwable) {
            cursor.close();
            query.release();
            throw throwable;
        }
    }
}
