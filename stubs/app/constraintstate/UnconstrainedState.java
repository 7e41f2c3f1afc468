package app.constraintstate;

/**
 * Stand-in for WorkManager's ConstraintsState.ConstraintsMet (later WorkManager versions): the one
 * shared "constraint met" value.
 */
public final class UnconstrainedState extends ConstraintState {
    public static final UnconstrainedState INSTANCE = new UnconstrainedState();

    private UnconstrainedState() {
    }
}
