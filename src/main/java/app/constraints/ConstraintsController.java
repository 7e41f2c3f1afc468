/*
 * Contract for deciding whether a work spec is held back by a constraint, and for exposing that
 * constraint's changes as a flow.
 */
package app.constraints;

import app.flows.ConstraintFlow;
import app.helpers.TrackerConfig;
import app.workspec.WorkSpec;

public interface ConstraintsController {
    boolean isConstrained(WorkSpec workSpec);

    boolean matchesWorkSpec(WorkSpec workSpec);

    ConstraintFlow track(TrackerConfig constraints);
}
