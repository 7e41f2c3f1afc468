package t;

import androidx.collection.LongSparseArray;

/**
 * Stand-in for androidx.collection's LongSparseArray under its shrunk name: the real class.
 */
public class h_2<E> extends LongSparseArray<E> {
}
