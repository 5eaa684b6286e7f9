package app.event.dao;

import app.user.model.User;

import app.weather.tasks.i_2;
import app.weather.tasks.z_2;

import k1.f_2;

/**
 * 用户信息插入
 */
public final class UserInsertionAdapter extends i_2 {
    public UserInsertionAdapter(z_2 database) {
        super(database, 1);
    }

    @Override
    public final String c() {
        // OR REPLACE makes an insert with an existing _id overwrite its upload_time instead of
        // failing.
        return "INSERT OR REPLACE INTO `user` (`_id`,`upload_time`) VALUES (?,?)";
    }

    @Override
    public final void e(f_2 statement, Object data) {
        User user = (User) data;
        // Indexes follow the column order in c(): 1 is _id and 2 is upload_time.
        if (user.userId == null) {
            statement.M(1);
        } else {
            statement.x(1, user.userId);
        }
        statement.q0(2, user.uploadTime);
    }
}
