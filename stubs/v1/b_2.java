package v1;

/**
 * Stand-in for the transport runtime's Clock under its shrunk name (the library is not served).
 * Its getTime() is called under the app's name, app.time.Clock, which extends this interface.
 */
public interface b_2 {
}
