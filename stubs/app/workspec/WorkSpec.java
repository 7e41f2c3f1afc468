package app.workspec;

import app.helpers.TrackerConfig;

/**
 * Stand-in for WorkManager's WorkSpec (androidx.work.impl.model.WorkSpec) under the app's name:
 * wraps one real work spec; constraints are its constraints.
 */
public final class WorkSpec {
    public final androidx.work.impl.model.WorkSpec spec;
    public final TrackerConfig constraints;

    public WorkSpec(androidx.work.impl.model.WorkSpec spec) {
        this.spec = spec;
        this.constraints = new TrackerConfig(spec.constraints);
    }
}
