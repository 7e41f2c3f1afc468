package app.time;

/**
 * Stand-in for the transport runtime's Clock under the app's name (the library is not served):
 * getTime() gives the clock's time in milliseconds. Also the shrunk v1.b_2.
 */
public interface Clock extends v1.b_2 {
    long getTime();
}
