package t1;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Stand-in for the transport runtime's SQLiteEventStore (the library is not served): a() the
 * writable database, i its clock, k its config; I maps a cursor through a function and closes it;
 * e runs a function on the database.
 */
public final class j {
    public final SQLiteOpenHelper helper;
    public final Clock i;
    public final Config k;

    public j(SQLiteOpenHelper helper, Clock clock, Config config) {
        this.helper = helper;
        this.i = clock;
        this.k = config;
    }

    public SQLiteDatabase a() {
        return helper.getWritableDatabase();
    }

    public static Object I(Cursor cursor, query.QueryFunction function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    public Object e(storage.StoreFunction function) {
        return function.apply(a());
    }

    /** The store's wall clock. */
    public interface Clock {
        long a();
    }

    /** The store's config; d is how long events are kept, in milliseconds. */
    public static final class Config {
        public final long d;

        public Config(long d) {
            this.d = d;
        }
    }
}
