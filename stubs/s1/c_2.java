package s1;

import android.content.Context;

/**
 * Stand-in for the transport runtime's JobInfoScheduler under its shrunk name (the library is not
 * served): the work scheduler that would start upload jobs; it keeps its context, event store and
 * config.
 */
public final class c_2 {
    public final Context context;
    public final t1.d_2 eventStore;
    public final a_2 config;

    public c_2(Context context, t1.d_2 eventStore, a_2 config) {
        this.context = context;
        this.eventStore = eventStore;
        this.config = config;
    }
}
