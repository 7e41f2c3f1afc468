package D3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.channels.BufferedChannel;
import kotlinx.coroutines.channels.Channel;

/**
 * Stand-in for kotlinx.coroutines' BufferedChannel under its shrunk name (only DragHelperBase's
 * merged createChannel builds it): wraps the real channel, which {@link #channel} hands out.
 */
public class d_2 {
    public final Channel<Object> channel;

    /** BufferedChannel(capacity, onUndeliveredElement). */
    public d_2(int capacity, Function1<Object, Unit> onUndeliveredElement) {
        this(new BufferedChannel<>(capacity, onUndeliveredElement));
    }

    protected d_2(Channel<Object> channel) {
        this.channel = channel;
    }
}
