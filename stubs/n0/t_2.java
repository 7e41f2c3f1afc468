package n0;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Stand-in for Room's SharedSQLiteStatement under its shrunk name: extends the real class and
 * hands a() and d() on to acquire and release.
 */
public abstract class t_2 extends SharedSQLiteStatement {
    public t_2(RoomDatabase database) {
        super(database);
    }

    /** acquire */
    public final s0.j a() {
        return new s0.j(acquire());
    }

    /** release */
    public final void d(s0.j statement) {
        release(statement.statement);
    }
}
