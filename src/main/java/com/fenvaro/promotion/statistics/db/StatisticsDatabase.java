package com.fenvaro.promotion.statistics.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.event.dao.EventDao;

/**
 * The statistics database: tables user (_id, upload_time) and event (event_id, event_name,
 * user_id), read and written through EventDao.
 */
public abstract class StatisticsDatabase extends RoomDatabase {
    public static final String NAME = "promotion_statistics.db";

    private static StatisticsDatabase instance;

    public abstract EventDao eventDao();

    public static synchronized StatisticsDatabase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), StatisticsDatabase.class, NAME).build();
        }
        return instance;
    }
}
