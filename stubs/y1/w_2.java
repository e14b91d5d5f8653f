// Stand-in for androidx.room.RoomDatabase under its R8 name (y1.w_2): hands each call on to the real Room database.
package y1;

import androidx.room.RoomDatabase;

public class w_2 {
    public final RoomDatabase room;

    public w_2(RoomDatabase room) {
        this.room = room;
    }

    /** assertNotMainThread */
    public void b() {
        room.assertNotMainThread();
    }

    /** beginTransaction */
    public void c() {
        room.beginTransaction();
    }

    /** setTransactionSuccessful */
    public void n() {
        room.setTransactionSuccessful();
    }

    /** endTransaction */
    public void j() {
        room.endTransaction();
    }
}
