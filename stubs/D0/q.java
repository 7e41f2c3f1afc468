package D0;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the transport runtime's loadClientMetrics cursor function (the library is not
 * served): reads each dropped-event row into the map by log source and into the collector, and
 * answers the metrics.
 */
public final class q implements query.QueryFunction {
    public final t1.j store;
    public final Map<String, List<Object>> dropped;
    public final T2.f collector;
    public final int kind;

    public q(t1.j store, Map dropped, T2.f collector, int kind) {
        this.store = store;
        this.dropped = dropped;
        this.collector = collector;
        this.kind = kind;
    }

    /**
     * Rows stay raw three-value arrays instead of the library's built dropped-event records; store
     * and kind are never read.
     */
    @Override
    public Object apply(Object value) {
        Cursor cursor = (Cursor) value;
        while (cursor.moveToNext()) {
            String logSource = cursor.getString(0);
            Object[] entry = {logSource, cursor.getInt(1), cursor.getLong(2)};
            dropped.computeIfAbsent(logSource, key -> new ArrayList<>()).add(entry);
            collector.entries.add(entry);
        }
        return new p1.a_2(collector.entries);
    }
}
