/*
 * One class serves several interfaces, and kind chooses the behaviour in each role. As a refresh
 * event, kinds 12 to 15 call onStarted, onEnded, onCanceled and onPaused, and any other kind calls
 * onResumed. As an insets listener, every kind pads the view by the insets for type mask 7 and
 * returns the insets unchanged. In apply, kind 10 reads the first column of the next cursor row as
 * a Long, or null when no row remains; any other kind reports whether the cursor has rows.
 */
package app.ui.listeners;

import android.database.Cursor;
import android.view.View;

import graphics.InsetValues;
import query.QueryFunction;
import refresh.RefreshEvent;
import refresh.RefreshListener;
import refresh.Refresher;
import storage.StoreFunction;
import views.InsetsCompat;
import views.InsetsListener;

public final class MultiListener implements InsetsListener, QueryFunction, StoreFunction, RefreshEvent {

    public final int kind;

    public MultiListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void dispatch(RefreshListener listener, Refresher refresher) {
        switch (this.kind) {
            case 12:
                listener.onStarted(refresher);
                return;
            case 13:
                listener.onEnded(refresher);
                return;
            case 14:
                listener.onCanceled(refresher);
                return;
            case 15:
                listener.onPaused();
                return;
            default:
                listener.onResumed();
                return;
        }
    }

    @Override
    public InsetsCompat onApplyInsets(View view, InsetsCompat insets) {
        switch (this.kind) {
            case 0: {
                // Every case does the same thing: setPadding replaces the view's existing padding
                // rather than adding to it, so applying the same insets twice gives the same
                // result.
                InsetValues f = insets.impl.getInsets(7);
                view.setPadding(f.left, f.top, f.right, f.bottom);
                return insets;
            }
            case 1: {
                InsetValues f = insets.impl.getInsets(7);
                view.setPadding(f.left, f.top, f.right, f.bottom);
                return insets;
            }
            case 2: {
                InsetValues f = insets.impl.getInsets(7);
                view.setPadding(f.left, f.top, f.right, f.bottom);
                return insets;
            }
            case 3: {
                InsetValues f = insets.impl.getInsets(7);
                view.setPadding(f.left, f.top, f.right, f.bottom);
                return insets;
            }
            case 4: {
                InsetValues f = insets.impl.getInsets(7);
                view.setPadding(f.left, f.top, f.right, f.bottom);
                return insets;
            }
            case 5: {
                InsetValues f = insets.impl.getInsets(7);
                view.setPadding(f.left, f.top, f.right, f.bottom);
                return insets;
            }
            case 6: {
                InsetValues f = insets.impl.getInsets(7);
                view.setPadding(f.left, f.top, f.right, f.bottom);
                return insets;
            }
            default: {
                InsetValues f = insets.impl.getInsets(7);
                view.setPadding(f.left, f.top, f.right, f.bottom);
                return insets;
            }
        }
    }

    @Override
    public Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        switch (this.kind) {
            case 10:
                // moveToNext advances from the cursor's current position, so on a fresh cursor
                // this reads row 0. For example, one row holding 42 returns 42, and a second call
                // on the same cursor returns null.
                return !cursor.moveToNext() ? null : Long.valueOf(cursor.getLong(0));
            default:
                // Returns a boxed Boolean: true for one or more rows and false for zero.
                return cursor.getCount() > 0;
        }
    }
}
