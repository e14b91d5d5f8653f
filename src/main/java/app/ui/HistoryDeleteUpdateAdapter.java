package app.ui;

import com.torravex.art.fantasy.bean.HistoryBean;

import d2.i_2;

import y1.e_2;
import y1.w_2;

/**
 * kind is fixed at construction and selects both the SQL and the binding, which must agree on
 * placeholder count.
 */
public final class HistoryDeleteUpdateAdapter extends e_2 {
    // 0 deletes a row by uid, any other value updates every column.
    public final int kind;

    public HistoryDeleteUpdateAdapter(w_2 database, int kind) {
        super(database, 0);
        this.kind = kind;
    }

    @Override
    public final String m() {
        // UPDATE placeholders follow the column list, then uid again for WHERE; bindHistory relies
        // on this order.
        switch (kind) {
            case 0:
                return "DELETE FROM `history` WHERE `uid` = ?";
            default:
                return "UPDATE OR ABORT `history` SET `uid` = ?,`picUrl` = ?,`time` = ?,`propmt` = ?,`style` = ?,`image` = ? WHERE `uid` = ?";
        }
    }

    @Override
    public final void t(i_2 statement, Object value) {
        HistoryBean bean = (HistoryBean) value;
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
     * Null fields bind as SQL NULL. In the update, uid fills both placeholder 1 and 7, so a null
     * uid makes WHERE uid = NULL match no row.
     */
    public final void bindHistory(i_2 statement, HistoryBean bean) {
        if (kind != 0) {
            if (bean.getUid() == null) {
                statement.u(1);
            }
            else {
                statement.H(1, bean.getUid().intValue());
            }

            if (bean.getPicUrl() == null) {
                statement.u(2);
            }
            else {
                statement.m(2, bean.getPicUrl());
            }

            if (bean.getTime() == null) {
                statement.u(3);
            }
            else {
                statement.m(3, bean.getTime());
            }

            if (bean.getPropmt() == null) {
                statement.u(4);
            }
            else {
                statement.m(4, bean.getPropmt());
            }

            if (bean.getStyle() == null) {
                statement.u(5);
            }
            else {
                statement.m(5, bean.getStyle());
            }

            if (bean.getImage() == null) {
                statement.u(6);
            }
            else {
                statement.M(6, bean.getImage());
            }

            if (bean.getUid() == null) {
                statement.u(7);
            } else {
                statement.H(7, bean.getUid().intValue());
            }
        } else {
            // Delete binds only the uid, to its single placeholder.
            if (bean.getUid() == null) {
                statement.u(1);
            } else {
                statement.H(1, bean.getUid().intValue());
            }
        }
    }
}
