/*
 * Drives two of CustomizeActivity's settings through their click listeners. Picking an app icon
 * must leave exactly one launcher entry enabled and store the choice under appIconId. Confirming a
 * font size must save it, show it and close only the font-size dialog. Each test builds the
 * activity without running its lifecycle. It then fills in by hand the fields the listeners read,
 * so the listeners meet the state they expect.
 */
package com.taldenex.todo.Activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.TextView;

import app.check.CheckDao;
import app.ui.listeners.DialogButtonListener;
import app.ui.listeners.SelectionClickListener;

import bindings.ActivityCustomizeBinding;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomizeActivityTest {
    /**
     * Asks the package manager which of this app's activities answer the launcher intent. The
     * result is the class names of the enabled launcher entries; disabled components are not
     * returned.
     */
    private static List<String> launcherEntries(CustomizeActivity activity) {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(activity.getPackageName());
        List<String> names = new ArrayList<>();
        for (ResolveInfo info : activity.getPackageManager().queryIntentActivities(launcher, 0)) {
            names.add(info.activityInfo.name);
        }
        return names;
    }

    @Test
    public void appIconSwitchesTheLauncherEntry() {
        // onCreate stops at the preset colours hidden behind NPFog.d before it builds the icon
        // switcher, so the switcher is built here as onCreate builds it.
        CustomizeActivity activity = Robolectric.buildActivity(CustomizeActivity.class).get();
        // The listeners write through prefs and prefsEditor, so both must point at the appTheme
        // file the assertions read back.
        activity.prefs = activity.getSharedPreferences("appTheme", 0);
        activity.prefsEditor = activity.prefs.edit();
        activity.appIconConfig = new CheckDao();
        activity.appIconConfig.database = activity;
        ComponentName main = new ComponentName(activity, MainActivity.class);
        // There is one component per entry of APP_ICONS. Index 0 is MainActivity itself and index
        // i is MainActivity + "Icon" + i; for example, index 2 gives MainActivityIcon2.
        ComponentName[] icons = new ComponentName[CustomizeActivity.APP_ICONS.length];
        for (int i = 0; i < icons.length; i++) {
            icons[i] = i == 0 ? main : new ComponentName(activity.getPackageName(), MainActivity.class.getName() + "Icon" + i);
        }
        activity.appIconConfig.__insertAdapterOfTaskItem = main;
        activity.appIconConfig.__deleteAdapterOfTaskItem = main;
        activity.appIconConfig.__updateAdapterOfTaskItem = icons;
        activity.appIconConfig.__preparedStmtOfDeleteAll = main;
        // Before any click only MainActivity is listed, so every Icon alias starts out disabled.
        assertEquals(List.of(MainActivity.class.getName()), launcherEntries(activity));

        // The listener built with 2 selects the alias for index 2. That alias must become the only
        // launcher entry, and 2 must be stored.
        new SelectionClickListener(activity, 2, 0).onClick(null);
        assertEquals(List.of(MainActivity.class.getName() + "Icon2"), launcherEntries(activity));
        assertEquals(2, activity.prefs.getInt("appIconId", 0));

        // Selecting index 0 must re-enable MainActivity and also disable the Icon2 alias again,
        // leaving a single entry.
        new SelectionClickListener(activity, 0, 0).onClick(null);
        assertEquals(List.of(MainActivity.class.getName()), launcherEntries(activity));
    }

    @Test
    public void fontSizeOkaySavesTheSizeAndClosesItsSheet() {
        CustomizeActivity activity = Robolectric.buildActivity(CustomizeActivity.class).get();
        activity.prefs = activity.getSharedPreferences("appTheme", 0);
        activity.prefsEditor = activity.prefs.edit();
        // shownSize sits third in the binding, the slot whose text the assertion reads; the other
        // views are left null.
        TextView shownSize = new TextView(activity);
        activity.binding = new ActivityCustomizeBinding(null, null, shownSize, null);
        activity.fontSizeDialog = new Dialog(activity);
        activity.fontSizeDialog.show();
        // A second open dialog checks that only the font-size dialog is closed, not every dialog
        // that is showing.
        activity.appIconDialog = new Dialog(activity);
        activity.appIconDialog.show();
        activity.fontSize = 24;

        // The main looper is then advanced by a second, so work the listener posts has run before
        // the checks.
        new DialogButtonListener(activity, new View(activity), 5).onClick(null);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(24, activity.prefs.getInt("fontSize", 0));
        assertEquals("24", shownSize.getText().toString());
        assertFalse(activity.fontSizeDialog.isShowing());
        assertTrue(activity.appIconDialog.isShowing());
    }
}
