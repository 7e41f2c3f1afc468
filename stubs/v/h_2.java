package v;

/**
 * Stand-in for concurrent-futures' CallbackToFutureAdapter.Completer under its shrunk name (the real
 * one has a package-private constructor): a is the tag, b the future it completes, c the future
 * that tells of cancellation.
 */
public final class h_2 {
    public Object a;
    public k_2 b;
    public m_2 c;
}
