/*
 * Room insertion adapter for the user table; bind writes the User's userId and uploadTime into the
 * statement, and EventDaoImpl.insertUser runs it inside a transaction.
 */
package app.event.dao;

import app.user.model.User;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * 用户信息插入
 */
public final class UserInsertionAdapter extends EntityInsertionAdapter {
    public UserInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE means inserting a user whose _id already exists replaces that row instead of
        // raising a conflict.
        return "INSERT OR REPLACE INTO `user` (`_id`,`upload_time`) VALUES (?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object data) {
        User user = (User) data;
        // Indexes follow the column order in createQuery(): 1 is _id and 2 is upload_time.
        if (user.userId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, user.userId);
        }
        statement.bindLong(2, user.uploadTime);
    }
}
