package s0;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Stand-in for androidx.sqlite's SupportSQLiteDatabase under its shrunk name: wraps the real one.
 */
public final class c_2 {
    public final SupportSQLiteDatabase database;

    public c_2(SupportSQLiteDatabase database) {
        this.database = database;
    }

    /** execSQL */
    public final void q(String sql) {
        database.execSQL(sql);
    }

    /** getVersion */
    public final int s() {
        return database.getVersion();
    }
}
