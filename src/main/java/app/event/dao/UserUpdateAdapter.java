package app.event.dao;

import app.weather.tasks.d0_2;
import app.weather.tasks.z_2;

/**
 * 更新数据
 */
public final class UserUpdateAdapter extends d0_2 {
    public UserUpdateAdapter(z_2 database) {
        super(database);
    }

    @Override
    public final String c() {
        // upload_time is parameter 1 and _id is parameter 2; updateUploadTime binds them in this
        // order.
        return "UPDATE user SET upload_time = ? WHERE _id = ?";
    }
}
