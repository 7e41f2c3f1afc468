package P3;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.check.HabitHistoryDao;

/**
 * Stand-in for okhttp's Request under its shrunk name (okhttp is not served): made from a
 * Request.Builder, which is app.check.HabitHistoryDao kind 3 (database the URL, fragments the method,
 * queue the headers builder, store the tags). The request keeps copies, so later builder changes
 * do not reach it.
 */
public final class v_2 {
    public final p_2 url;
    public final String method;
    public final List<String> headers;
    public final Map<Object, Object> tags;

    public v_2(HabitHistoryDao builder) {
        this.url = (p_2) builder.database;
        this.method = (String) builder.fragments;
        this.headers = Collections.unmodifiableList(new ArrayList<>(((m_2) builder.queue).namesAndValues));
        this.tags = Collections.unmodifiableMap(new LinkedHashMap<>((Map<Object, Object>) builder.store));
    }
}
