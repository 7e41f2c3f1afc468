package D3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.ConflatedBufferedChannel;

/**
 * Stand-in for kotlinx.coroutines' ConflatedBufferedChannel under its shrunk name: wraps the real
 * one. The overflow policy comes as the shrinker's unboxed enum, ordinal + 1 (1 SUSPEND,
 * 2 DROP_OLDEST, 3 DROP_LATEST).
 */
public class o_2 extends d_2 {
    public o_2(int capacity, int onBufferOverflow, Function1<Object, Unit> onUndeliveredElement) {
        // An overflow code outside 1 to 3 throws ArrayIndexOutOfBoundsException here, before the
        // real constructor runs.
        super(new ConflatedBufferedChannel<>(capacity, BufferOverflow.values()[onBufferOverflow - 1],
                onUndeliveredElement));
    }
}
