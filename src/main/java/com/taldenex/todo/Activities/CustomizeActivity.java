/*
 * onCreate builds the binding, loads every setting from the "appTheme" preferences into public
 * fields, prepares the icon switcher and gives each row a CustomizeClickListener of its own kind.
 * The listeners then read and change these fields and call updateThemePreview and
 * updateIconSelection to redraw. Both redraws use selector lists and preview views that this class
 * never assigns, so they return early until those are set from outside.
 */
package com.taldenex.todo.Activities;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.check.CheckDao;
import app.theme.ThemeUtils;
import app.ui.AppUtils;
import app.ui.listeners.CustomizeClickListener;
import app.ui.listeners.TransitionActivity;

import bindings.ActivityCustomizeBinding;

import colorpicker.ThemeColors;

import com.taldenex.todo.ColorAndTheme.MyImageSelector;
import com.taldenex.todo.R;

import java.util.ArrayList;

/**
 * The appearance screen: theme type and colour preset (with a custom preset), font size, language,
 * app icon and the bottom navigation labels. Its rows and sheets are run by CustomizeClickListener
 * and the listeners it sets; this class holds their state and draws the previews. Presets from
 * index 2 on, the custom preset and icons from index 4 on need pro; proUser comes from the
 * "isProUser" preference, which only the billing code writes.
 */
public class CustomizeActivity extends TransitionActivity {
    public static final int DEFAULT_INDEX = 0;
    /** The custom preset's id; the built-in presets use their positions 0..4. */
    public static final int CUSTOM_PRESET_ID = 100;
    /** The launcher icons offered, in tile order. */
    public static final int[] APP_ICONS = {R.drawable.app_icon_0, R.drawable.app_icon_1, R.drawable.app_icon_2,
            R.drawable.app_icon_3, R.drawable.app_icon_4, R.drawable.app_icon_5, R.drawable.app_icon_6,
            R.drawable.app_icon_7, R.drawable.app_icon_8, R.drawable.app_icon_9, R.drawable.app_icon_10,
            R.drawable.app_icon_11, R.drawable.app_icon_12, R.drawable.app_icon_13, R.drawable.app_icon_14,
            R.drawable.app_icon_15};

    public ActivityCustomizeBinding binding;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public boolean proUser;
    public boolean bottomNavLabels = true;
    public int themeType;
    /**
     * A built-in preset's position or CUSTOM_PRESET_ID.
     */
    public int themeColorPresetId;
    public int fontSize = 20;
    /**
     * Index into APP_ICONS and into the icon tiles.
     */
    public int appIconId;
    public ThemeColors customPreset;

    /** The font size sheet, the app icon sheet and the theme colour sheet. */
    public Dialog fontSizeDialog;
    public Dialog appIconDialog;
    public Dialog themeColorDialog;

    /**
     * Raw lists of MyImageSelector tiles, cast on each read. They stay null until assigned from
     * outside this class, and the redraws check for that.
     */
    public ArrayList iconSelectors;
    public ArrayList presetSelectors;
    public MyImageSelector customSelector;
    /**
     * The four custom colour slots, filled with the gradient start, gradient end, primary and
     * on-primary colours in that order.
     */
    public MyImageSelector colorASelector;
    public MyImageSelector colorBSelector;
    public MyImageSelector colorCSelector;
    public MyImageSelector colorDSelector;
    public View themeTypeIndicator;
    public ImageView gradientPreview;
    public TextView themeTypeLabel;
    public ImageView accentPreview;
    /**
     * The check drawables for icon tiles: the tick for the chosen icon and the lock for pro-only
     * icons.
     */
    public Drawable selectedCheckDrawable;
    public Drawable lockedCheckDrawable;
    /** The launcher icon switcher (CheckDao in its icon role). */
    public CheckDao appIconConfig;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeUtils.applyThemeMode(this);
        View view = getLayoutInflater().inflate(R.layout.activity_customize, null, false);
        // The four views are looked up on the inflated view before it becomes the content view; a
        // changed id leaves that field null.
        binding = new ActivityCustomizeBinding(view.findViewById(R.id.customize_root),
                view.findViewById(R.id.customize_toolbar), view.findViewById(R.id.customize_font_size_value),
                view.findViewById(R.id.customize_nav_labels_value));
        setContentView(view);

        prefs = getSharedPreferences("appTheme", MODE_PRIVATE);
        // One editor is kept for the whole screen. Changes on it reach the preferences only when
        // something commits or applies it.
        prefsEditor = prefs.edit();
        proUser = prefs.getBoolean("isProUser", false);
        bottomNavLabels = prefs.getBoolean("bottomNavLabels", true);
        fontSize = prefs.getInt("fontSize", 20);
        appIconId = prefs.getInt("appIconId", 0);
        themeColorPresetId = prefs.getInt("themeColorPresetId", 0);
        // Without a saved theme type, the current system mode chooses one: dark gives 1 and light
        // gives 0.
        themeType = prefs.getInt("themeType", AppUtils.isDarkMode(this) ? 1 : 0);
        customPreset = ThemeUtils.getUserColorPreset(this);
        selectedCheckDrawable = getDrawable(R.drawable.customize_check_selected);
        lockedCheckDrawable = getDrawable(R.drawable.customize_check_locked);

        // appIconConfig's fields are filled here for its icon role: database gets this activity,
        // __preparedStmtOfMarkDone gets the icon resources, and the rest get component names.
        appIconConfig = new CheckDao();
        appIconConfig.database = this;
        appIconConfig.__preparedStmtOfMarkDone = APP_ICONS;
        ComponentName mainComponent = new ComponentName(this, MainActivity.class);
        ComponentName[] iconComponents = new ComponentName[APP_ICONS.length];
        // Entry i is the component for icon i. Entry 0 is MainActivity itself; any other i is
        // MainActivity's full class name followed by "Icon" and i, so i 3 ends in Icon3, in this
        // app's package.
        for (int i = 0; i < iconComponents.length; i++) {
            iconComponents[i] = i == 0 ? mainComponent
                    : new ComponentName(getPackageName(), MainActivity.class.getName() + "Icon" + i);
        }
        // __insertAdapterOfTaskItem and __deleteAdapterOfTaskItem both get the main component, and
        // __updateAdapterOfTaskItem gets the whole table.
        appIconConfig.__insertAdapterOfTaskItem = mainComponent;
        appIconConfig.__deleteAdapterOfTaskItem = mainComponent;
        appIconConfig.__updateAdapterOfTaskItem = iconComponents;
        // The saved icon id is clamped into the table, so -1 gives entry 0 and 20 gives entry 15,
        // the last of the 16 icons.
        appIconConfig.__preparedStmtOfDeleteAll = iconComponents[Math.min(Math.max(appIconId, 0), iconComponents.length - 1)];

        // Shows the loaded size as a plain number, for example 20 when nothing was saved.
        binding.fontSizeValue.setText(String.valueOf(fontSize));
        binding.bottomNavLabelsValue.setText(bottomNavLabels ? R.string.labels_shown : R.string.labels_hidden);
        // Each listener gets this activity and a kind: the toolbar's navigation button uses kind
        // 3, and the rows use 0 and 5 to 8.
        binding.toolbar.setNavigationOnClickListener(new CustomizeClickListener(this, 3));
        findViewById(R.id.customize_nav_labels).setOnClickListener(new CustomizeClickListener(this, 0));
        findViewById(R.id.customize_font_size).setOnClickListener(new CustomizeClickListener(this, 5));
        findViewById(R.id.customize_language).setOnClickListener(new CustomizeClickListener(this, 6));
        findViewById(R.id.customize_app_icon).setOnClickListener(new CustomizeClickListener(this, 7));
        findViewById(R.id.customize_theme).setOnClickListener(new CustomizeClickListener(this, 8));
    }

    /**
     * Redraws the theme sheet for the preset and theme type being previewed: the chosen tile is
     * highlighted and checked (locked tiles keep their lock), the preview shows the preset's
     * gradient and accent and the theme type, and the custom slots show the custom colours. Does
     * nothing while the sheet has not been opened.
     */
    public final void updateThemePreview() {
        // The other preview views are read below without checks, so they must be assigned whenever
        // these two are.
        if (presetSelectors == null || customSelector == null) {
            return;
        }
        for (int i = 0; i < presetSelectors.size(); i++) {
            MyImageSelector selector = (MyImageSelector) presetSelectors.get(i);
            // When CUSTOM_PRESET_ID is chosen, no built-in tile matches, so every built-in tile is
            // unhighlighted.
            boolean chosen = i == themeColorPresetId;
            selector.setHighlightEnabled(chosen);
            // Check state is changed only for tiles 0 and 1 unless proUser is set.
            if (proUser || i <= 1) {
                selector.setCheckEnabled(chosen);
            }
        }
        boolean customChosen = themeColorPresetId == CUSTOM_PRESET_ID;
        customSelector.setHighlightEnabled(customChosen);
        if (proUser) {
            customSelector.setCheckEnabled(customChosen);
        }
        // The preview uses the custom preset when it is chosen. Otherwise it uses a freshly built
        // preset list, indexed by the id clamped to the tiles: with five tiles, id 7 gives preset
        // 4 and -1 gives preset 0.
        ThemeColors colors = customChosen ? customPreset
                : ThemeUtils.buildColorPresets(this).get(Math.min(Math.max(themeColorPresetId, 0), presetSelectors.size() - 1));
        // The custom tile and its four slots always show the custom colours, even when a built-in
        // preset is chosen, so edits to customPreset appear on the next redraw.
        customSelector.setImageDrawable(ThemeUtils.createGradientCircle(this, customPreset.gradientStart,
                customPreset.gradientEnd, customPreset.primary));
        colorASelector.setSrc(customPreset.gradientStart);
        colorBSelector.setSrc(customPreset.gradientEnd);
        colorCSelector.setSrc(customPreset.primary);
        colorDSelector.setSrc(customPreset.onPrimary);
        gradientPreview.setImageDrawable(ThemeUtils.createGradientCircle(this, colors.gradientStart, colors.gradientEnd,
                colors.primary));
        accentPreview.setColorFilter(colors.primary);
        // Theme types map to a swatch colour and a label: 0 to white and light, 1 to dark grey and
        // dark, and any other value to black.
        themeTypeIndicator.setBackgroundColor(themeType == 0 ? Color.WHITE : themeType == 1 ? Color.DKGRAY : Color.BLACK);
        themeTypeLabel.setText(themeType == 0 ? R.string.theme_light : themeType == 1 ? R.string.theme_dark : R.string.theme_black);
    }

    /**
     * Checks the tile of the icon in use; tiles that need pro keep their lock for other users.
     */
    public final void updateIconSelection() {
        // Returns until the icon tiles have been assigned.
        if (iconSelectors == null) {
            return;
        }
        for (int i = 0; i < iconSelectors.size(); i++) {
            MyImageSelector selector = (MyImageSelector) iconSelectors.get(i);
            // Tiles 0 to 3 are free; from 4 on they are locked unless proUser is set.
            boolean locked = !proUser && i > 3;
            selector.setCheckDrawable(locked ? lockedCheckDrawable : selectedCheckDrawable);
            // A locked tile always shows its check, drawn as the lock, while a free tile shows the
            // tick only for the icon in use. For example, without pro and with appIconId 2, tile 2
            // is ticked, tiles 4 to 15 show locks and the rest are plain.
            selector.setCheckEnabled(locked || i == appIconId);
            // The highlight follows the icon in use, even on a locked tile.
            selector.setHighlightEnabled(i == appIconId);
        }
    }
}
