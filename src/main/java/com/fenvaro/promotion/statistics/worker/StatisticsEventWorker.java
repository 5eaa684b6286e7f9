/*
 * Runs as a WorkManager job that drains the event table to a server. doWork reads grouped events
 * and users through EventDao and makes sure at least one user row exists. It then posts everything
 * as one JSON body built by toJson and sent by post. Only after a 2xx reply does it delete the
 * events it read and stamp every user's upload time with a single clock reading.
 */
package com.fenvaro.promotion.statistics.worker;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.fenvaro.promotion.statistics.db.StatisticsDatabase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import app.event.dao.EventDao;
import app.user.model.Event;
import app.user.model.User;
import weather.forecast.storm.radar.R;

/**
 * Uploads the stored statistics events (at most 50 per run) as JSON to the address in the string
 * resource statistics_upload_url. After a 2xx answer the uploaded events are deleted and the
 * users' upload_time set; with no address, a network error or another answer WorkManager retries
 * later. With no stored events there is nothing to do.
 */
public final class StatisticsEventWorker extends Worker {
    public StatisticsEventWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        EventDao dao = StatisticsDatabase.getInstance(getApplicationContext()).eventDao();
        Map<String, List<Event>> groups = dao.getEventGroups();
        // This flattened copy of every group is kept so that the delete after a successful upload
        // removes the events that were sent.
        List<Event> events = new ArrayList<>();
        for (List<Event> group : groups.values()) {
            events.addAll(group);
        }
        if (events.isEmpty()) {
            return Result.success();
        }
        List<User> users = dao.getAllUsers();
        if (users.isEmpty()) {
            // On a first run with events but no user, a user is made with a random id and
            // upload_time 0, so the body always has at least one user.
            User user = new User(UUID.randomUUID().toString(), 0L);
            dao.insertUser(user);
            users.add(user);
        }
        String url = getApplicationContext().getString(R.string.statistics_upload_url);
        if (TextUtils.isEmpty(url)) {
            return Result.retry();
        }
        try {
            // A non-2xx answer, like the JSON or network failures caught below, keeps the events
            // for the next attempt.
            if (!post(url, toJson(users, groups))) {
                return Result.retry();
            }
        } catch (IOException | JSONException e) {
            // A malformed address throws MalformedURLException, which is an IOException, so it
            // also ends in a retry.
            return Result.retry();
        }
        dao.deleteEvents(events);
        // One timestamp is used for all users, and it is taken only after the server accepted the
        // body.
        long now = System.currentTimeMillis();
        for (User user : users) {
            dao.updateUploadTime(user.userId, now);
        }
        return Result.success();
    }

    private static String toJson(List<User> users, Map<String, List<Event>> groups) throws JSONException {
        JSONArray userArray = new JSONArray();
        for (User user : users) {
            userArray.put(new JSONObject().put("id", user.userId).put("upload_time", user.uploadTime));
        }
        JSONArray eventArray = new JSONArray();
        for (List<Event> group : groups.values()) {
            for (Event event : group) {
                // Events are written group by group in the map's iteration order. With Android's
                // org.json, putting a null removes the key, so an event with a null name comes out
                // as {"id":7,"user_id":"u1"}.
                eventArray.put(new JSONObject().put("id", event.eventId).put("name", event.eventName).put("user_id", event.userId));
            }
        }
        // Example: one user and one event give
        // {"users":[{"id":"u1","upload_time":0}],"events":[{"id":7,"name":"open","user_id":"u1"}]}.
        return new JSONObject().put("users", userArray).put("events", eventArray).toString();
    }

    /** POSTs body; true on a 2xx answer. */
    private static boolean post(String url, String body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            // Only codes 200 to 299 count as success. For example, 204 succeeds, while 304 or 500
            // lead to a retry.
            int code = connection.getResponseCode();
            return code >= 200 && code < 300;
        } finally {
            // This runs in finally, so it also runs when writing the body or reading the code
            // throws.
            connection.disconnect();
        }
    }
}
