/*
 * Builds and shows a bottom-anchored add-task dialog on each call to show, inflating a fresh view
 * every time. Its controls are wired to listeners that write into this object's public fields. The
 * date, subtasks and reminder time are reset on each show. While the dialog is open, the date
 * picker (ItemClickListener kind 2), the subtask adapter and the time picker (through onTimeSet)
 * update them. The save button reads them to build the task. The SaveCallback also goes to the
 * dismiss listener and is used for the reminder offer.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldenex.todo.R;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import app.callbacks.OnTimeSetListener;
import app.check.SubCheck;
import app.checklist.ChecklistHost;
import app.delayedwork.SwitchRunnable;
import app.dialog.DialogButtonListener;
import app.helpers.DragHelperBase;
import app.todo.list.ChecklistAdapter;
import app.todo.list.ItemClickListener;
import app.ui.AppUtils;
import app.ui.listeners.DialogShowListener;
import app.ui.listeners.DismissListener;
import callbacks.SaveCallback;

/**
 * The add-task bottom sheet: a title, the day, optional subtasks and a reminder time. It also holds
 * what was entered, which DialogButtonListener (mode 0) turns into the new task for the
 * SaveCallback. One instance can be shown again; each show starts from the given day and subtasks.
 */
public final class TaskDialog implements OnTimeSetListener {
    /**
     * Replaced with a new list on each show, so the adapter and the add-subtask button always
     * share the current list; an older list reference no longer sees changes.
     */
    public ArrayList<SubCheck> subtasks = new ArrayList<>();
    public LocalDate date;
    /** Reminder time in epoch milliseconds, 0 for none. */
    public long remindTime;
    /**
     * Kept so that a repeated show can tell whether the previous sheet is still on screen.
     */
    public Dialog dialog;
    /**
     * A field because onTimeSet updates it after show has returned; it is null until the first
     * show.
     */
    public TextView remindText;

    public TaskDialog() {
    }

    public void show(Context context, LocalDate date, List<SubCheck> initialSubtasks, SaveCallback callback) {
        // One sheet at a time: a second tap while it is open does nothing.
        if (dialog != null && dialog.isShowing()) return;
        // A null date defaults to today.
        this.date = date != null ? date : LocalDate.now();
        this.remindTime = 0L;
        this.subtasks = new ArrayList<>();
        // The given subtasks are added to the new list, so adding rows never grows the caller's
        // list; the SubCheck objects themselves are shared.
        if (initialSubtasks != null) subtasks.addAll(initialSubtasks);

        View dialogView = View.inflate(context, R.layout.dialog_add_task, null);
        dialog = new Dialog(context);
        dialog.setContentView(dialogView);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            layoutParams.gravity = Gravity.BOTTOM;
            dialog.getWindow().setAttributes(layoutParams);
            dialog.getWindow().setLayout(context.getResources().getDisplayMetrics().widthPixels,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // The keyboard opens with the sheet, for the title.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        dialog.setOnShowListener(new DialogShowListener(dialogView, 7));
        dialog.setOnDismissListener(new DismissListener(2, callback));

        EditText titleInput = dialogView.findViewById(R.id.task_title_input);
        TextView dateText = dialogView.findViewById(R.id.task_date_text);
        RecyclerView subtaskList = dialogView.findViewById(R.id.task_subtask_list);
        View addSubtask = dialogView.findViewById(R.id.task_add_subtask);
        remindText = dialogView.findViewById(R.id.task_remind_text);
        View saveButton = dialogView.findViewById(R.id.task_save_button);

        dateText.setText(AppUtils.formatDateWithRelative(context, this.date));
        dateText.setOnClickListener(new ItemClickListener(this, context, dateText, 2));

        ChecklistAdapter adapter = new ChecklistAdapter(context, subtasks, new ChecklistHost(this));
        subtaskList.setLayoutManager(new LinearLayoutManager(context));
        subtaskList.setAdapter(adapter);
        addSubtask.setOnClickListener(v -> {
            SubCheck subtask = new SubCheck();
            subtask.name = "";
            subtask.createDate = this.date;
            // The order is the row's position: with three subtasks the new one gets 3 and lands at
            // index 3.
            subtask.order = subtasks.size();
            subtasks.add(subtask);
            // Only the new last row is announced, so the existing rows keep their bound state.
            adapter.notifyItemInserted(subtasks.size() - 1);
            // Focus goes to the new row once the list has laid it out.
            subtaskList.post(new SwitchRunnable(6, adapter, subtaskList));
        });

        remindText.setOnClickListener(v -> {
            // Reminders are a pro feature; without pro the callback shows the offer instead.
            if (context.getSharedPreferences("appTheme", 0).getBoolean("isProUser", false)) {
                // The picker starts at the current remindTime, which is 0 if no time has been set
                // during this show.
                DragHelperBase.showTimePickerDialog(context, remindTime, this);
            } else {
                callback.scheduleReminder();
            }
        });

        saveButton.setOnClickListener(new DialogButtonListener(this, titleInput, context, callback, dialogView, 0));

        // Nothing later in show makes the view visible again; the DialogShowListener given this
        // view runs when the dialog appears.
        dialogView.setVisibility(View.INVISIBLE);
        dialog.show();
        // Requested after show, once the view is attached to the dialog window.
        titleInput.requestFocus();
    }

    @Override
    public void onTimeSet(long timeInMillis) {
        remindTime = timeInMillis;
        // Null before the first show, so a time that arrives then only sets remindTime.
        if (remindText != null) {
            remindText.setText(AppUtils.formatTime(remindText.getContext(), timeInMillis));
        }
    }
}
