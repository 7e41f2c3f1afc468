package t;

import androidx.collection.SimpleArrayMap;

/**
 * Stand-in for androidx.collection's SimpleArrayMap under its shrunk name: the real class.
 */
public class j<K, V> extends SimpleArrayMap<K, V> {
}
