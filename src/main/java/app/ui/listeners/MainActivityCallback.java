/*
 * Receives update info from the in-app update library and dates from the daily tab's picker, and
 * turns them into calls on MainActivity; kind decides which onSuccess branch runs.
 */
package app.ui.listeners;

import android.os.Handler;
import android.os.Looper;

import app.callbacks.OnDateSelectedListener;
import app.delayedwork.SwitchRunnable;

import com.google.android.gms.tasks.OnSuccessListener;
import com.taldenex.todo.Activities.MainActivity;

import java.time.LocalDate;

/**
 * MainActivity's callbacks; kind selects the role.
 * 0: the update info asked for in onResume. An immediate update that was started and is still in
 * progress is resumed.
 * 1: the update info asked for in onCreate. When an update is available and may be installed at
 * once, the update dialog (SwitchRunnable kind 2) is posted.
 * 2: the date picked in the daily tab's date picker; the daily screen opens on it.
 */
public final class MainActivityCallback implements OnSuccessListener<t2.a_2>, OnDateSelectedListener {
    /** AppUpdateInfo.updateAvailability() values of the in-app update library. */
    public static final int UPDATE_AVAILABLE = 2;
    public static final int DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS = 3;

    public final MainActivity activity;
    public final int kind;

    public MainActivityCallback(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onSuccess(t2.a_2 updateInfo) {
        switch (kind) {
            case 0:
                // Only an update already in progress is resumed here, reusing the immediate type
                // and the request code from DialogActionListener.
                if (updateInfo.updateAvailability() == DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    activity.billingManager.startUpdateFlowForResult(updateInfo,
                            DialogActionListener.IMMEDIATE_UPDATE, activity, DialogActionListener.UPDATE_REQUEST_CODE);
                }
                break;
            case 1:
                // Both checks must hold: an available update that cannot be installed immediately
                // shows nothing.
                if (updateInfo.updateAvailability() == UPDATE_AVAILABLE
                        && updateInfo.isUpdateTypeAllowed(DialogActionListener.IMMEDIATE_UPDATE)) {
                    // Posted to the main looper, so the dialog is built on the UI thread in a
                    // later message.
                    new Handler(Looper.getMainLooper()).post(new SwitchRunnable(2, activity, updateInfo));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDateSelected(LocalDate date) {
        activity.selectedDate = date;
        activity.showDailyFragment();
    }
}
