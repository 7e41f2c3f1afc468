package t1;

import android.database.sqlite.SQLiteDatabase;

/**
 * Stand-in for the transport runtime's cleanUp function (the library is not served): deletes the
 * events stored before the threshold and answers how many went.
 */
public final class f implements storage.StoreFunction {
    public final j store;
    public final long thresholdMs;

    public f(j store, long thresholdMs) {
        this.store = store;
        this.thresholdMs = thresholdMs;
    }

    @Override
    public Object apply(Object database) {
        return ((SQLiteDatabase) database).delete("events", "timestamp_ms < ?",
                new String[]{String.valueOf(thresholdMs)});
    }
}
