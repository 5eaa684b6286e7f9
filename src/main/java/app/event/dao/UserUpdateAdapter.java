/*
 * Shared statement that sets upload_time for one _id; EventDaoImpl.updateUploadTime binds
 * upload_time at 1 and _id at 2.
 */
package app.event.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * 更新数据
 */
public final class UserUpdateAdapter extends SharedSQLiteStatement {
    public UserUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE user SET upload_time = ? WHERE _id = ?";
    }
}
