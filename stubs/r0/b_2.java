package r0;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Stand-in for androidx.sqlite's SupportSQLiteOpenHelper.Factory under its shrunk name: wraps the
 * real factory.
 */
public final class b_2 {
    public final SupportSQLiteOpenHelper.Factory factory;

    public b_2(SupportSQLiteOpenHelper.Factory factory) {
        this.factory = factory;
    }

    /** create */
    public final c_2 c(a_2 configuration) {
        return new c_2(factory.create(configuration.configuration));
    }
}
