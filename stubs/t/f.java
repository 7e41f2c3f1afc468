package t;

import androidx.collection.ArrayMap;

/**
 * Stand-in for androidx.collection's ArrayMap under its shrunk name: the real class.
 */
public class f<K, V> extends ArrayMap<K, V> {
}
