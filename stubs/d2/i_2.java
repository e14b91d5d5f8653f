// Stand-in for androidx.sqlite.db.SupportSQLiteStatement under its R8 name (d2.i_2): hands on to the real statement.
package d2;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class i_2 {
    public final SupportSQLiteStatement statement;

    public i_2(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    /** bindNull */
    public void u(int index) {
        statement.bindNull(index);
    }

    /** bindLong */
    public void H(int index, long value) {
        statement.bindLong(index, value);
    }

    /** bindString */
    public void m(int index, String value) {
        statement.bindString(index, value);
    }

    /** bindBlob */
    public void M(int index, byte[] value) {
        statement.bindBlob(index, value);
    }

    /** executeInsert */
    public long p() {
        return statement.executeInsert();
    }

    public int executeUpdateDelete() {
        return statement.executeUpdateDelete();
    }
}
