package c;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.LifecycleObserver;

/**
 * Stand-in for AndroidX's ComponentActivity under its shrunk name. z is the static the shrunk code
 * reads to have the class initialized (its value is not used); h_3 is the activity's lifecycle,
 * whose a adds an observer.
 */
public class l_2 extends ComponentActivity {
    public static int z;

    public final LifecycleHolder h_3 = new LifecycleHolder(this);

    /** The activity's lifecycle (getLifecycle()). */
    public static final class LifecycleHolder {
        private final ComponentActivity activity;

        LifecycleHolder(ComponentActivity activity) {
            this.activity = activity;
        }

        /** addObserver */
        public void a(LifecycleObserver observer) {
            activity.getLifecycle().addObserver(observer);
        }
    }
}
