/*
 * Handles a dialog's positive button. Kind 0 starts an update flow through MainActivity's
 * billingManager and any other kind opens the pro dialog; target and argument are cast to that
 * kind's types when the button is clicked.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.DialogInterface;

import app.billing.ProPurchaseManager;

import com.taldenex.todo.Activities.MainActivity;

/**
 * The positive button of a dialog; kind selects what it starts. kind 0 (the in-app update dialog,
 * SwitchRunnable 2): target is MainActivity and argument the update info, and the button starts
 * the immediate update flow. kind 5 (ProPurchaseManager.showDialog): target is the purchase
 * manager and argument the activity, and the button opens the pro dialog.
 */
public final class DialogActionListener implements DialogInterface.OnClickListener {
    /** AppUpdateType.IMMEDIATE of the in-app update library. */
    public static final int IMMEDIATE_UPDATE = 1;
    /**
     * Request code passed with the update flow; MainActivityCallback uses the same value when it
     * resumes an update.
     */
    public static final int UPDATE_REQUEST_CODE = 1001;

    public final int kind;
    public final Object target;
    public final Object argument;

    public DialogActionListener(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog and the pressed button are ignored and only kind decides. Every kind other
        // than 0 takes the pro branch, not just 5.
        switch (kind) {
            case 0:
                MainActivity activity = (MainActivity) target;
                activity.billingManager.startUpdateFlowForResult((t2.a_2) argument, IMMEDIATE_UPDATE,
                        activity, UPDATE_REQUEST_CODE);
                break;
            default:
                ((ProPurchaseManager) target).showProDialog((Activity) argument);
        }
    }
}
