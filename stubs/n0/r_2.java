package n0;

import androidx.room.RoomSQLiteQuery;

/**
 * Stand-in for Room's RoomSQLiteQuery under its shrunk name: wraps the real (final) class.
 */
public final class r_2 {
    public final RoomSQLiteQuery query;

    private r_2(RoomSQLiteQuery query) {
        this.query = query;
    }

    /** acquire */
    public static r_2 b(String sql, int argumentCount) {
        return new r_2(RoomSQLiteQuery.acquire(sql, argumentCount));
    }

    /** bindLong */
    public final void l(int index, long value) {
        query.bindLong(index, value);
    }

    /** bindNull */
    public final void u(int index) {
        query.bindNull(index);
    }

    /** bindString, value first */
    public final void v(String value, int index) {
        query.bindString(index, value);
    }

    /** release */
    public final void m() {
        query.release();
    }
}
