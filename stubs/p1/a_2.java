package p1;

import java.util.List;

/**
 * Stand-in for the transport runtime's ClientMetrics (the library is not served): the dropped-event
 * counts of one upload.
 */
public final class a_2 {
    public final List<Object> logSourceMetrics;

    public a_2(List<Object> logSourceMetrics) {
        this.logSourceMetrics = logSourceMetrics;
    }
}
