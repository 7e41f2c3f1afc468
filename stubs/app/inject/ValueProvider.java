package app.inject;

/**
 * Stand-in for Dagger's Provider under the app's name: the same interface as f3.a_2 (its get()).
 */
public interface ValueProvider extends f3.a_2 {
}
