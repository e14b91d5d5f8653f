package generated;

import androidx.room.RoomDatabase;

import app.ui.HistoryDeleteUpdateAdapter;

import com.torravex.art.fantasy.bean.HistoryBean;

import core.HistoryDao;

import d2.i_2;

import sql.SqlDatabase;

import y1.e_2;

/**
 * Room's implementation of HistoryDao: the database and the insert, delete and update statements
 * of the history table.
 */
public final class HistoryDao_Impl implements HistoryDao {
    public final SqlDatabase database;
    public final e_2 insertAdapter;
    public final HistoryDeleteUpdateAdapter deleteAdapter;
    public final HistoryDeleteUpdateAdapter updateAdapter;

    public HistoryDao_Impl(RoomDatabase roomDatabase, int id) {
        this.database = new SqlDatabase(roomDatabase);
        this.insertAdapter = new e_2(database, 1) {
            @Override
            public String m() {
                return "INSERT OR ABORT INTO `history` (`uid`,`picUrl`,`time`,`propmt`,`style`,`image`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void t(i_2 statement, Object value) {
                // The same six columns, in the same order, as the update binds.
                HistoryBean bean = (HistoryBean) value;
                if (bean.getUid() == null) {
                    statement.u(1);
                } else {
                    statement.H(1, bean.getUid().intValue());
                }
                bindText(statement, 2, bean.getPicUrl());
                bindText(statement, 3, bean.getTime());
                bindText(statement, 4, bean.getPropmt());
                bindText(statement, 5, bean.getStyle());
                if (bean.getImage() == null) {
                    statement.u(6);
                } else {
                    statement.M(6, bean.getImage());
                }
            }
        };
        this.deleteAdapter = new HistoryDeleteUpdateAdapter(database, 0);
        this.updateAdapter = new HistoryDeleteUpdateAdapter(database, 1);
    }

    static void bindText(i_2 statement, int index, String value) {
        if (value == null) {
            statement.u(index);
        } else {
            statement.m(index, value);
        }
    }

    @Override
    public void insert(HistoryBean historyBean) {
        write(insertAdapter, historyBean, true);
    }

    @Override
    public void delete(HistoryBean historyBean) {
        write(deleteAdapter, historyBean, false);
    }

    /** Runs one adapter's statement for the bean in a transaction: an insert, or an update/delete. */
    private void write(e_2 adapter, HistoryBean historyBean, boolean insert) {
        database.b();
        database.c();
        try {
            i_2 statement = adapter.c();
            try {
                adapter.t(statement, historyBean);
                if (insert) {
                    statement.p();
                } else {
                    statement.executeUpdateDelete();
                }
            } finally {
                adapter.q(statement);
            }
            database.n();
        } finally {
            database.j();
        }
    }
}
