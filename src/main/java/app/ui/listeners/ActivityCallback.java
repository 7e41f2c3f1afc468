/*
 * Wraps one of two unrelated hosts and reuses the same two fields for both. Around an action bar
 * context view animation, onAnimationStart shows the view and clears flag, and onAnimationCancel
 * sets flag. onAnimationEnd then applies widgetId as the final visibility only if no cancel came
 * in between. Around the widget configuration activity, flag picks habit or project and widgetId
 * is the app widget that onPicked binds to the chosen id before the activity closes.
 */
package app.ui.listeners;

import android.appwidget.AppWidgetManager;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import com.taldenex.todo.Activities.WidgetShowProjectAndHabitActivity;
import com.taldenex.todo.WidgetPackage.WidgetHabitProvider;
import com.taldenex.todo.WidgetPackage.WidgetProjectProvider;

import dialogs.GroupActionListener;
import views.AnimatorCallback;
import app.widget.util.WidgetUtils;

public final class ActivityCallback implements GroupActionListener, AnimatorCallback {
    public boolean flag;
    public final KeyEvent.Callback host;
    public int widgetId;

    /**
     * flag starts false, and widgetId keeps its default of 0 (View.VISIBLE) unless set later,
     * because onAnimationEnd passes it straight to setVisibility.
     */
    public ActivityCallback(ActionBarContextView actionBarContextView) {
        this.host = actionBarContextView;
        this.flag = false;
    }

    public ActivityCallback(final WidgetShowProjectAndHabitActivity activity, final boolean flag, final int n) {
        this.host = (KeyEvent.Callback)activity;
        this.flag = flag;
        this.widgetId = n;
    }

    @Override
    public void onAnimationEnd() {
        if (this.flag) {
            return;
        }
        final ActionBarContextView actionBarContextView = (ActionBarContextView)this.host;
        actionBarContextView.setVisibility(this.widgetId);
    }

    @Override
    public void onAnimationCancel() {
        this.flag = true;
    }

    @Override
    public void onPicked(final long n) {
        // Stores the picked id n against widgetId and then has the matching provider redraw that
        // widget; both branches finish the activity afterwards.
        final boolean flag = this.flag;
        final int widgetId = this.widgetId;
        final WidgetShowProjectAndHabitActivity widgetShowProjectAndHabitActivity = (WidgetShowProjectAndHabitActivity)this.host;
        if (flag) {
            WidgetUtils.saveHabitWidgetId(widgetShowProjectAndHabitActivity, widgetId, n);
            final AppWidgetManager instance = AppWidgetManager.getInstance(widgetShowProjectAndHabitActivity);
            WidgetHabitProvider.updateWidget(widgetShowProjectAndHabitActivity, instance, widgetId);
        }
        else {
            WidgetUtils.saveProjectWidgetId(widgetShowProjectAndHabitActivity, widgetId, n);
            final AppWidgetManager instance2 = AppWidgetManager.getInstance(widgetShowProjectAndHabitActivity);
            // Only the project branch marks the widget's collection data as changed before the
            // redraw.
            instance2.notifyAppWidgetViewDataChanged(widgetId, 2131297309);
            WidgetProjectProvider.updateWidget(widgetShowProjectAndHabitActivity, instance2, widgetId);
        }
        widgetShowProjectAndHabitActivity.finish();
    }

    @Override
    public void onAnimationStart() {
        ((ActionBarContextView) this.host).setVisibility(View.VISIBLE);
        // Clearing flag here stops a cancel from an earlier run from blocking the end callback of
        // this run.
        this.flag = false;
    }

    @Override
    public void onDismiss() {
        ((WidgetShowProjectAndHabitActivity)this.host).finish();
    }
}
