package f3;

/**
 * Stand-in for Dagger's Provider (javax.inject.Provider) under its shrunk name (the library is not
 * served): get() gives the value it provides. app.inject.ValueProvider is the same interface under
 * the app's name and extends this one.
 */
public interface a_2 {
    Object get();
}
