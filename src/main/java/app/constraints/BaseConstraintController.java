/*
 * Base for constraint controllers: a subclass supplies matchesWorkSpec, isStateConstrained and
 * getStateCount, and this class combines them with the tracker's current state. A work spec counts
 * as constrained only when it matches and that state fails the subclass's check.
 */
package app.constraints;

import app.coroutines.EmptyContext;
import app.flows.ConstraintFlow;
import app.helpers.TrackerConfig;
import app.trackers.ConstraintTracker;
import app.workspec.WorkSpec;

public abstract class BaseConstraintController implements ConstraintsController {
    public final ConstraintTracker tracker;

    public BaseConstraintController(ConstraintTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final boolean isConstrained(WorkSpec workSpec) {
        // Short-circuits, so the tracker's current state is read only for work specs that match.
        return matchesWorkSpec(workSpec) && isStateConstrained(tracker.getCurrentState());
    }

    public abstract boolean isStateConstrained(Object state);

    public abstract int getStateCount();

    @Override
    public final ConstraintFlow track(TrackerConfig constraints) {
        ConstraintFlowBody flowBody = new ConstraintFlowBody(this, null);
        return new ConstraintFlow(flowBody, EmptyContext.INSTANCE, -2, 1);
    }
}
