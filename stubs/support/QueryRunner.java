// Stand-in for androidx.room.util.DBUtil.query under the name the history query uses: hands on to the real DBUtil.
package support;

import android.database.Cursor;

import androidx.room.util.DBUtil;

import sql.SqlDatabase;
import sql.SqlQuery;

public final class QueryRunner {
    private QueryRunner() {
    }

    public static Cursor query(SqlDatabase database, SqlQuery query) {
        return DBUtil.query(database.room, query.query, false, null);
    }
}
