package n0;

import android.content.Context;

import androidx.room.Room;

/**
 * Stand-in for Room's Room under its shrunk name: hands on to the real class.
 */
public final class j {
    /** databaseBuilder */
    public static p_2 a(Context context, Class klass, String name) {
        return new p_2(Room.databaseBuilder(context, klass, name));
    }
}
