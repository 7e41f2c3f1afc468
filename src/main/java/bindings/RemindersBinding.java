/*
 * Groups RemindersActivity's views in one immutable holder whose constructor stores each reference
 * unchanged. root is the top-level LinearLayout, and the other fields follow the activity's lookup
 * order.
 */
package bindings;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

/**
 * Views of RemindersActivity's layout, in the order the activity looks them up.
 */
public final class RemindersBinding {
    public final LinearLayout root;
    public final TextView dailyTimeText;
    public final SwitchCompat allSwitch;
    public final SwitchCompat dailySwitch;
    public final SwitchCompat habitsSwitch;
    public final SwitchCompat projectsSwitch;
    public final Toolbar toolbar;
    public final TextView dailyLabel;

    /**
     * Four parameters are SwitchCompat and two are TextView, so swapping two of the same type
     * compiles but binds the wrong view; keep the order of the fields.
     */
    public RemindersBinding(LinearLayout root, TextView dailyTimeText, SwitchCompat allSwitch,
            SwitchCompat dailySwitch, SwitchCompat habitsSwitch, SwitchCompat projectsSwitch,
            Toolbar toolbar, TextView dailyLabel) {
        this.root = root;
        this.dailyTimeText = dailyTimeText;
        this.allSwitch = allSwitch;
        this.dailySwitch = dailySwitch;
        this.habitsSwitch = habitsSwitch;
        this.projectsSwitch = projectsSwitch;
        this.toolbar = toolbar;
        this.dailyLabel = dailyLabel;
    }
}
