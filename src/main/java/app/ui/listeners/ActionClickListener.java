/*
 * A single click listener whose action code chooses both what the click does and which type the
 * target object is cast to. Codes 0 to 8 each expect their own target type, such as the onboarding
 * activity, swatch holders, editor callback, radio button, habit fragment, input field or
 * animation runner. Any other code expects a PasswordField. Pairing a code with the wrong target
 * makes the cast throw ClassCastException at click time.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import app.ui.AppUtils;
import app.widget.util.WidgetUtils;
import app.planner.ui.HabitListFragment;
import app.planner.ui.HabitClickHandler;
import app.helpers.PickerResultCallback;
import app.theme.ThemeUtils;
import callbacks.ProjectEditorCallback;

import colorpicker.ColorPickerDialog;
import colorpicker.RecentSwatchViewHolder;
import colorpicker.SwatchAdapter;
import colorpicker.SwatchViewHolder;

import com.taldenex.todo.Activities.MainActivity;
import com.taldenex.todo.Activities.OnBoardingActivity;

import java.time.format.DateTimeFormatter;
import java.util.List;

import app.textfield.AnimationRunner;
import app.textfield.ClearableInput;
import app.textfield.PasswordField;

public final class ActionClickListener implements View.OnClickListener {
    public final Object target;
    public final int action;

    public ActionClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.action) {
            case 0:
                OnBoardingActivity activity = (OnBoardingActivity) obj;
                int i = ((ViewPager2) activity.binding.factory).getCurrentItem();
                // When this is not the last page, the click advances one page. For example, with 3
                // pages, clicks on pages 0 and 1 advance, and a click on page 2 finishes
                // onboarding.
                if (i < activity.adapter.views.size() - 1) {
                    ((ViewPager2) activity.binding.factory).setCurrentItem(i + 1);
                } else {
                    // Records completion in the appTheme preferences before leaving; apply writes
                    // the change asynchronously.
                    SharedPreferences.Editor edit = activity.getSharedPreferences("appTheme", Context.MODE_PRIVATE).edit();
                    edit.putBoolean("onBoardCompleted", true);
                    edit.apply();
                    DateTimeFormatter formatter = AppUtils.DATE_FORMAT;
                    Intent intent = new Intent(activity, MainActivity.class);
                    // NEW_TASK together with CLEAR_TASK starts MainActivity in a fresh task and
                    // clears the old one, so Back does not return to onboarding.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    activity.startActivity(intent);
                }
                break;
            case 1:
                SwatchViewHolder holder = (SwatchViewHolder) obj;
                int pos = holder.getPosition();
                // A position of -1 means the holder has no position, so the click is ignored.
                if (pos != -1) {
                    SwatchAdapter adapter = holder.adapter;
                    PickerResultCallback callback = adapter.selectionCallback;
                    if (callback != null) {
                        // Here items is cast to an int array, and the color is the entry at the
                        // holder's position.
                        int color = ((int[]) adapter.items)[pos];
                        ColorPickerDialog picker = (ColorPickerDialog) callback.picker;
                        picker.colorListener.onColorSelected(color);
                        Dialog dialog = picker.dialog;
                        // After notifying the color listener, this passes the anchor view and the
                        // dialog to animateHeight with false.
                        ThemeUtils.animateHeight((View) callback.anchorView, false, dialog);
                    }
                }
                break;
            case 2:
                RecentSwatchViewHolder recentSwatchViewHolder = (RecentSwatchViewHolder) obj;
                int pos2 = recentSwatchViewHolder.getPosition();
                if (pos2 != -1) {
                    SwatchAdapter adapter = recentSwatchViewHolder.adapter;
                    PickerResultCallback callback = adapter.selectionCallback;
                    if (callback != null) {
                        // Here items is a List of Integer, not an int array as in case 1.
                        List<Integer> list = (List) adapter.items;
                        // Positions count from the end of the list. For example, with 5 colors,
                        // position 0 reads index 4 and position 4 reads index 0.
                        int color = list.get(list.size() - 1 - pos2);
                        ColorPickerDialog picker = (ColorPickerDialog) callback.picker;
                        picker.colorListener.onColorSelected(color);
                        Dialog dialog = picker.dialog;
                        ThemeUtils.animateHeight((View) callback.anchorView, false, dialog);
                    }
                }
                break;
            case 3:
                ((ProjectEditorCallback) obj).pickImage();
                break;
            case 4:
                ((RadioButton) obj).setChecked(true);
                break;
            case 5:
                HabitListFragment fragment = (HabitListFragment) obj;
                // Opens the habit edit dialog with no habit, passing a handler of mode 1 that is
                // bound to the fragment.
                WidgetUtils.showHabitEditDialog(fragment.requireContext(), null, new HabitClickHandler(fragment, 1));
                break;
            case 6:
                ((com.google.android.material.datepicker.k_2) obj).U();
                throw null;
            case 7:
                ClearableInput clearableInput = (ClearableInput) obj;
                EditText editText = clearableInput.editText;
                // When there is no EditText the click does nothing. Otherwise any text present is
                // cleared and onCleared then runs.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    clearableInput.onCleared();
                    return;
                }
                return;
            case 8:
                ((AnimationRunner) obj).start();
                break;
            default:
                PasswordField passwordField = (PasswordField) obj;
                TextView textView = passwordField.textView;
                if (textView != null) {
                    // The cursor end is saved before the toggle and restored afterwards;
                    // getSelectionEnd returns -1 when there is no selection, in which case the
                    // restore is skipped.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = passwordField.textView;
                    // Toggles masking: text that is currently masked is shown, and anything else
                    // gets the password transformation.
                    if (textView2 == null || !(textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        passwordField.textView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else {
                        passwordField.textView.setTransformationMethod(null);
                    }
                    if (selectionEnd >= 0) {
                        passwordField.textView.setSelection(selectionEnd);
                    }
                    // refresh runs after both the toggle and the cursor restore.
                    passwordField.refresh();
                    break;
                } else {
                    return;
                }
        }
    }
}
