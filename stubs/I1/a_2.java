package I1;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

/**
 * Stand-in for a shrunk class that R8 merged from several libraries' static helpers; each member
 * hands on to the real one it names.
 */
public final class a_2 {
    /** Room's CursorUtil.getColumnIndexOrThrow */
    public static int m(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
