package app.constraintstate;

/**
 * Stand-in for WorkManager's ConstraintsState.ConstraintsNotMet (later WorkManager versions):
 * the constraint is not met; reason is the stop reason the controller gives.
 */
public final class ConstrainedState extends ConstraintState {
    public final int reason;

    public ConstrainedState(int reason) {
        this.reason = reason;
    }
}
