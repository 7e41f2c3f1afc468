/*
 * Turns the callbacks of the project list rows and the project editor into database writes,
 * reminder changes and updates for one ProjectListSheet. The mode fixed at construction picks the
 * branch inside every callback, so the same method can insert a project, update one or do nothing.
 * Writes go through the shared DatabaseHelper and ActionHandler instances. Branches that change
 * data end by reloading the sheet's list or dismissing the sheet. The row menu keeps its popup and
 * its placement in static fields of DragHelperBase, so a second tap cannot open a second popup
 * while one is showing.
 */
package app.planner.ui;

import app.actions.ActionHandler;
import app.ui.scroll.MonthScrollListener;
import app.check.ProjectEntity;
import app.common.PopupContext;
import app.dialog.ProjectOptionClickListener;
import app.dialog.PopupPositioner;
import app.helpers.DragHelperBase;
import callbacks.ProjectEditorCallback;
import callbacks.TaskActionListener;
import app.ui.AppUtils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

import com.taldenex.todo.Activities.MainActivity;
import com.taldenex.todo.RoomPackage.DatabaseHelper;

import np.NPFog;

/**
 * Callbacks are routed by mode. reloadProjects attaches mode 0 to list rows, where only showPopupMenu
 * and onOpen act. Other modes handle delete, save and the image paths. In any mode a callback has
 * no branch for, it does nothing.
 */
public final class ProjectSheetActionHandler
        implements TaskActionListener, ProjectEditorCallback {
    /**
     * Read by every callback to choose its branch. In the shown callers, rows of the active list
     * get 0, rows of the archived list get 1, and the add button's editor gets 2.
     */
    public final int mode;
    public final ProjectListSheet sheet;

    public ProjectSheetActionHandler(ProjectListSheet taskListSheet, int i) {
        this.mode = i;
        this.sheet = taskListSheet;
    }

    private void ignoreShowPopup(View view, ProjectEntity projectEntity) {
    }

    private void ignoreOpen(ProjectEntity projectEntity) {
    }

    private void ignoreDelete(ProjectEntity projectEntity, int i) {
    }

    private void ignoreSave(ProjectEntity projectEntity, int i) {
    }

    /**
     * Mode 0 ignores deletes. Every other mode hands the project to ProjectListSheet.deleteProject,
     * which also removes its reminder, shortcut, image and child tasks.
     */
    @Override
    public void onDelete(ProjectEntity projectEntity, int i) {
        switch (mode) {
            case 0:
                break;
            default:
                ProjectListSheet.deleteProject(sheet, projectEntity);
                break;
        }
    }

    /**
     * Un-archives the project and stores it before touching reminders. The old notification is
     * always cancelled, and a new one is scheduled only when remind is set, so the reminder ends
     * up matching the saved flag.
     */
    @Override
    public void onSave(ProjectEntity projectEntity, int i) {
        switch (mode) {
            case 0:
                break;
            default:
                ProjectListSheet taskListSheet = sheet;
                // Clearing the flag before update is what restores an archived project, since the
                // stored row is written with archived already false.
                projectEntity.archived = false;
                DatabaseHelper.getInstance(taskListSheet.getContext()).projectDao().update(projectEntity);
                ActionHandler.getInstance(taskListSheet.getContext()).cancelProjectNotification(projectEntity);
                if (projectEntity.remind) {
                    ActionHandler.getInstance(taskListSheet.getContext()).scheduleProjectNotification(projectEntity);
                }
                // reloadProjects rebuilds the list. ProjectSheetClickListener calls the same
                // method to switch back from the archived view.
                taskListSheet.reloadProjects();
                break;
        }
    }

    @Override
    public void showPopupMenu(View view, ProjectEntity projectEntity) {
        switch (mode) {
            case 0:
                ProjectListSheet taskListSheet = sheet;
                Context context = taskListSheet.getContext();

                // This one object carries the sheet and the tapped project, and all three option
                // listeners below share it.
                PopupContext ctx = new PopupContext();
                ctx.fragment = taskListSheet;
                ctx.item = projectEntity;

                // No popup can be inflated without a context, so the tap is dropped without any
                // message.
                if (context == null) return;

                // Check if popup is already showing
                PopupWindow currentPopup = DragHelperBase.labelPopup;
                // Only one label popup exists at a time, kept in a shared static holder. A tap
                // while it is open is ignored rather than stacking a second popup.
                if (currentPopup != null && currentPopup.isShowing()) {
                    return;
                }

                // Create the popup from layout
                DragHelperBase.labelPopup = new PopupWindow(context);
                LayoutInflater inflater = LayoutInflater.from(context);

                // The view is inflated with no parent, so the root's layout params from the XML
                // are not applied, and the WRAP_CONTENT sizes set below govern instead.
                View popupView = inflater.inflate(NPFog.d(2132774353), null);
                // Set up click listeners for menu items
                View editOption = popupView.findViewById(NPFog.d(2132447208));
                View archiveOption = popupView.findViewById(NPFog.d(2132447211));
                View deleteOption = popupView.findViewById(NPFog.d(2132447210));

                // The integer given to each ProjectOptionClickListener selects its action. Keep each
                // number paired with the option view it is set on.
                editOption.setOnClickListener(new ProjectOptionClickListener(ctx, 0));
                archiveOption.setOnClickListener(new ProjectOptionClickListener(ctx, 1));
                deleteOption.setOnClickListener(new ProjectOptionClickListener(ctx, 2));

                // Configure popup window
                DragHelperBase.labelPopup.setContentView(popupView);
                DragHelperBase.labelPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                DragHelperBase.labelPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                // A non-null background lets setOutsideTouchable dismiss the popup on an outside
                // tap.
                DragHelperBase.labelPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                DragHelperBase.labelPopup.setOutsideTouchable(true);
                DragHelperBase.labelPopup.setFocusable(true);

                // Measure popup dimensions
                popupView.setVisibility(View.INVISIBLE);
                // The window is not shown yet, so the view has no size. Measuring with no limit
                // gives its natural width and height, which the edge checks below need before
                // showAsDropDown.
                popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                int popupWidth = popupView.getMeasuredWidth();
                int popupHeight = popupView.getMeasuredHeight();

                // Position popup relative to anchor view
                int[] anchorLocation = new int[2];
                // Gives the anchor's top-left corner in screen pixels, the same unit as the
                // display metrics read next.
                view.getLocationOnScreen(anchorLocation);
                int anchorX = anchorLocation[0];
                int anchorY = anchorLocation[1];

                DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                int screenWidth = displayMetrics.widthPixels;
                int screenHeight = displayMetrics.heightPixels;

                // Calculate position
                int xOffset = AppUtils.dpToPx(context, 16);
                int yOffset = AppUtils.dpToPx(context, -8);
                int fabHeight = AppUtils.dpToPx(context, 40);

                // popupPlacement is reset to 0 (below the anchor) on every call. It becomes 1 only
                // when the popup is flipped above.
                DragHelperBase.popupPlacement = 0;

                // Ensure popup doesn't go off the right edge
                if ((anchorX + xOffset + popupWidth) > screenWidth) {
                    // Pulls the popup left so its right edge meets the screen edge. With
                    // screenWidth 1080, anchorX 900, popupWidth 200 and xOffset 16, the sum 916 +
                    // 200 = 1116 exceeds 1080, so xOffset becomes 1080 - 1100 = -20 and the popup
                    // spans 880 to 1080.
                    xOffset = screenWidth - (anchorX + popupWidth);
                }

                int popupTop = anchorY + yOffset;
                Log.d("PopUp", "popup bottom: " + (popupTop + fabHeight + popupHeight) + "\n screen bottom: " + screenHeight);

                // Show above the anchor when the popup would run past the screen bottom
                if ((popupTop + yOffset + fabHeight + popupHeight) > screenHeight) {
                    // Example: anchorY 1800, yOffset -8, fabHeight 40, popupHeight 300 and
                    // screenHeight 2000 give popupTop 1792, and 1792 - 8 + 40 + 300 = 2124 > 2000.
                    // With an anchor 100 tall, yOffset becomes -(100 + 300 - 8) = -392, so the
                    // popup ends 8 px below the anchor's top.
                    yOffset = -(view.getHeight() + popupHeight + yOffset);
                    DragHelperBase.popupPlacement = 1;
                }

                // Show the popup
                DragHelperBase.labelPopup.showAsDropDown(view, xOffset, yOffset);

                // Update position after layout to ensure accuracy
                popupView.post(new PopupPositioner(context, popupView, 2));
                break;
            default:
                break;
        }
    }

    @Override
    public void onSaveWithImage(ProjectEntity projectEntity, Uri uri, boolean imageChanged) {
        switch (mode) {
            // Every mode but 1 takes this path, so the editor's project is stored as a new row.
            default:
                ProjectListSheet taskListSheet = sheet;
                taskListSheet.dismiss();
                // Every new project gets order 0, whatever value the editor left in the field.
                projectEntity.order = 0;
                long id = DatabaseHelper.getInstance(taskListSheet.getContext()).projectDao().insert(projectEntity);
                // The id returned by insert is copied back because the image file name and the
                // notification use it.
                projectEntity.id = id;
                // getActivity returns null once the sheet is detached. In that case the project is
                // still saved but is not opened.
                MainActivity activity = (MainActivity) taskListSheet.getActivity();
                if (activity != null) {
                    activity.showProject(projectEntity);
                }

                if (uri != null) {
                    // The image file is named after the project id, so it can only be written
                    // after insert.
                    AppUtils.saveImage(taskListSheet.getContext(), uri, "" + id);
                }

                // The project was just inserted under a new id, so there is no earlier
                // notification to cancel here, unlike in the edit branch.
                if (projectEntity.remind) {
                    ActionHandler.getInstance(taskListSheet.getContext()).scheduleProjectNotification(projectEntity);
                }
                break;
            case 1:
                ProjectListSheet taskListSheet1 = sheet;
                // The row already exists, so update keeps its id, and the image file name tied to
                // that id stays the same.
                DatabaseHelper.getInstance(taskListSheet1.getContext()).projectDao().update(projectEntity);
                // On edit, the image is rewritten only when a new one was picked.
                if (imageChanged && uri != null) {
                    AppUtils.saveImage(taskListSheet1.getContext(), uri, "" + projectEntity.id);
                }

                // The cancel is unconditional, so a reminder that was switched off or changed does
                // not leave the old notification scheduled.
                ActionHandler.getInstance(taskListSheet1.getContext()).cancelProjectNotification(projectEntity);
                if (projectEntity.remind) {
                    ActionHandler.getInstance(taskListSheet1.getContext()).scheduleProjectNotification(projectEntity);
                }
                taskListSheet1.reloadProjects();
                ProjectListSheet.refreshToday(taskListSheet1);
                break;
        }
    }

    @Override
    public void onOpen(ProjectEntity projectEntity) {
        switch (mode) {
            case 0:
                ProjectListSheet taskListSheet = sheet;
                // The sheet is dismissed first. If getActivity is null afterwards, the tap only
                // closes the sheet.
                taskListSheet.dismiss();
                MainActivity activity = (MainActivity) taskListSheet.getActivity();
                if (activity != null) {
                    activity.showProject(projectEntity);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void pickImage() {
        // Both branches set up the picker the same way. They differ only in the LevelListener
        // target: mode 1 passes this handler, others pass the sheet. Keep the two setups in step.
        switch (mode) {
            case 1: {
                ProjectListSheet taskListSheet = sheet;
                // When the sheet has no activity, no picker is started and the call does nothing.
                if (taskListSheet.getActivity() != null) {
                    FragmentActivity activity = taskListSheet.getActivity();
                    f1.a_2 builder = new f1.a_2(activity);
                    builder.c = 1.0f;
                    builder.d = 1.0f;
                    builder.e = true;
                    // 512 * 1024 = 524,288. The L suffix makes the product a long.
                    builder.h = 512 * 1024L;
                    builder.f = 512;
                    builder.g = 512;
                    builder.a = g1.a_2.GALLERY;
                    // The MonthScrollListener kind, 6 here and 5 below, goes with the object
                    // passed beside it. Keep each pair together.
                    builder.b(new MonthScrollListener(6, this));
                }
                break;
            }
            default: {
                ProjectListSheet taskListSheet = sheet;
                if (taskListSheet.getActivity() != null) {
                    FragmentActivity activity = taskListSheet.getActivity();
                    f1.a_2 builder = new f1.a_2(activity);
                    builder.c = 1.0f;
                    builder.d = 1.0f;
                    builder.e = true;
                    builder.h = 512 * 1024L;
                    builder.f = 512;
                    builder.g = 512;
                    builder.a = g1.a_2.GALLERY;
                    builder.b(new MonthScrollListener(5, taskListSheet));
                }
                break;
            }
        }
    }
}
