/*
 * Both kinds first close the shared options popup if one is open, then build an intent and launch
 * it from the stored Context. Kind 0 passes habitId as an extra to the habit details screen. Every
 * other kind builds a plain-text share, reading the subtasks from the database on the calling
 * thread.
 */
package app.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.taldenex.todo.Activities.HabitDetailsActivity;
import com.taldenex.todo.RoomPackage.DatabaseHelper;

import java.util.List;

import app.check.SubCheck;
import app.check.TaskItem;
import app.helpers.DragHelperBase;

/**
 * Task options that need only the task: kind 0 opens the details of the habit the task stands for
 * (the option shows on habit tasks only), kind 1 shares the task's text, its subtasks one per
 * line, with another app. Either closes the options popup.
 */
public final class ItemOptionListener implements View.OnClickListener {
    public final Context context;
    public final TaskItem item;
    public final int kind;

    public ItemOptionListener(Context context, TaskItem item, int kind) {
        this.context = context;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (DragHelperBase.itemOptionsPopup != null) {
            DragHelperBase.itemOptionsPopup.dismiss();
        }
        Intent intent;
        switch (kind) {
            case 0:
                intent = new Intent(context, HabitDetailsActivity.class);
                intent.putExtra("habitId", item.habitId);
                break;
            default:
                // A null task name starts the text empty instead of with "null". For example, name
                // "Buy" with subtasks "milk" and "eggs" gives "Buy\nmilk\neggs".
                StringBuilder text = new StringBuilder(item.name == null ? "" : item.name);
                for (SubCheck subtask : (List<SubCheck>) DatabaseHelper.getInstance(context)
                        .subtaskDao().getSubChecksByParentId(item.id)) {
                    text.append('\n').append(subtask.name);
                }
                Intent send = new Intent(Intent.ACTION_SEND);
                send.setType("text/plain");
                send.putExtra(Intent.EXTRA_TEXT, text.toString());
                // Wrapping the intent in a chooser shows the system app picker every time, instead
                // of going straight to a remembered default app.
                intent = Intent.createChooser(send, null);
                break;
        }
        // NEW_TASK is required because the stored Context may not be an Activity, and starting an
        // activity from a non-Activity context without this flag throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
