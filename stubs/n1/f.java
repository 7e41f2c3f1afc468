package n1;

/**
 * Stand-in for the transport runtime's BackendRegistry under its shrunk name (the library is not
 * served): where the upload backends are looked up. Only its type is used here.
 */
public interface f {
}
