/*
 * Simulates a cold start and reports what the launcher activity's window displays. It prints to
 * standard output instead of asserting, so a failure while starting the activity is shown, not
 * turned into a failed run.
 */
package com.taldenex.todo;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.startup.InitializationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command (mvn -q test -Pstart), not a test: does the system's part first (creates the
 * manifest's androidx.startup InitializationProvider, which starts WorkManager), then starts the
 * launcher activity as the home screen does, with the launcher intent, and prints the texts its
 * window shows, or the exception that stops it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Robolectric.setupContentProvider(InitializationProvider.class, "com.taldenex.todo.androidx-startup");
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The first activity that answers the launcher intent is used. If there is none, get(0)
        // throws before the try and the run itself fails.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
        // Naming the resolved class makes the intent explicit while keeping the launcher action
        // and category the activity will read.
        launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        launcher.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        System.out.println("Starting " + info.activityInfo.name);
        try {
            Class<? extends Activity> activityClass = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
            // Robolectric's setup drives the activity through create, start, post-create, resume
            // and visible, so the window's views exist before printing.
            Activity activity = Robolectric.buildActivity(activityClass, launcher).setup().get();
            System.out.println("The window shows:");
            print(activity.getWindow().getDecorView());
        } catch (Throwable stopped) {
            System.out.println("Stopped by:");
            stopped.printStackTrace(System.out);
        }
    }

    /**
     * Walks the view tree depth first, printing the text of each non-empty TextView, Buttons and
     * EditTexts included. A view that is not VISIBLE is skipped along with all of its children.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
