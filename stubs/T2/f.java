package T2;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the transport runtime's ClientMetrics builder (the library is not served): collects
 * the dropped-event counts read from the store.
 */
public final class f {
    public final int kind;
    public final List<Object> entries = new ArrayList<>();

    public f(int kind) {
        this.kind = kind;
    }
}
