package app.event.dao;

import android.database.Cursor;

import app.user.model.Event;
import app.user.model.User;

import cb.e_2;

import app.weather.tasks.b0_2;
import app.weather.tasks.z_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import k1.f_2;

import yd.g_2;

/**
 * 事件数据访问实现类
 */
public final class EventDaoImpl implements EventDao {
    public final z_2 database;
    public final UserInsertionAdapter userInsertionAdapter;
    public final EventDeletionAdapter eventDeletionAdapter;
    public final UserUpdateAdapter userUpdateAdapter;

    public EventDaoImpl(z_2 database) {
        this.database = database;
        this.userInsertionAdapter = new UserInsertionAdapter(database);
        new EventInsertionAdapter(database);
        this.eventDeletionAdapter = new EventDeletionAdapter(database);
        this.userUpdateAdapter = new UserUpdateAdapter(database);
    }

    @Override
    public Map<String, List<Event>> getEventGroups() {
        Map<String, List<Event>> eventMap = null;
        // The self-join on event_id pairs each row with itself, so every event is grouped under
        // its own name. At most 50 rows are read.
        b0_2 query =
                b0_2
                        .c("SELECT child.event_name, parent.* FROM event AS child JOIN event AS parent ON child.event_id == parent.event_id LIMIT 50", 0);
        this.database.b();
        Cursor cursor = g_2.v(this.database, query, false);
        try {
            // 第一组为分组名，第二组为事件各列
            int[][] indices =
                    g1.a_2.b(
                            cursor.getColumnNames(),
                            new String[][]{{"event_name"}, {"event_name", "event_id", "user_id"}});
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            while (cursor.moveToNext()) {
                // A null name is a valid key. LinkedHashMap keeps the groups in the order they are
                // first seen.
                String string = cursor.isNull(indices[0][0]) ? null : cursor.getString(indices[0][0]);
                List<Event> list =
                        linkedHashMap.containsKey(string) ? (List) linkedHashMap.get(string) : null;
                if (list == null) {
                    list = new ArrayList<>();
                    linkedHashMap.put(string, list);
                }
                // A row whose name, id and user columns are all null still creates its group but
                // adds no event.
                if (!(cursor.isNull(indices[1][0])
                        && cursor.isNull(indices[1][1])
                        && cursor.isNull(indices[1][2]))) {
                    list.add(
                            new Event(
                                    cursor.getLong(indices[1][1]),
                                    cursor.isNull(indices[1][0]) ? null : cursor.getString(indices[1][0]),
                                    cursor.isNull(indices[1][2]) ? null : cursor.getString(indices[1][2])));
                }
            }
            // The cursor and query are released on both the normal and the throwing path, and the
            // throwable is rethrown unchanged.
            cursor.close();
            query.d();
            eventMap = linkedHashMap;
            return eventMap;
        } catch (Throwable throwable) {
            cursor.close();
            query.d();
            throw throwable;
        }
    }

    @Override
    public long insertUser(User user) {
        long rowId;
        this.database.b();
        this.database.c();
        try {
            // The statement goes back through d() on both paths. q() is reached only when the
            // insert did not throw, and l() always runs last.
            f_2 statement = this.userInsertionAdapter.a();
            try {
                this.userInsertionAdapter.e(statement, user);
                // Because of INSERT OR REPLACE, an existing _id is overwritten rather than
                // rejected.
                rowId = statement.J0();
                this.userInsertionAdapter.d(statement);
                this.database.q();
            } catch (Throwable throwable) {
                this.userInsertionAdapter.d(statement);
                throw throwable;
            }
        } finally {
            this.database.l();
        }
        return rowId;
    }

    @Override
    public void updateUploadTime(String userId, long uploadTime) {
        this.database.b();
        // Parameters are bound before c(), so only execution sits inside the try.
        f_2 statement = this.userUpdateAdapter.a();
        statement.q0(1, uploadTime);
        // A null userId binds SQL NULL. Because `_id = NULL` never matches, no row is updated.
        if (userId == null) {
            statement.M(2);
        } else {
            statement.x(2, userId);
        }
        this.database.c();
        try {
            statement.E();
            this.database.q();
        } finally {
            this.database.l();
            // d() runs after l(), even when execution throws.
            this.userUpdateAdapter.d(statement);
        }
    }

    @Override
    public void deleteEvents(Collection<Event> events) {
        this.database.b();
        this.database.c();
        try {
            EventDeletionAdapter deletionAdapter = this.eventDeletionAdapter;
            f_2 statement = deletionAdapter.a();
            try {
                // One statement is reused: each event rebinds it and executes. An empty collection
                // executes nothing but still reaches q().
                Iterator<Event> iterator = events.iterator();
                while (iterator.hasNext()) {
                    deletionAdapter.e(statement, iterator.next());
                    statement.E();
                }
            } finally {
                deletionAdapter.d(statement);
            }
            this.database.q();
        } finally {
            this.database.l();
        }
    }

    @Override
    public List<User> getAllUsers() {
        b0_2 query = b0_2.c("SELECT * FROM user", 0);
        this.database.b();
        Cursor cursor = g_2.v(this.database, query, false);
        try {
            int idIndex = e_2.p(cursor, "_id");
            int uploadTimeIndex = e_2.p(cursor, "upload_time");
            // The list is sized to the row count up front.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(
                        new User(cursor.isNull(idIndex) ? null : cursor.getString(idIndex),
                                cursor.getLong(uploadTimeIndex)));
            }
            cursor.close();
            query.d();
            return arrayList;
        } catch (Throwable throwable) {
            cursor.close();
            query.d();
            throw throwable;
        }
    }
}
