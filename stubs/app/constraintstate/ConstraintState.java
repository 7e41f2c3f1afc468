package app.constraintstate;

/**
 * Stand-in for WorkManager's ConstraintsState (a sealed class of later WorkManager versions; 2.8.1
 * has none): either UnconstrainedState (constraints met) or ConstrainedState (not met, with the
 * stop reason).
 */
public abstract class ConstraintState {
    ConstraintState() {
    }
}
