/*
 * Runs the confirming action of several dialogs, with kind choosing the action and target cast to
 * whatever that action needs: a HabitDetailsActivity for kind 0, a Context for kinds 1 and 3, a
 * ProjectDetailFragment for kind 2 and an Activity otherwise. Kind 0 removes a habit together with
 * its companion task and history rows. Kind 2 removes a project with its tasks, notification,
 * shortcut and image. Kind 1 brings MainActivity forward with an extra, and kind 3 switches the
 * app language and restarts the screen; every branch ends by dismissing the dialog.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

import app.actions.ActionHandler;
import app.check.Habit;
import app.check.HabitHistoryDao;
import app.check.HabitDao;
import app.check.TableDeleteOrUpdateAdapter;
import app.check.TaskItem;
import app.planner.ui.ProjectDetailFragment;
import app.ui.AppUtils;
import app.ui.Language;
import app.ui.Languages;
import app.dialogs.DialogUtils;
import app.widget.util.WidgetUtils;

import com.taldenex.todo.Activities.HabitDetailsActivity;
import com.taldenex.todo.Activities.MainActivity;
import com.taldenex.todo.RoomPackage.DatabaseHelper;

import java.time.LocalDate;
import java.util.Locale;

public final class ActionDialogListener implements DialogInterface.OnClickListener {

    /**
     * Picks the branch in onClick(); any value outside 0 to 3 falls to the default branch.
     */
    public final int kind;
    /**
     * Cast separately in each branch, so pairing a kind with the wrong object type throws
     * ClassCastException only when the button is pressed.
     */
    public final Object target;

    public ActionDialogListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override public final void onClick(DialogInterface di, int which) {
        Object target = this.target;
        switch (kind) {
            case 0: {
                HabitDetailsActivity activity = (HabitDetailsActivity) target;
                // The companion task is found by the habit's id and deleted first; every later
                // step also keys on activity.habit, which stays unchanged throughout.
                TaskItem _task = DatabaseHelper.getInstance(activity).taskDao().findByHabitId(activity.habit.id);
                DatabaseHelper.getInstance(activity).taskDao().delete(_task);
                // Delete the habit's history rows with the bound delete statement
                HabitHistoryDao _historydao = DatabaseHelper.getInstance(activity).habitHistoryDao();
                long _habitid = activity.habit.id;
                n0.q _historydb = (n0.q) _historydao.database;
                _historydb.b();
                n0.t_2 _statement = (n0.t_2) _historydao.queue;
                s0.j _bound = _statement.a();
                _bound.l(1, _habitid);
                // The c(), o() and j() calls are nested in try/finally, so j() runs even if
                // executing the bound statement throws, and the outer finally always passes _bound
                // back through d().
                try {
                    _historydb.c();
                    try {
                        _bound.b();
                        _historydb.o();
                    } finally {
                        _historydb.j();
                    }
                } finally {
                    _statement.d(_bound);
                }
                // Delete the habit itself in a transaction
                HabitDao _habitdao = DatabaseHelper.getInstance(activity).habitDao();
                Habit _habit = activity.habit;
                n0.q _habitdb = (n0.q) _habitdao.database;
                _habitdb.b();
                // Same pattern as the history delete: o() is skipped if handle() throws, while j()
                // still runs.
                _habitdb.c();
                try {
                    ((TableDeleteOrUpdateAdapter) _habitdao.deletionAdapter).handle(_habit);
                    _habitdb.o();
                } finally {
                    _habitdb.j();
                }
                // The detail screen is finished because the habit it showed has just been removed.
                DialogUtils.showMessage(activity, 2131886610);
                activity.finish();
                di.dismiss();
                break;
            }
            case 1: {
                Context context = (Context) target;
                Intent intent = new Intent(context, MainActivity.class);
                // SINGLE_TOP with REORDER_TO_FRONT brings an existing MainActivity forward instead
                // of stacking a new instance.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                intent.putExtra("SHOW_PRO_DIALOG", true);
                context.startActivity(intent);
                di.dismiss();
                break;
            }
            case 2: {
                ProjectDetailFragment fragment = (ProjectDetailFragment) target;
                // Clean-up order is notification, shortcut, the image keyed by the id as a string
                // (id 42 gives "42"), the project's tasks, then the project row itself.
                DialogUtils.showMessage(fragment.getContext(), 2131886234);
                ActionHandler.getInstance(fragment.getContext()).cancelProjectNotification(fragment.project);
                AppUtils.removeShortcut(fragment.getContext(), fragment.project);
                AppUtils.deleteImage(fragment.getContext(), "" + fragment.project.id);
                DatabaseHelper.getInstance(fragment.getContext()).taskDao().deleteByProjectId(fragment.project.id);
                DatabaseHelper.getInstance(fragment.getContext()).projectDao().delete(fragment.project);
                // The host must be a MainActivity for this cast; a detached fragment returns null
                // and skips the reset to today's daily view.
                MainActivity act = (MainActivity) fragment.getActivity();
                if (act != null) {
                    act.selectedDate = LocalDate.now();
                    act.showDailyFragment();
                }
                di.dismiss();
                break;
            }
            case 3: {
                // which is the tapped row's index, so row 2 maps to LANGUAGES.get(2); the dialog's
                // list must be in the same order as LANGUAGES.
                String langCode = ((Language) Languages.LANGUAGES.get(which)).code;
                Context context = (Context) target;
                // The code is saved under app_language in the appTheme preferences, then applied
                // to both the JVM default Locale and AppCompat's application locales.
                context.getSharedPreferences("appTheme", Context.MODE_PRIVATE).edit().putString("app_language", langCode).apply();
                Locale.setDefault(new Locale(langCode));
                AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(langCode));
                // A non-Activity context gets the saved and applied locale but no restart.
                if (context instanceof Activity) {
                    Activity act = (Activity) context;
                    // MainActivity is started with CLEAR_TASK as a fresh root, then this activity
                    // finishes and is started again from its own intent so it is recreated under
                    // the new locale.
                    Intent intent = new Intent(act, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    act.startActivity(intent);
                    Intent intentToRestart = act.getIntent();
                    intentToRestart.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    act.finish();
                    act.startActivity(intentToRestart);
                }
                di.dismiss();
                break;
            }
            default: {
                // Requires target to be an Activity for any kind outside 0 to 3.
                WidgetUtils.saveCurrentVersion((Activity) target);
                di.dismiss();
            }
        }
    }
}
