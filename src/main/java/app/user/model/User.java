/*
 * Value object for a user with an id, an upload time and free-text tag and memo; equality and
 * hashing use only the id and upload time, so tag and memo can change without affecting set or map
 * membership.
 */
package app.user.model;

import java.util.Objects;

public final class User {
    public final String userId;// 用户id
    public long uploadTime;
    public String tag;
    public String memo;

    public User(String id) {
        this.userId = id;
        // Without an upload time the value is Long.MIN_VALUE, so such a user equals only another
        // with the same id and that same time.
        uploadTime = Long.MIN_VALUE;
        tag = "";
        memo = "";
    }

    @Override
    public String toString() {
        return "User(id=" + userId + ", uploadTime=" + uploadTime + ')';
    }

    public User(String id, long uploadTime) {
        userId = id;
        this.uploadTime = uploadTime;
        tag = "";
        memo = "";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof User)) {
            return false;
        } else {
            User user = (User) other;
            if (!Objects.equals(userId, user.userId)) {
                return false;
            } else return uploadTime == user.uploadTime;
        }
    }

    @Override
    public int hashCode() {
        // A null id makes this throw; the 64-bit time is folded into the hash by XOR of its high
        // and low halves.
        int result = userId.hashCode() * 31;
        long time = uploadTime;
        return result + (int) (time ^ time >>> 32);
    }


}
