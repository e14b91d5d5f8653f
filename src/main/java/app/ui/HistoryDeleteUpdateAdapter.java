/*
 * Supplies Room with the SQL and parameter binding to delete or update rows of the history table
 * from a HistoryBean. The kind chosen at construction fixes both the statement createQuery returns
 * and the placeholders bindHistory fills, so the two always agree. Kind 0 binds only the uid; any
 * other kind binds six columns and then the uid again for the WHERE clause.
 */
package app.ui;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torravex.art.fantasy.bean.HistoryBean;

public final class HistoryDeleteUpdateAdapter extends EntityDeletionOrUpdateAdapter<HistoryBean> {
    // 0 deletes a row by uid, any other value updates every column.
    public final int kind;

    public HistoryDeleteUpdateAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            case 0:
                return "DELETE FROM `history` WHERE `uid` = ?";
            default:
                // OR ABORT makes a constraint violation abort this statement and undo its changes.
                return "UPDATE OR ABORT `history` SET `uid` = ?,`picUrl` = ?,`time` = ?,`propmt` = ?,`style` = ?,`image` = ? WHERE `uid` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, HistoryBean bean) {
        // Both branches call bindHistory, which checks kind itself to pick the binding layout.
        switch (kind) {
            case 0:
                bindHistory(statement, bean);
                break;
            default:
                bindHistory(statement, bean);
                break;
        }
    }

    /**
     * Placeholder indexes are 1-based and follow the column order in createQuery's UPDATE text; a
     * null field binds SQL NULL.
     */
    public final void bindHistory(SupportSQLiteStatement statement, HistoryBean bean) {
        if (kind != 0) {
            if (bean.getUid() == null) {
                statement.bindNull(1);
            }
            else {
                // The uid is read through intValue and widened to long for bindLong.
                statement.bindLong(1, bean.getUid().intValue());
            }

            if (bean.getPicUrl() == null) {
                statement.bindNull(2);
            }
            else {
                statement.bindString(2, bean.getPicUrl());
            }

            if (bean.getTime() == null) {
                statement.bindNull(3);
            }
            else {
                statement.bindString(3, bean.getTime());
            }

            if (bean.getPropmt() == null) {
                statement.bindNull(4);
            }
            else {
                statement.bindString(4, bean.getPropmt());
            }

            if (bean.getStyle() == null) {
                statement.bindNull(5);
            }
            else {
                statement.bindString(5, bean.getStyle());
            }

            if (bean.getImage() == null) {
                statement.bindNull(6);
            }
            else {
                // The image is bound as a BLOB, since bindBlob takes the raw byte array.
                statement.bindBlob(6, bean.getImage());
            }

            // Placeholder 7 is the WHERE uid, so the row matched is the one whose uid is also
            // written into column 1; a null uid matches no row, because uid = NULL is never true
            // in SQL.
            if (bean.getUid() == null) {
                statement.bindNull(7);
            } else {
                statement.bindLong(7, bean.getUid().intValue());
            }
        } else {
            // The DELETE statement has a single placeholder, the uid in its WHERE clause.
            if (bean.getUid() == null) {
                statement.bindNull(1);
            } else {
                statement.bindLong(1, bean.getUid().intValue());
            }
        }
    }
}
