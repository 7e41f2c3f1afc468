package s0;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Stand-in for androidx.sqlite's SupportSQLiteStatement under its shrunk name: wraps the real one.
 */
public final class j {
    public final SupportSQLiteStatement statement;

    public j(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    /** bindLong */
    public final void l(int index, long value) {
        statement.bindLong(index, value);
    }

    /** bindNull */
    public final void u(int index) {
        statement.bindNull(index);
    }

    /** bindString, value first */
    public final void v(String value, int index) {
        statement.bindString(index, value);
    }

    /** executeUpdateDelete */
    public final int b() {
        return statement.executeUpdateDelete();
    }
}
