/*
 * Handles a long press on a sub-item row: it bounces the row and, when the adapter has a listener,
 * opens a three-option popup in the shared DragHelperBase.datePopup slot beside it. The first
 * option gets an ActionClickListener2 with the task; the other two share a PopupActionHandler for
 * the binder and task, using codes 0 and 1. The popup is measured before showing, so it can be
 * pushed left at the right screen edge or flipped above the row near the bottom.
 * DragHelperBase.popupPlacement records 0 for below and 1 for above.
 */
package app.todo.list;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import app.actions2.WrappedTarget;
import app.check.SubCheck;
import app.dialog.PopupClickListener;
import app.dialog.PopupPositioner;
import app.helpers.DragHelperBase;
import app.theme.ThemeUtils;
import app.ui.AppUtils;
import app.ui.listeners.ActionClickListener2;
import handlers.PopupActionHandler;

import np.NPFog;

import android.view.View.OnLongClickListener;
import android.view.ViewGroup;

public final class TaskLongPressListener implements OnLongClickListener {
    public final TaskCheckAdapter adapter;
    public final SubCheck task;

    public TaskLongPressListener(TaskCheckAdapter taskCheckAdapter, SubCheck subTaskEntity) {
        this.adapter = taskCheckAdapter;
        this.task = subTaskEntity;
    }

    @Override
    public final boolean onLongClick(View view) {
        TaskCheckAdapter taskCheckAdapter = this.adapter;
        taskCheckAdapter.getClass();
        ThemeUtils.bounceView(view);
        WrappedTarget wrappedTarget = taskCheckAdapter.listener;
        if (wrappedTarget != null) {
            // The listener's target must be a SubtaskListBinder; any other type fails the cast.
            SubtaskListBinder taskListDialog = (SubtaskListBinder) wrappedTarget.target;
            taskListDialog.getClass();
            PopupActionHandler popupActionHandler = new PopupActionHandler(taskListDialog, this.task);
            Context context = taskListDialog.context;
            if (context != null) {
                PopupWindow popupWindow = DragHelperBase.datePopup;
                // A popup that is already showing is left as is, so a second long press while it
                // is open opens nothing new.
                if (popupWindow == null || !popupWindow.isShowing()) {
                    DragHelperBase.datePopup = new PopupWindow(context);
                    LayoutInflater inflater = LayoutInflater.from(context);
                    int layoutId = NPFog.d(2132774352);
                    View popupView = inflater.inflate(layoutId, null);
                    int firstOptionId = NPFog.d(2132447223);
                    View firstOption = popupView.findViewById(firstOptionId);
                    int secondOptionId = NPFog.d(2132447222);
                    View secondOption = popupView.findViewById(secondOptionId);
                    int thirdOptionId = NPFog.d(2132447225);
                    View thirdOption = popupView.findViewById(thirdOptionId);
                    firstOption.setOnClickListener(new ActionClickListener2(10, context, this.task));
                    secondOption.setOnClickListener(new PopupClickListener(popupActionHandler, 0));
                    thirdOption.setOnClickListener(new PopupClickListener(popupActionHandler, 1));
                    DragHelperBase.datePopup.setContentView(popupView);
                    DragHelperBase.datePopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                    DragHelperBase.datePopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                    // With a background set, the outside-touchable and focusable flags let a tap
                    // elsewhere or the back key dismiss the popup.
                    DragHelperBase.datePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    DragHelperBase.datePopup.setOutsideTouchable(true);
                    DragHelperBase.datePopup.setFocusable(true);
                    popupView.setVisibility(View.INVISIBLE);
                    // Measured unconstrained while invisible, to learn its natural size before it
                    // is placed.
                    popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                    int measuredWidth = popupView.getMeasuredWidth();
                    int measuredHeight = popupView.getMeasuredHeight();
                    int[] location = new int[2];
                    view.getLocationOnScreen(location);
                    int viewX = location[0];
                    int viewY = location[1];
                    DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                    int screenWidth = displayMetrics.widthPixels;
                    int screenHeight = displayMetrics.heightPixels;
                    int offsetX = AppUtils.dpToPx(context, 48.0f);
                    int offsetY = AppUtils.dpToPx(context, 8.0f);
                    int bottomMargin = AppUtils.dpToPx(context, 40.0f);
                    DragHelperBase.popupPlacement = 0;
                    // keep the popup inside the right edge of the screen
                    if (viewX + offsetX + measuredWidth > screenWidth) {
                        // Example at 3x density: screen 1080, viewX 500, popup 600 wide, offsetX
                        // 144 (48dp). 500 + 144 + 600 = 1244 exceeds 1080, so offsetX becomes 1080
                        // - 1100 = -20.
                        offsetX = screenWidth - (viewX + measuredWidth);
                    }
                    int popupTop = viewY + offsetY;
                    StringBuilder sb = new StringBuilder();
                    sb.append("popup bottom: ");
                    sb.append(popupTop + bottomMargin + measuredHeight);
                    sb.append("\n");
                    sb.append(" screen bottom: ");
                    sb.append(screenHeight);
                    Log.d("PopUp", sb.toString());
                    // open above the view when the popup would run past the bottom of the screen
                    if (popupTop + offsetY + bottomMargin + measuredHeight > screenHeight) {
                        // showAsDropDown measures from the row's bottom. Subtracting the popup
                        // height, the row height and offsetY leaves the popup's bottom offsetY
                        // above the row's top.
                        offsetY = -(measuredHeight + view.getHeight() + offsetY);
                        DragHelperBase.popupPlacement = 1;
                    }
                    DragHelperBase.datePopup.showAsDropDown(view, offsetX, offsetY);
                    // Posted, so PopupPositioner runs on the popup view's queue after this call
                    // returns.
                    popupView.post(new PopupPositioner(context, popupView, 1));
                }
            }
        }
        // The long click is consumed even when no popup was shown.
        return true;
    }
}
