/*
 * Builds the statistics database on SQLite through Room. The open helper creates or drops the user
 * and event tables and records the schema version and hash. On each open it hands the connection
 * to the base class and starts change tracking on both tables. Queries then go through one lazily
 * made EventDaoImpl, and clearAllTables empties both tables in place.
 */
package com.fenvaro.promotion.statistics.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

import app.event.dao.EventDao;
import app.event.dao.EventDaoImpl;

/**
 * The Room implementation of StatisticsDatabase (what Room's compiler generates): creates the two
 * tables and hands out EventDaoImpl.
 */
public final class StatisticsDatabase_Impl extends StatisticsDatabase {
    private volatile EventDao eventDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version 1. The two strings after the delegate are the identity and legacy hashes
        // that RoomOpenHelper keeps in the database and checks again on every open.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`_id` TEXT NOT NULL, `upload_time` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
                // No foreign key ties event.user_id to user._id, so an event can name a user that
                // has no row.
                db.execSQL("CREATE TABLE IF NOT EXISTS `event` (`event_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `event_name` TEXT, `user_id` TEXT)");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `user`");
                db.execSQL("DROP TABLE IF EXISTS `event`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The base class needs the opened connection before its own operations can use it.
                mDatabase = db;
                // The invalidation tracker needs this connection before it can watch the two
                // tables for writes.
                internalInitInvalidationTracker(db);
            }
        }, "statistics-v1", "statistics-v1");
        SupportSQLiteOpenHelper.Configuration helperConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(openHelper)
                .build();
        return configuration.sqliteOpenHelperFactory.create(helperConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The empty maps mean no shadow tables and no views, so only user and event are watched.
        return new InvalidationTracker(this, new HashMap<>(), new HashMap<>(), "user", "event");
    }

    @Override
    public void clearAllTables() {
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        db.execSQL("DELETE FROM `user`");
        db.execSQL("DELETE FROM `event`");
    }

    @Override
    public EventDao eventDao() {
        if (eventDao == null) {
            // This is a double-checked lock on a volatile field, so concurrent callers get the
            // same EventDaoImpl.
            synchronized (this) {
                if (eventDao == null) {
                    eventDao = new EventDaoImpl(this);
                }
            }
        }
        return eventDao;
    }
}
