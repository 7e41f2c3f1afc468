package com.google.android.material.behavior;

/**
 * Reads a SwipeDismissBehavior's swipe direction, which Material keeps package-private and offers
 * no getter for (the shrunk code read the field directly).
 */
public final class SwipeDirections {
    private SwipeDirections() {
    }

    public static int of(SwipeDismissBehavior<?> behavior) {
        return behavior.swipeDirection;
    }
}
