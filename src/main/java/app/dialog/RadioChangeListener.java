/*
 * Turns the checked radio button's position within its group into a repeat interval in days,
 * written to a static field the repeat dialog shares. Because the lookup is by position, the day
 * values here must stay in step with the button order in the dialog layout.
 */
package app.dialog;

import android.content.Context;
import android.widget.EditText;
import android.widget.RadioGroup;

import app.helpers.DragHelperBase;
import app.ui.AppUtils;

/**
 * The repeat dialog's choice (DragHelperBase.showRepeatDialog). The fixed choices store their day
 * count in DragHelperBase.selectedRepeatDay (once 0, daily 1, weekly 7, monthly 30) and put the
 * keyboard away; the custom choice leaves it to the count field, which it focuses.
 */
public final class RadioChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final EditText countInput;
    public final Context context;

    public RadioChangeListener(EditText countInput, Context context) {
        this.countInput = countInput;
        this.context = context;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The buttons come in the order the dialog lists them: once, daily, weekly, monthly, custom.
        int index = group.indexOfChild(group.findViewById(checkedId));
        switch (index) {
            case 0:
                DragHelperBase.selectedRepeatDay = 0;
                break;
            case 1:
                DragHelperBase.selectedRepeatDay = 1;
                break;
            case 2:
                DragHelperBase.selectedRepeatDay = 7;
                break;
            case 3:
                DragHelperBase.selectedRepeatDay = 30;
                break;
            // Index 4 lands here, and so does -1 when checkedId matches no child. This branch
            // writes nothing to selectedRepeatDay.
            default:
                countInput.requestFocus();
                AppUtils.showKeyboard(context, countInput);
                return;
        }
        // Runs only for the four fixed choices, since the custom branch returns before it.
        countInput.clearFocus();
        AppUtils.hideKeyboard(context, countInput);
    }
}
