/*
 * Room database class for the single history table. It builds the open helper from the given
 * configuration, declares no auto-migrations, specs or type converters, clears the table on
 * request, and creates one shared DAO on first use.
 */
package com.torravex.art.fantasy.data;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import core.HistoryDao;

import generated.HistoryDao_Impl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import schema.SchemaCallback;

public final class HistoryDB_Impl extends HistoryDB {

    /**
     * Volatile so the unlocked read in historyDao sees a fully built DAO once another thread has
     * published it.
     */
    public volatile HistoryDao_Impl historyDao;

    @Override // androidx.room.RoomDatabase
    public final InvalidationTracker createInvalidationTracker() {
        // Tracks changes to the history table only, with no shadow tables or views.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "history");
    }

    @Override // androidx.room.RoomDatabase
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new SchemaCallback(this, 1, 1), "3797cea7d1c73e45b32e3cd3a3df9136", "396e51c002ae23bc95081a3aeefa4d9e");
        Context context = databaseConfiguration.context;
        Intrinsics.checkNotNullParameter(context, "context");
        // The helper comes from the factory in the configuration and is given the database name
        // and the Room open helper, which runs the schema callback.
        return databaseConfiguration.sqliteOpenHelperFactory.create(new SupportSQLiteOpenHelper.Configuration(context, databaseConfiguration.name, roomOpenHelper, false, false));
    }

    @Override // androidx.room.RoomDatabase
    public final List getAutoMigrations(Map linkedHashMap) {
        // An empty list, so only the database's ordinary migration setup applies.
        return Arrays.asList(new Migration[0]);
    }

    @Override // androidx.room.RoomDatabase
    public final void clearAllTables() {
        // Deletes every row of history, the only table this database clears.
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `history`");
    }

    @Override // androidx.room.RoomDatabase
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override // androidx.room.RoomDatabase
    public final Map getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        hashMap.put(HistoryDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override // com.torravex.art.fantasy.data.HistoryDB
    public final HistoryDao historyDao() {
        // Fast path without locking once the DAO exists.
        if (this.historyDao != null) {
            return this.historyDao;
        }
        synchronized (this) {
            // Checked again under the lock, so two threads that both saw null still create only
            // one DAO.
            if (this.historyDao == null) {
                this.historyDao = new HistoryDao_Impl(this, 28);
            }
            return this.historyDao;
        }
    }
}
