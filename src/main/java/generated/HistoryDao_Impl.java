/*
 * Writes HistoryBean rows to the history table for Room. insert and delete both go through write,
 * which refuses the main thread and wraps a single statement in a transaction. insert binds the
 * bean into a six-column INSERT, while delete hands it to a HistoryDeleteUpdateAdapter built on
 * the same database. The column names must match the table SchemaCallback creates.
 */
package generated;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.ui.HistoryDeleteUpdateAdapter;

import com.torravex.art.fantasy.bean.HistoryBean;

import core.HistoryDao;

/**
 * Room's implementation of HistoryDao: the database and the insert, delete and update statements
 * of the history table.
 */
public final class HistoryDao_Impl implements HistoryDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<HistoryBean> insertAdapter;
    public final HistoryDeleteUpdateAdapter deleteAdapter;
    public final HistoryDeleteUpdateAdapter updateAdapter;

    public HistoryDao_Impl(RoomDatabase roomDatabase, int id) {
        this.database = roomDatabase;
        // OR ABORT makes a row whose uid already exists throw, so write's transaction ends without
        // success; a null uid lets SQLite pick the next autoincrement key.
        this.insertAdapter = new EntityInsertionAdapter<HistoryBean>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `history` (`uid`,`picUrl`,`time`,`propmt`,`style`,`image`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, HistoryBean bean) {
                // The same six columns, in the same order, as the update binds.
                if (bean.getUid() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, bean.getUid().intValue());
                }
                bindText(statement, 2, bean.getPicUrl());
                bindText(statement, 3, bean.getTime());
                bindText(statement, 4, bean.getPropmt());
                bindText(statement, 5, bean.getStyle());
                if (bean.getImage() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindBlob(6, bean.getImage());
                }
            }
        };
        // Both adapters are the same class, told apart only by the int passed with the database.
        this.deleteAdapter = new HistoryDeleteUpdateAdapter(database, 0);
        this.updateAdapter = new HistoryDeleteUpdateAdapter(database, 1);
    }

    /**
     * Every nullable text field goes through here, so a null is stored as SQL NULL instead of
     * reaching bindString.
     */
    static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    @Override
    public void insert(HistoryBean historyBean) {
        write(historyBean, true);
    }

    @Override
    public void delete(HistoryBean historyBean) {
        write(historyBean, false);
    }

    /** Runs the bean's insert, or its delete, in a transaction. */
    private void write(HistoryBean historyBean, boolean insert) {
        // Room throws IllegalStateException here when called on the main thread, unless the
        // database was built to allow it.
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            if (insert) {
                insertAdapter.insert(historyBean);
            } else {
                deleteAdapter.handle(historyBean);
            }
            // Reached only when the statement returned normally; if it threw, endTransaction in
            // finally rolls the work back and the exception still propagates.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
