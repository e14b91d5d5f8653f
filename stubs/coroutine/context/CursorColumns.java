// Stand-in for androidx.room.util.CursorUtil under the name the history query uses: hands on to the real CursorUtil.
package coroutine.context;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

public final class CursorColumns {
    private CursorColumns() {
    }

    public static int indexOrThrow(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
