package v;

/**
 * Stand-in for concurrent-futures' CallbackToFutureAdapter.SafeFuture (package-private there) under
 * its shrunk name: holds its completer and the resolvable future i that carries the result.
 */
public final class k_2 {
    public final h_2 completer;
    public final m_2 i = new m_2();

    public k_2(h_2 completer) {
        this.completer = completer;
    }
}
