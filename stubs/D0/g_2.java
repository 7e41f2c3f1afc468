package D0;

import androidx.work.Data;

import java.util.Map;

/**
 * Stand-in for WorkManager's Data (a final class) under its shrunk name: wraps a real one; a is
 * its key-value map (Data.getKeyValueMap()).
 */
public final class g_2 {
    public final Data data;
    public final Map<String, Object> a;

    public g_2(Data data) {
        this.data = data;
        this.a = data.getKeyValueMap();
    }
}
