package v;

/**
 * Stand-in for concurrent-futures' CallbackToFutureAdapter.Resolver under its shrunk name. The real
 * interface takes the library's own Completer, which only the library can make, so this one takes
 * the stand-in completer: b attaches it and returns a tag for debugging (or null).
 */
public interface i {
    Object b(h_2 completer) throws Exception;
}
