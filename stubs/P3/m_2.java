package P3;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for okhttp's Headers.Builder under its shrunk name (okhttp is not served), a class the
 * shrinker merged with others: kind 0 is the header builder, the only kind used. c adds one
 * "name: value" line; namesAndValues holds the names and values in turn.
 */
public final class m_2 {
    public final int kind;
    public final List<String> namesAndValues = new ArrayList<>(20);

    public m_2(int kind) {
        this.kind = kind;
    }

    /** add(line): the name is what comes before the first ':', trimmed; the value what follows, trimmed. */
    public m_2 c(String line) {
        int index = line.indexOf(':');
        if (index == -1) {
            throw new IllegalArgumentException("Unexpected header: " + line);
        }
        String name = line.substring(0, index).trim();
        if (name.isEmpty()) {
            throw new IllegalArgumentException("name is empty");
        }
        // Only an empty name is refused here, unlike okhttp, which also rejects names and values
        // holding control or non-ASCII characters.
        namesAndValues.add(name);
        namesAndValues.add(line.substring(index + 1).trim());
        return this;
    }
}
