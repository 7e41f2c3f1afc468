package M0;

/**
 * Stand-in for the transport runtime's TransportContext.Builder (the library is not served):
 * x sets the backend name, j_2 the priority, i_2 the extras; g builds the context.
 */
public final class m_2 {
    public String backendName;
    public int j_2;
    public byte[] i_2;

    public m_2 x(String backendName) {
        this.backendName = backendName;
        return this;
    }

    /**
     * Builds even when no backend name was set; the library's builder throws IllegalStateException
     * when it is missing.
     */
    public m1.i g() {
        return new m1.i(backendName, j_2, i_2);
    }
}
