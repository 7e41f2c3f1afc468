package observers;

/**
 * Stand-in for the stateless singleton that a library class keeps as its only instance (the
 * shrinker folded it into WrappedTarget kind 15, which nothing creates).
 */
public enum DefaultInstance {
    INSTANCE
}
