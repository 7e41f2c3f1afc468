/*
 * Handles taps on the settings screen's menu rows. Each row gets its own listener, and the mode
 * passed to the constructor fixes which action onClick runs. Most modes start an activity or an
 * outside intent from the SettingsFragment, often retrying with a looser intent when no app takes
 * the first one. Modes 9 and 10 instead flip a flag on the fragment, relabel its row and store the
 * new value through the fragment's preference editor. Any mode not matched by a case falls through
 * to the same store action as mode 21.
 */
package app.planner.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.taldenex.todo.Activities.CustomizeActivity;
import com.taldenex.todo.Activities.ExportImportActivity;
import com.taldenex.todo.Activities.OnBoardingActivity;
import com.taldenex.todo.Activities.RemindersActivity;
import com.taldenex.todo.Activities.TaskHistoryActivity;
import com.taldenex.todo.Activities.WidgetPreviewActivity;
import com.taldenex.todo.R;

import app.billing.ProPurchaseManager;

import app.dialogs.DialogUtils;

import np.NPFog;

public final class MenuClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick. It is fixed at construction, so changing a row's action means
     * building a new listener.
     */
    public final int mode;
    public final SettingsFragment fragment;

    public MenuClickListener(SettingsFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            // Opens the customize screen. The transition override slides the new screen in from
            // the right while this one leaves to the left; modes 16 to 20 repeat this pattern for
            // their own screens.
            case 0: {
                SettingsFragment frag = fragment;
                frag.startActivity(new Intent(frag.getContext(), CustomizeActivity.class));
                frag.requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                return;
            }
            case 1: {
                SettingsFragment frag = fragment;
                // Opens the privacy policy web page with a plain view intent.
                frag.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://docs.example/privacy-policy")));
                return;
            }
            case 2: {
                SettingsFragment frag = fragment;
                // The store link is built from this app's own package name, so it follows the
                // installed package. The share text is a string resource with the link appended
                // directly, with no separator added here.
                String storeUrl = "https://play.google.com/store/apps/details?id=" + frag.requireContext().getPackageName();
                String message = frag.getString(2131886561) + storeUrl;
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.TEXT", message);
                // createChooser makes the system show the share sheet on every tap instead of
                // going straight to a default app.
                frag.startActivity(Intent.createChooser(intent, "Share via"));
                return;
            }
            case 3: {
                SettingsFragment frag = fragment;
                try {
                    // getPackageInfo throws when the app is not installed, which sends control to
                    // the catch and the web profile. Because the catch takes any Exception, a
                    // failing first startActivity also falls back to the web link.
                    frag.requireContext().getPackageManager().getPackageInfo("com.instagram.android", 0);
                    frag.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://instagram.com/_u/sampledev")));
                } catch (Exception e) {
                    frag.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://instagram.com/sampledev")));
                }
                return;
            }
            case 4: {
                SettingsFragment frag = fragment;
                // SENDTO with a bare mailto URI limits handlers to email apps. The recipient goes
                // in EXTRA_EMAIL as an array, and if no app can take the intent, a message dialog
                // is shown instead.
                Intent intent = new Intent("android.intent.action.SENDTO");
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra("android.intent.extra.EMAIL", new String[]{"developer@mail.example"});
                try {
                    frag.startActivity(Intent.createChooser(intent, "Send Email"));
                } catch (ActivityNotFoundException e) {
                    DialogUtils.showMessageText(frag.getContext(), frag.getString(2131886617));
                }
                return;
            }
            case 5: {
                SettingsFragment frag = fragment;
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://www.linkedin.com/in/sample-developer"));
                // Pins the dedicated app's package first. If it is missing, startActivity throws
                // ActivityNotFoundException, and clearing the package lets any browser open the
                // same URL.
                intent.setPackage("com.linkedin.android");
                try {
                    frag.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    intent.setPackage(null);
                    frag.startActivity(intent);
                }
                return;
            }
            case 6: {
                SettingsFragment frag = fragment;
                try {
                    // Only the install check's NameNotFoundException leads to the web fallback.
                    // When the app is present, an explicit component inside it is started.
                    frag.requireContext().getPackageManager().getPackageInfo("com.twitter.android", 0);
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setClassName("com.twitter.android", "com.twitter.android.ProfileActivity");
                    intent.putExtra("sampledev", 342391L);
                    frag.startActivity(intent);
                } catch (PackageManager.NameNotFoundException e) {
                    frag.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://twitter.com/sampledev")));
                }
                return;
            }
            case 7: {
                SettingsFragment frag = fragment;
                try {
                    frag.requireContext().getPackageManager().getPackageInfo("com.instagram.android", 0);
                    // Same app-or-web choice as mode 3.
                    frag.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://instagram.com/_u/sampledev")));
                } catch (Exception e) {
                    frag.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://instagram.com/sampledev")));
                }
                return;
            }
            case 8: {
                SettingsFragment frag = fragment;
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID"));
                // Pins the store app's package, with the same clear-the-package retry as mode 5
                // when it is absent.
                intent.setPackage("com.android.vending");
                try {
                    frag.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    intent.setPackage(null);
                    frag.startActivity(intent);
                }
                return;
            }
            case 9: {
                SettingsFragment frag = fragment;
                // The ^= true flips the field and yields its new value, so the label and the
                // stored preference both follow the new state. The editor is the fragment's own,
                // so each tap writes through the same instance.
                boolean enabled = frag.moveCompleted ^= true;
                frag.binding.moveCompletedText.setText(enabled ? 2131886480 : 2131886477);
                frag.prefsEditor.putBoolean("moveCompleted", frag.moveCompleted).apply();
                return;
            }
            case 10: {
                SettingsFragment frag = fragment;
                // Same toggle pattern as mode 9, here for which day starts the week.
                boolean enabled = frag.weekStartSunday ^= true;
                frag.binding.weekStartText.setText(enabled ? 2131886588 : 2131886399);
                frag.prefsEditor.putBoolean("weekStartSunday", frag.weekStartSunday).apply();
                return;
            }
            case 11: {
                SettingsFragment frag = fragment;
                String intro = frag.getString(2131886124);
                String versionName = "";
                try {
                    // If the package lookup fails, the version line is left blank, but the email
                    // is still built and sent.
                    versionName = frag.requireContext().getPackageManager().getPackageInfo(frag.requireContext().getPackageName(), 0).versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    // Version stays empty
                }
                // For example, a device on SDK level 34 reports its release followed by "(34)".
                // The device line is the manufacturer with the model in parentheses.
                String androidVersion = Build.VERSION.RELEASE + " (" + Build.VERSION.SDK_INT + ")";
                String device = Build.MANUFACTURER + " (" + Build.MODEL + ")";
                String body = intro + "\nApp version: " + versionName + "\nDevice: " + device + "\nAndroid version: " + androidVersion
                        + "\nType: Propose translation";
                // The subject and the diagnostic body travel as extras. The final Type line is
                // what sets this email apart from mode 15's bug report, which builds the same
                // body.
                Intent intent = new Intent("android.intent.action.SENDTO");
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra("android.intent.extra.EMAIL", new String[]{"developer@mail.example"});
                intent.putExtra("android.intent.extra.SUBJECT", "Translation Improvement Suggestion");
                intent.putExtra("android.intent.extra.TEXT", body);
                try {
                    frag.startActivity(Intent.createChooser(intent, "Send Email"));
                } catch (ActivityNotFoundException e) {
                    DialogUtils.showMessageText(frag.getContext(), frag.getString(2131886617));
                }
                return;
            }
            case 12: {
                SettingsFragment frag = fragment;
                // Both dialog strings pass through NPFog.d before getString. requireActivity
                // throws if the fragment is not attached to an activity.
                ProPurchaseManager manager = ProPurchaseManager.getInstance(frag.getContext());
                FragmentActivity activity = frag.requireActivity();
                manager.showDialog(activity, activity.getString(NPFog.d(2130808039)), activity.getString(NPFog.d(2130808033)));
                return;
            }
            case 13: {
                SettingsFragment frag = fragment;
                // Modes 13 and 14 open the same pro dialog.
                ProPurchaseManager.getInstance(frag.getContext()).showProDialog(frag.requireActivity());
                return;
            }
            case 14: {
                SettingsFragment frag = fragment;
                ProPurchaseManager.getInstance(frag.getContext()).showProDialog(frag.requireActivity());
                return;
            }
            case 15: {
                SettingsFragment frag = fragment;
                String intro = frag.getString(2131886124);
                String versionName = "";
                try {
                    versionName = frag.requireContext().getPackageManager().getPackageInfo(frag.requireContext().getPackageName(), 0).versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    // Version stays empty
                }
                String androidVersion = Build.VERSION.RELEASE + " (" + Build.VERSION.SDK_INT + ")";
                String device = Build.MANUFACTURER + " (" + Build.MODEL + ")";
                String body = intro + "\nApp version: " + versionName + "\nDevice: " + device + "\nAndroid version: " + androidVersion
                        + "\nType: Report Bug";
                Intent intent = new Intent("android.intent.action.SENDTO");
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra("android.intent.extra.EMAIL", new String[]{"developer@mail.example"});
                intent.putExtra("android.intent.extra.SUBJECT", "Report Bug");
                intent.putExtra("android.intent.extra.TEXT", body);
                try {
                    frag.startActivity(Intent.createChooser(intent, "Send Email"));
                } catch (ActivityNotFoundException e) {
                    DialogUtils.showMessageText(frag.getContext(), frag.getString(2131886617));
                }
                return;
            }
            case 16: {
                SettingsFragment frag = fragment;
                frag.startActivity(new Intent(frag.getContext(), WidgetPreviewActivity.class));
                frag.requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                return;
            }
            case 17: {
                SettingsFragment frag = fragment;
                frag.startActivity(new Intent(frag.getContext(), RemindersActivity.class));
                frag.requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                return;
            }
            case 18: {
                SettingsFragment frag = fragment;
                frag.startActivity(new Intent(frag.getContext(), TaskHistoryActivity.class));
                frag.requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                return;
            }
            case 19: {
                SettingsFragment frag = fragment;
                frag.startActivity(new Intent(frag.getContext(), ExportImportActivity.class));
                frag.requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                return;
            }
            case 20: {
                SettingsFragment frag = fragment;
                frag.startActivity(new Intent(frag.getContext(), OnBoardingActivity.class));
                frag.requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                return;
            }
            case 21: {
                SettingsFragment frag = fragment;
                try {
                    // Tries the store app's market scheme first. When nothing handles it, the same
                    // details path over https is built so a browser can open it.
                    frag.startActivity(frag.buildStoreIntent("market://details"));
                } catch (ActivityNotFoundException e) {
                    frag.startActivity(frag.buildStoreIntent("https://play.google.com/store/apps/details"));
                }
                return;
            }
            // Catches every mode without its own case, including values above 21 and negative
            // ones, and repeats mode 21's store action.
            default: {
                SettingsFragment frag = fragment;
                try {
                    frag.startActivity(frag.buildStoreIntent("market://details"));
                } catch (ActivityNotFoundException e) {
                    frag.startActivity(frag.buildStoreIntent("https://play.google.com/store/apps/details"));
                }
                return;
            }
        }
    }
}
