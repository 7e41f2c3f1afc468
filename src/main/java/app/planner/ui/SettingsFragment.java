/*
 * Builds the settings screen, shows the two saved list options read from the appTheme preferences,
 * and attaches one MenuClickListener to each row in ROWS. Every listener receives the fragment
 * itself, giving it access to the binding, the preference editor and the flags through public
 * fields. The intro animation starts each time the view is created, and the binding is dropped
 * when the view is destroyed. buildStoreIntent forms a store link for this app's own package.
 */
package app.planner.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.databinding.FragmentSettingsBinding;

import com.taldenex.todo.R;

/**
 * The settings tab: an intro header, then one row per action of MenuClickListener (the appearance,
 * widget, reminder, history, backup and introduction screens, the two list toggles, pro, links,
 * mails, sharing and rating).
 */
public class SettingsFragment extends Fragment {
    /** Set once the intro has played in full in this process; later starts play it short. */
    public static boolean initialized = false;

    /** Each row's view id and the MenuClickListener mode it starts. */
    public static final int[][] ROWS = {
            {R.id.settings_customize, 0}, {R.id.settings_widgets, 16}, {R.id.settings_reminders, 17},
            {R.id.settings_history, 18}, {R.id.settings_backup, 19}, {R.id.settings_move_completed, 9},
            {R.id.settings_week_start, 10}, {R.id.settings_pro, 13}, {R.id.settings_pro_info, 12},
            {R.id.settings_intro_header, 14}, {R.id.settings_introduction, 20}, {R.id.settings_share, 2},
            {R.id.settings_rate, 21}, {R.id.settings_more_apps, 8}, {R.id.settings_contact, 4},
            {R.id.settings_translate, 11}, {R.id.settings_bug, 15}, {R.id.settings_instagram, 3},
            {R.id.settings_twitter, 6}, {R.id.settings_linkedin, 5}, {R.id.settings_privacy, 1}};

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever the fragment has no
     * view.
     */
    public FragmentSettingsBinding binding;
    public SharedPreferences.Editor prefsEditor;
    /**
     * These defaults hold until onCreateView reads the saved values. The same default true applies
     * when a preference was never stored.
     */
    public boolean moveCompleted = true;
    public boolean weekStartSunday = true;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without a container, so the returned root is not attached here and
        // the fragment manager adds it.
        View view = getLayoutInflater().inflate(R.layout.fragment_settings, null, false);
        binding = new FragmentSettingsBinding(view.findViewById(R.id.settings_root),
                view.findViewById(R.id.settings_intro_title), view.findViewById(R.id.settings_intro_animation),
                view.findViewById(R.id.settings_intro_icon), view.findViewById(R.id.settings_move_completed_value),
                view.findViewById(R.id.settings_week_start_value));
        // Both flags come from the private appTheme file and default to true when unset.
        SharedPreferences prefs = requireContext().getSharedPreferences("appTheme", Context.MODE_PRIVATE);
        // Nothing is written through this editor here. Changes made through it take effect only
        // when a caller applies or commits it.
        prefsEditor = prefs.edit();
        moveCompleted = prefs.getBoolean("moveCompleted", true);
        weekStartSunday = prefs.getBoolean("weekStartSunday", true);
        binding.moveCompletedText.setText(moveCompleted ? R.string.move_completed_on : R.string.move_completed_off);
        binding.weekStartText.setText(weekStartSunday ? R.string.week_start_sunday : R.string.week_start_monday);
        // Every id in ROWS must exist in this layout. A missing one makes findViewById return
        // null, and setOnClickListener then throws.
        for (int[] row : ROWS) {
            view.findViewById(row[0]).setOnClickListener(new MenuClickListener(this, row[1]));
        }
        // The icon pops in once the intro has played.
        binding.introIcon.setScaleX(0f);
        binding.introIcon.setScaleY(0f);
        new IntroAnimator(this).start();
        return binding.root;
    }

    @Override
    public final void onDestroyView() {
        // Dropping the binding keeps the destroyed views from being held while the fragment lives
        // on. Later users of binding must expect null.
        binding = null;
        super.onDestroyView();
    }

    /**
     * The store page of this app under the given base ("market://details" or the web address),
     * opened apart from the app's own task.
     */
    public final Intent buildStoreIntent(String base) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(base + "?id=" + requireContext().getPackageName()));
        // NO_HISTORY keeps the opened page out of the history stack, and NEW_DOCUMENT with
        // MULTIPLE_TASK opens it in a task of its own each time.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        return intent;
    }
}
