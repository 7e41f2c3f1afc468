/*
 * Robolectric test that WrappedTarget of kind 5, given a CoordinatorLayout, passes the window
 * insets on to its child's Behavior and returns the insets that Behavior sends back.
 */
package app.actions2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import views.InsetsCompat;

@RunWith(RobolectricTestRunner.class)
public class WrappedTargetTest {
    @Test
    public void coordinatorHandsWindowInsetsToChildBehaviors() {
        Context context = RuntimeEnvironment.getApplication();
        CoordinatorLayout layout = new CoordinatorLayout(context);
        List<WindowInsetsCompat> seen = new ArrayList<>();
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(-1, -1);
        // The behavior records every insets object it receives and returns them with the system
        // window part consumed, so the result shows whether its return value reached the caller.
        params.setBehavior(new CoordinatorLayout.Behavior<View>() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(CoordinatorLayout parent, View child, WindowInsetsCompat insets) {
                seen.add(insets);
                return insets.consumeSystemWindowInsets();
            }
        });
        View child = new View(context);
        // CoordinatorLayout only hands insets to a child's Behavior when that child fits system
        // windows; without this flag seen would stay empty.
        child.setFitsSystemWindows(true);
        layout.addView(child, params);
        // A 24-pixel top inset gives a non-empty value, so consuming it makes a visible
        // difference.
        WindowInsetsCompat insets = new WindowInsetsCompat.Builder().setSystemWindowInsets(Insets.of(0, 24, 0, 0)).build();

        InsetsCompat result = new WrappedTarget(5, layout).onApplyInsets(layout, new InsetsCompat(insets));

        // Exactly one delivery, and it carries the same insets that went in.
        assertEquals(List.of(insets), seen);
        assertTrue(result.insets.isConsumed());
    }
}
