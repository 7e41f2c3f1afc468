package n0;

import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;

/**
 * Stand-in for Room's RoomDatabase.Builder under its shrunk name: wraps the real builder.
 */
public final class p_2 {
    public final RoomDatabase.Builder builder;
    /** allowMainThreadQueries, applied in b() */
    public boolean j;

    public p_2(RoomDatabase.Builder builder) {
        this.builder = builder;
    }

    /** addMigrations */
    public final void a(Migration... migrations) {
        builder.addMigrations(migrations);
    }

    /** build */
    public final RoomDatabase b() {
        if (j) {
            builder.allowMainThreadQueries();
        }
        return builder.build();
    }
}
