package s1;

/**
 * Stand-in for the transport runtime's Uploader under its shrunk name (the library is not served):
 * i is its event store.
 */
public final class i {
    public final Object i;

    public i(Object store) {
        this.i = store;
    }
}
