package M0;

/**
 * Stand-in for okhttp's RequestBody under its shrunk name (okhttp is not served): a request's
 * body. Only its type is used here.
 */
public abstract class f {
}
