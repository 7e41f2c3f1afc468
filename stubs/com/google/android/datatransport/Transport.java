package com.google.android.datatransport;

/**
 * Stand-in for the transport runtime's Transport (the library is not served here): where log
 * events are sent.
 */
public interface Transport {
    /**
     * Only send with a LogEvent is declared, whereas the runtime's Transport also has schedule.
     */
    void send(events.LogEvent event);
}
