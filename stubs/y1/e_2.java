// Stand-in for Room's statement adapters (androidx.room.SharedSQLiteStatement / EntityInsertionAdapter /
// EntityDeletionOrUpdateAdapter) under their R8 name (y1.e_2): the real SharedSQLiteStatement does the work.
package y1;

import androidx.room.SharedSQLiteStatement;

import d2.i_2;

public abstract class e_2 extends SharedSQLiteStatement {

    public e_2(w_2 database, int kind) {
        super(database.room);
    }

    /** createQuery */
    public abstract String m();

    /** bind */
    public abstract void t(i_2 statement, Object value);

    @Override
    protected final String createQuery() {
        return m();
    }

    /** acquire */
    public final i_2 c() {
        return new i_2(acquire());
    }

    /** release */
    public final void q(i_2 statement) {
        release(statement.statement);
    }
}
