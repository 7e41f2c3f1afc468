package P;

import androidx.core.util.Pools;

/**
 * Stand-in for AndroidX core's Pools.SimplePool under its shrunk name: the real class, holding at
 * most maxPoolSize instances.
 */
public class c_2<T> extends Pools.SimplePool<T> {
    public c_2(int maxPoolSize) {
        super(maxPoolSize);
    }
}
