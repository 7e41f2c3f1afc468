package s1;

/**
 * Stand-in for the transport runtime's SchedulerConfig under its shrunk name (the library is not
 * served): the upload retry settings. Only its type is used here.
 */
public abstract class a_2 {
}
