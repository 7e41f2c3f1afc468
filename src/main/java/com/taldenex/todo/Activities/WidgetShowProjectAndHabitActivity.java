/*
 * Shows, when started with "widgetId" and "habitType" extras, a bottom-sheet list of habits or
 * non-archived projects for one widget. Row choices and dismissal go to an ActivityCallback that
 * carries the widget id. When either extra is missing or the id is -1, the activity sets no
 * content and shows no sheet. The sheet is built the same way as in
 * WidgetPreviewActivity.showPickerDialog, with different listener codes.
 */
package com.taldenex.todo.Activities;

import app.ui.listeners.ActionClickListener2;
import app.ui.listeners.ActivityCallback;
import app.ui.listeners.DialogShowListener;
import app.ui.listeners.DismissListener;

import app.todo.list.GroupedTaskAdapter;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldenex.todo.R;
import com.taldenex.todo.RoomPackage.DatabaseHelper;

import java.util.ArrayList;

import np.NPFog;

public class WidgetShowProjectAndHabitActivity extends AppCompatActivity {
    /** No habit or project picked for the widget. */
    public static final int NONE = -1;
    /**
     * Sheet created in onCreate; the guard below only creates one when none is showing.
     */
    public Dialog dialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Get the incoming Intent that launched this activity
        Intent intent = getIntent();

        // Both extras are needed; a missing one leaves the activity without content.
        if (intent.hasExtra("widgetId") && intent.hasExtra("habitType")) {
            // -1 is the default and is also the value rejected below, so a missing or invalid id
            // shows nothing.
            int widgetId = intent.getIntExtra("widgetId", -1);
            boolean isHabit = intent.getBooleanExtra("habitType", true);

            if (widgetId != -1) {
                // Carries isHabit and widgetId so the row adapter and the dismiss listener act on
                // this widget.
                ActivityCallback activityCallback = new ActivityCallback(this, isHabit, widgetId);
                if (dialog == null || !dialog.isShowing()) {
                    View dialogView = View.inflate(this, R.layout.group_list_sheet_dialog, null);
                    dialog = new Dialog(this);
                    dialog.setContentView(dialogView);

                    if (dialog.getWindow() != null) {
                        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
                        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
                        layoutParams.gravity = Gravity.BOTTOM;
                        dialog.getWindow().setAttributes(layoutParams);
                        int deviceWidth = getResources().getDisplayMetrics().widthPixels;
                        // Sheet spans the full screen width in pixels, with height wrapped to the
                        // content, at the bottom.
                        dialog.getWindow().setLayout(deviceWidth , LinearLayout.LayoutParams.WRAP_CONTENT);
                    }
                    dialog.setOnShowListener(new DialogShowListener(dialogView, 4));

                    // Content starts INVISIBLE; the show listener is given this view.
                    dialogView.setVisibility(View.INVISIBLE);
                    dialog.show();

                    TextView heading = dialogView.findViewById(NPFog.d(2132447013));
                    View addNewBt = dialogView.findViewById(NPFog.d(2132447009));
                    RecyclerView recyclerView = dialogView.findViewById(NPFog.d(2132447011));
                    TextView empty = dialogView.findViewById(NPFog.d(2132447010));

                    GroupedTaskAdapter adapter;
                    if (isHabit) {
                        // Every habit is listed; the empty label shows only when there are none.
                        ArrayList habitList = DatabaseHelper.getInstance(this).habitDao().getAll();
                        empty.setText(R.string.create_habit);
                        empty.setVisibility(habitList.isEmpty() ? View.VISIBLE: View.GONE);
                        heading.setText(getString(NPFog.d(2130807960)));
                        adapter = new GroupedTaskAdapter(habitList, this, activityCallback);
                    } else {
                        // Only projects with archived == false are listed.
                        ArrayList projectList = DatabaseHelper.getInstance(this).projectDao().getByArchived(false);
                        empty.setText(R.string.create_new_list);
                        empty.setVisibility(projectList.isEmpty() ? View.VISIBLE: View.GONE);
                        heading.setText(getString(NPFog.d(2130807965)));
                        adapter = new GroupedTaskAdapter(this, projectList, activityCallback);
                    }

                    recyclerView.setLayoutManager(new LinearLayoutManager(this));
                    recyclerView.setAdapter(adapter);

                    // Add button listener code 2 here, where the preview screen uses 1.
                    addNewBt.setOnClickListener(new ActionClickListener2(2, this, dialogView));

                    // Dismissal goes to the same ActivityCallback as row choices, with listener
                    // code 1.
                    dialog.setOnDismissListener(new DismissListener(1, activityCallback));
                }
            }
        }
    }
}
