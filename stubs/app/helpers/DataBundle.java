package app.helpers;

import androidx.work.Data;

import java.util.Map;

/**
 * Stand-in for WorkManager's Data (androidx.work.Data) under the app's name. The real class is
 * final, so this wraps one: values is its key-value map (Data.getKeyValueMap()).
 */
public final class DataBundle {
    public final Data data;
    public final Map<String, Object> values;

    public DataBundle(Data data) {
        this.data = data;
        this.values = data.getKeyValueMap();
    }
}
