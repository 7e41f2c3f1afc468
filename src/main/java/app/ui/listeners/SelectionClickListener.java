/*
 * Handles taps on selectable items, with the mode fixed at construction. Mode 0 switches which app
 * component is enabled for the chosen icon, and mode 1 picks a theme preset. Any other mode moves
 * a pager to a tapped dot. The index is the item's position in the list that created the listener.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.taldenex.todo.Activities.CustomizeActivity;
import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import app.actions2.TaskActionHandler;
import app.billing.ProPurchaseManager;
import app.check.CheckDao;
import app.dialogs.DialogUtils;

import np.NPFog;

public final class SelectionClickListener implements android.view.View.OnClickListener {
    public final int index;
    public final int mode;
    /**
     * Stored under a common interface and cast in onClick: modes 0 and 1 expect a
     * CustomizeActivity and any other mode a DotsIndicator, and a mismatch throws
     * ClassCastException.
     */
    public final KeyEvent.Callback target;

    public SelectionClickListener(KeyEvent.Callback target, int index, int mode) {
        this.mode = mode;
        this.target = target;
        this.index = index;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        int index = this.index;
        KeyEvent.Callback target = this.target;
        switch (mode) {
            case 0:
                CustomizeActivity customizeActivity = (CustomizeActivity) target;
                // Icons 0 to 3 are free. For a non-pro user, a higher index opens the purchase
                // dialog and nothing else changes.
                if (!customizeActivity.proUser && index > 3) {
                    ProPurchaseManager proPurchaseManager = ProPurchaseManager.getInstance(customizeActivity);
                    proPurchaseManager.getClass();
                    proPurchaseManager.showDialog(customizeActivity, customizeActivity.getString(NPFog.d(2130808042)), customizeActivity.getString(NPFog.d(2130808036)));
                } else {
                    CheckDao checkDao = customizeActivity.appIconConfig;
                    ComponentName mainComponent = (ComponentName) checkDao.__insertAdapterOfTaskItem;
                    try {
                        PackageManager packageManager = ((Activity) checkDao.database).getPackageManager();
                        // Index 0 takes the separate component in __deleteAdapterOfTaskItem; other
                        // indices take the array entry at the same index.
                        ComponentName selectedComponent = index == 0 ? (ComponentName) checkDao.__deleteAdapterOfTaskItem : ((ComponentName[]) checkDao.__updateAdapterOfTaskItem)[index];
                        // If the component recorded in __preparedStmtOfDeleteAll is the one in
                        // __insertAdapterOfTaskItem, it is disabled; any other recorded component
                        // is reset to its default state. For example, with that one recorded and a
                        // tap on 2, it is disabled and array entry 2 is enabled and recorded.
                        if (((ComponentName) checkDao.__preparedStmtOfDeleteAll).equals(mainComponent)) {
                            packageManager.setComponentEnabledSetting(mainComponent, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                        } else {
                            packageManager.setComponentEnabledSetting((ComponentName) checkDao.__preparedStmtOfDeleteAll, PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, PackageManager.DONT_KILL_APP);
                        }
                        packageManager.setComponentEnabledSetting(selectedComponent, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                        // Recorded only after all the PackageManager calls succeed, so a failure
                        // leaves the earlier component recorded.
                        checkDao.__preparedStmtOfDeleteAll = selectedComponent;
                    } catch (Exception e) {
                        Log.e("IconChanger", "Error changing icon", e);
                        DialogUtils.showMessage(customizeActivity, 2131886609);
                        return;
                    }
                    customizeActivity.appIconId = index;
                    customizeActivity.updateIconSelection();
                    customizeActivity.prefsEditor.putInt("appIconId", customizeActivity.appIconId);
                    customizeActivity.prefsEditor.apply();
                }
                return;
            case 1:
                CustomizeActivity presetActivity = (CustomizeActivity) target;
                // Only the in-memory choice and the preview change here. Saving and the pro check
                // happen when the color sheet's apply button runs CustomizeClickListener case 1.
                presetActivity.themeColorPresetId = index;
                presetActivity.updateThemePreview();
                return;
            default:
                BaseDotsIndicator dotsIndicator = (DotsIndicator) target;
                // Taps are ignored unless the dots are clickable.
                if (dotsIndicator.getDotsClickable()) {
                    BaseDotsIndicator.Pager pager = dotsIndicator.getPager();
                    // A null pager counts as zero pages, so the check also keeps the
                    // setCurrentItem call from running on null.
                    if (index < (pager != null ? pager.getCount() : 0)) {
                        // The pager's ViewPager2 refuses the change during a fake drag.
                        pager.setCurrentItem(index, true);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
