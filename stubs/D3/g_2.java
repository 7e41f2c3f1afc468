package D3;

import kotlinx.coroutines.channels.Channel;

/**
 * Stand-in for kotlinx.coroutines' Channel.Factory under its shrunk name: b is the capacity a
 * BUFFERED channel gets (Channel.Factory's CHANNEL_DEFAULT_CAPACITY).
 */
public final class g_2 {
    public static final int b = Channel.Factory.getCHANNEL_DEFAULT_CAPACITY$kotlinx_coroutines_core();

    private g_2() {
    }
}
