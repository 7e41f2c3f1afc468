package m1;

/**
 * Stand-in for the transport runtime's TransportContext (the library is not served): a backend
 * name, a priority and extras; a() starts a builder.
 */
public final class i {
    public final String backendName;
    public final int priority;
    public final byte[] extras;

    public i(String backendName, int priority, byte[] extras) {
        this.backendName = backendName;
        this.priority = priority;
        this.extras = extras;
    }

    public static M0.m_2 a() {
        return new M0.m_2();
    }
}
