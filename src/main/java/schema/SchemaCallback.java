/*
 * Gives RoomOpenHelper the DDL for the single history table; onCreate and onOpen add no work of
 * their own.
 */
package schema;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Room's schema delegate for HistoryDB: creates and drops the history table whose columns the
 * history statements bind and the history query reads.
 */
public final class SchemaCallback extends RoomOpenHelper.Delegate {
    public SchemaCallback(RoomDatabase database, int version, int id) {
        // RoomOpenHelper writes the identity hash itself after createAllTables.
        super(version);
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // IF NOT EXISTS leaves an existing table as it is on a repeated call; AUTOINCREMENT gives
        // a row inserted with a null uid a key larger than any used before, so a deleted entry's
        // key is not handed out again.
        db.execSQL("CREATE TABLE IF NOT EXISTS `history` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT, `picUrl` TEXT, `time` TEXT, `propmt` TEXT, `style` TEXT, `image` BLOB)");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `history`");
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
    }
}
