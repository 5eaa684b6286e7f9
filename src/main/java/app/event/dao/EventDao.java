/*
 * Declares the storage operations for users and events: list and insert users, update a user's
 * upload time, delete events, and group events by name.
 */
package app.event.dao;

import app.user.model.Event;
import app.user.model.User;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * 事件数据访问接口
 */
public interface EventDao {
    List<User> getAllUsers();

    void deleteEvents(Collection<Event> list);

    void updateUploadTime(String userId, long uploadTime);

    long insertUser(User user);

    Map<String, List<Event>> getEventGroups();
}
