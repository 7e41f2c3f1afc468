package o0;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Stand-in for Room's Migration under its shrunk name: the real class, whose migrate calls the
 * subclass's a().
 */
public abstract class a_2 extends Migration {
    public a_2(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    /** migrate */
    public abstract void a(s0.c_2 database);

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        a(new s0.c_2(database));
    }
}
