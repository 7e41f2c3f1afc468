package J0;

import androidx.work.impl.constraints.ConstraintListener;

/**
 * Stand-in for WorkManager's ConstraintListener under its shrunk name: a hands the new state on to
 * onConstraintChanged.
 */
public interface a_2 extends ConstraintListener<Object> {
    default void a(Object newValue) {
        onConstraintChanged(newValue);
    }
}
