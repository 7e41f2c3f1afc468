package S3;

import androidx.room.DatabaseConfiguration;

/**
 * Stand-in for Room's DatabaseConfiguration under its shrunk name: wraps the real one, with its
 * context (f), name (g) and open-helper factory (h) under the shrunk field names.
 */
public final class g_2 {
    public final DatabaseConfiguration configuration;
    public final Object f;
    public final Object g;
    public final Object h;

    public g_2(DatabaseConfiguration configuration) {
        this.configuration = configuration;
        this.f = configuration.context;
        this.g = configuration.name;
        this.h = new r0.b_2(configuration.sqliteOpenHelperFactory);
    }
}
