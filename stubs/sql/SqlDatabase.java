// Stand-in for androidx.room.RoomDatabase under the name the history query uses (sql.SqlDatabase); the same wrapper as
// y1.w_2, handing on to the real Room database.
package sql;

import androidx.room.RoomDatabase;

import y1.w_2;

public final class SqlDatabase extends w_2 {

    public SqlDatabase(RoomDatabase room) {
        super(room);
    }

    /** assertNotSuspendingTransaction */
    public void beforeQuery() {
        room.assertNotSuspendingTransaction();
    }
}
