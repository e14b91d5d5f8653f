/*
 * Room database type with one abstract accessor for the history DAO, which HistoryDB_Impl
 * supplies.
 */
package com.torravex.art.fantasy.data;

import androidx.room.RoomDatabase;

import core.HistoryDao;

public abstract class HistoryDB extends RoomDatabase {

    public abstract HistoryDao historyDao();
}
