/*
 * Dispatches clicks on the customize screen by the action code fixed at construction. Cases 0, 2,
 * 3 and 4 flip or mark a value on CustomizeActivity, and case 0 also saves it through its
 * prefsEditor. Cases 5 and 7 and the default branch each build a fresh bottom sheet, keep it in an
 * activity field and wire its controls to DialogButtonListener, DialogShowListener,
 * SelectionClickListener and further instances of this class. The sheets and the apply step share
 * the activity's fields (themeColorPresetId, themeType, customPreset, fontSize and the selector
 * lists), so a value picked in a sheet is the one later saved. Theme picks stay in memory until
 * case 1 writes them and restarts MainActivity.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.taldenex.todo.Activities.CustomizeActivity;
import com.taldenex.todo.Activities.MainActivity;
import com.taldenex.todo.ColorAndTheme.MyImageSelector;

import app.billing.ProPurchaseManager;
import app.theme.ThemeUtils;
import app.ui.AppUtils;
import app.ui.Language;
import app.ui.Languages;
import colorpicker.ColorPickerDialog;
import colorpicker.ThemeColors;

import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Iterator;

import np.NPFog;

public final class CustomizeClickListener implements android.view.View.OnClickListener {
    /**
     * Selects the branch of onClick: codes 0 to 7 have their own cases, and any other value opens
     * the theme color sheet.
     */
    public final int action;
    public final CustomizeActivity activity;

    public CustomizeClickListener(CustomizeActivity customizeActivity, int action) {
        this.action = action;
        this.activity = customizeActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CustomizeActivity customizeActivity = this.activity;
        switch (this.action) {
            case 0:
                // XOR with true flips the flag, and both the label text and the stored
                // "bottomNavLabels" value are taken from the new state, so the screen and prefs
                // stay in step.
                customizeActivity.bottomNavLabels ^= true;
                customizeActivity.binding.bottomNavLabelsValue.setText(customizeActivity.bottomNavLabels ? 2131886563 : 2131886281);
                customizeActivity.prefsEditor.putBoolean("bottomNavLabels", customizeActivity.bottomNavLabels).apply();
                return;
            case 1:
                // Pro gate for the whole theme: a non-pro user may apply only presets below 2. The
                // custom id 100 also passes the >= 2 test, so id 100 or id 3 opens the purchase
                // dialog and returns with nothing saved, while id 1 falls through to saving.
                if (!customizeActivity.proUser && customizeActivity.themeColorPresetId >= 2) {
                    ProPurchaseManager proPurchaseManager = ProPurchaseManager.getInstance(customizeActivity);
                    proPurchaseManager.getClass();
                    proPurchaseManager.showDialog(customizeActivity, customizeActivity.getString(NPFog.d(2130808043)), customizeActivity.getString(NPFog.d(2130808037)));
                    return;
                } else {
                    // Custom colors are kept in the "appTheme" file rather than through
                    // prefsEditor, and they are written only when the custom preset is the one
                    // being applied. Applying a stock preset therefore leaves the last saved
                    // custom colors untouched.
                    if (customizeActivity.themeColorPresetId == 100) {
                        ThemeColors themeColors = customizeActivity.customPreset;
                        android.content.SharedPreferences.Editor editor = customizeActivity.getSharedPreferences("appTheme", 0).edit();
                        editor.putInt("userPrimaryCol", themeColors.primary);
                        editor.putInt("userGradientCol1", themeColors.gradientStart);
                        editor.putInt("userGradientCol2", themeColors.gradientEnd);
                        editor.putInt("userOnPrimaryCol", themeColors.onPrimary);
                        editor.apply();
                    }
                    // Theme type and preset id stay in memory while the sheet is open; this is the
                    // only place in the listener where they are persisted.
                    customizeActivity.prefsEditor.putInt("themeType", customizeActivity.themeType);
                    customizeActivity.prefsEditor.putInt("themeColorPresetId", customizeActivity.themeColorPresetId);
                    customizeActivity.prefsEditor.apply();
                    DateTimeFormatter dateTimeFormatter = AppUtils.DATE_FORMAT;
                    // MainActivity is started only after the apply() calls, whose edits are
                    // visible at once to readers of the same preferences.
                    Intent intent = new Intent(customizeActivity, (Class<?>) MainActivity.class);
                    intent.addFlags(268468224);
                    customizeActivity.startActivity(intent);
                    return;
                }
            case 2:
                // Tapping the custom swatch only marks id 100 and redraws the preview. It is not
                // gated here; the pro check waits for case 1.
                customizeActivity.themeColorPresetId = 100;
                customizeActivity.updateThemePreview();
                return;
            case 3:
                int defaultIndex = CustomizeActivity.DEFAULT_INDEX;
                customizeActivity.finish();
                return;
            case 4:
                ThemeColors userColors = customizeActivity.customPreset;
                // Toggles between two values: -1 becomes -16777216, and any other value, -16777216
                // included, becomes -1. Because the edit lands in customPreset, the id is switched
                // to 100 so the preview and a later apply use the edited colors.
                userColors.onPrimary = userColors.onPrimary == -1 ? -16777216 : -1;
                customizeActivity.themeColorPresetId = 100;
                customizeActivity.updateThemePreview();
                return;
            case 5:
                Dialog sizeDialog = customizeActivity.fontSizeDialog;
                // The sheet is built only when none exists or the last one is no longer showing,
                // so a repeated tap cannot stack a second font sheet. A new Dialog and view are
                // made on each opening.
                if (sizeDialog == null || !sizeDialog.isShowing()) {
                    View sizeView = View.inflate(customizeActivity, 2131493005, null);
                    customizeActivity.fontSizeDialog = new Dialog(customizeActivity);
                    customizeActivity.fontSizeDialog.setContentView(sizeView);
                    // Window settings are skipped when the dialog has no window. Otherwise the
                    // sheet is laid out at the full display width in pixels.
                    if (customizeActivity.fontSizeDialog.getWindow() != null) {
                        customizeActivity.fontSizeDialog.getWindow().setBackgroundDrawableResource(2131100504);
                        WindowManager.LayoutParams sizeAttributes = customizeActivity.fontSizeDialog.getWindow().getAttributes();
                        sizeAttributes.gravity = 80;
                        customizeActivity.fontSizeDialog.getWindow().setAttributes(sizeAttributes);
                        customizeActivity.fontSizeDialog.getWindow().setLayout(customizeActivity.getResources().getDisplayMetrics().widthPixels, -2);
                    }
                    // The view is hidden before show(), and DialogShowListener code 2 reveals it
                    // through ThemeUtils.animateHeight once the dialog is on screen.
                    customizeActivity.fontSizeDialog.setOnShowListener(new DialogShowListener(sizeView, 2));
                    sizeView.setVisibility(4);
                    customizeActivity.fontSizeDialog.show();
                    View closeButton = sizeView.findViewById(NPFog.d(2132446217));
                    View cancelButton = sizeView.findViewById(NPFog.d(2132446214));
                    TextView okayButton = (TextView) sizeView.findViewById(NPFog.d(2132446215));
                    SeekBar fontSizeBar = (SeekBar) sizeView.findViewById(NPFog.d(2132446218));
                    TextView fontSizeLabel = (TextView) sizeView.findViewById(NPFog.d(2132446220));
                    TextView previewText = (TextView) sizeView.findViewById(NPFog.d(2132446221));
                    ImageView previewIcon = (ImageView) sizeView.findViewById(NPFog.d(2132446216));
                    ThemeColors currentColors = ThemeUtils.getCurrentColorPreset(customizeActivity);
                    okayButton.setBackgroundTintList(ColorStateList.valueOf(currentColors.primary));
                    okayButton.setTextColor(currentColors.onPrimary);
                    fontSizeBar.setProgressTintList(ColorStateList.valueOf(currentColors.primary));
                    fontSizeBar.setThumbTintList(ColorStateList.valueOf(currentColors.primary));
                    // The size is reread from prefs (default 20) on every opening and overwrites
                    // the field, so a size changed but not confirmed in an earlier sheet is
                    // dropped.
                    customizeActivity.fontSize = customizeActivity.prefs.getInt("fontSize", 20);
                    // The bar holds fontSize minus 12 with a maximum of 18, so under this offset
                    // its ends stand for 12 and 30; the default 20 sits at progress 8.
                    fontSizeBar.setMax(18);
                    fontSizeBar.setProgress(customizeActivity.fontSize - 12);
                    previewText.setTextSize(2, customizeActivity.fontSize);
                    fontSizeLabel.setText(customizeActivity.fontSize + "");
                    // The preview icon scales with the text but never below 30 before dp
                    // conversion: size 20 gives 30, 24 gives 36, and 12 gives 18, which is raised
                    // to 30.
                    int iconSize = AppUtils.dpToPx(customizeActivity, Math.max(customizeActivity.fontSize * 1.5f, 30.0f));
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) previewIcon.getLayoutParams();
                    layoutParams.width = iconSize;
                    layoutParams.height = iconSize;
                    previewIcon.setLayoutParams(layoutParams);
                    previewIcon.setImageDrawable(ThemeUtils.createGradientLayer(customizeActivity, 28));
                    fontSizeBar.setOnSeekBarChangeListener(new TextSizeSeekListener(customizeActivity, previewText, fontSizeLabel, previewIcon));
                    // Close (3) and cancel (4) only collapse the sheet, while okay (5) also shows
                    // and saves customizeActivity.fontSize, as done in DialogButtonListener.
                    closeButton.setOnClickListener(new DialogButtonListener(customizeActivity, sizeView, 3));
                    cancelButton.setOnClickListener(new DialogButtonListener(customizeActivity, sizeView, 4));
                    okayButton.setOnClickListener(new DialogButtonListener(customizeActivity, sizeView, 5));
                    return;
                }
                return;
            case 6:
                int languageDefaultIndex = CustomizeActivity.DEFAULT_INDEX;
                ArrayList languages = Languages.LANGUAGES;
                SharedPreferences sharedPreferences = customizeActivity.getSharedPreferences("appTheme", 0);
                // The saved "app_language" in the "appTheme" file falls back to the language of
                // the system's first locale when nothing is saved.
                String systemLanguage = Resources.getSystem().getConfiguration().getLocales().get(0).getLanguage();
                int selectedIndex = 0;
                String savedLanguage = sharedPreferences.getString("app_language", systemLanguage);
                String currentLanguage = Resources.getSystem().getConfiguration().getLocales().get(0).getLanguage();
                ArrayList languageList = Languages.LANGUAGES;
                String[] names = new String[languageList.size()];
                // Names follow the LANGUAGES order. The entry whose code matches the system
                // language is formatted through string resource 2131886228, with its name as the
                // argument.
                for (int i = 0; i < languageList.size(); i++) {
                    Language language = (Language) languageList.get(i);
                    String name = language.name;
                    if (language.code.equals(currentLanguage)) {
                        name = customizeActivity.getString(2131886228, name);
                    }
                    names[i] = name;
                }
                // Finds the first language whose code equals the saved one, and falls back to 0
                // when the loop runs off the end, for example for a saved code missing from
                // LANGUAGES. With codes [en, de, fr] and saved "fr", the result is 2.
                while (true) {
                    if (selectedIndex < languageList.size()) {
                        if (((Language) languageList.get(selectedIndex)).code.equals(savedLanguage)) {
                            break;
                        } else {
                            selectedIndex++;
                        }
                    } else {
                        selectedIndex = 0;
                        break;
                    }
                }
                e1.o_2 alertDialogBuilder = new e1.o_2(customizeActivity, 2131951913);
                alertDialogBuilder.i(2131886555);
                // The choice made in this list is handled by ActionDialogListener with code 3.
                ActionDialogListener actionDialogListener = new ActionDialogListener(3, customizeActivity);
                h.b_2 alertParams = (h.b_2) alertDialogBuilder.i;
                alertParams.n = names;
                alertParams.p = actionDialogListener;
                alertParams.s = selectedIndex;
                alertParams.r = true;
                alertDialogBuilder.b().show();
                return;
            case 7:
                Dialog iconDialog = customizeActivity.appIconDialog;
                // Uses the same one-sheet guard and window setup as the font sheet, with the
                // dialog kept in appIconDialog and revealed by DialogShowListener code 0.
                if (iconDialog == null || !iconDialog.isShowing()) {
                    View iconView = View.inflate(customizeActivity, 2131493001, null);
                    customizeActivity.appIconDialog = new Dialog(customizeActivity);
                    customizeActivity.appIconDialog.setContentView(iconView);
                    if (customizeActivity.appIconDialog.getWindow() != null) {
                        customizeActivity.appIconDialog.getWindow().setBackgroundDrawableResource(2131100504);
                        WindowManager.LayoutParams iconAttributes = customizeActivity.appIconDialog.getWindow().getAttributes();
                        iconAttributes.gravity = 80;
                        customizeActivity.appIconDialog.getWindow().setAttributes(iconAttributes);
                        customizeActivity.appIconDialog.getWindow().setLayout(customizeActivity.getResources().getDisplayMetrics().widthPixels, -2);
                    }
                    customizeActivity.appIconDialog.setOnShowListener(new DialogShowListener(iconView, 0));
                    iconView.setVisibility(4);
                    customizeActivity.appIconDialog.show();
                    // Code 0 collapses this sheet through appIconDialog.
                    iconView.findViewById(NPFog.d(2132446486)).setOnClickListener(new DialogButtonListener(customizeActivity, iconView, 0));
                    // The list is rebuilt on each opening, and its order is the icon index.
                    // Position i gets appIconConfig's drawable i and a SelectionClickListener with
                    // index i, which picks the component and applies the pro gate above 3.
                    // Reordering these sixteen adds changes which icon each swatch applies.
                    ArrayList iconSelectorList = new ArrayList();
                    customizeActivity.iconSelectors = iconSelectorList;
                    iconSelectorList.add((MyImageSelector) iconView.findViewById(NPFog.d(2132446267)));
                    customizeActivity.iconSelectors.add((MyImageSelector) iconView.findViewById(NPFog.d(2132446403)));
                    customizeActivity.iconSelectors.add((MyImageSelector) iconView.findViewById(NPFog.d(2132446402)));
                    customizeActivity.iconSelectors.add((MyImageSelector) iconView.findViewById(NPFog.d(2132446405)));
                    customizeActivity.iconSelectors.add((MyImageSelector) iconView.findViewById(NPFog.d(2132446404)));
                    customizeActivity.iconSelectors.add((MyImageSelector) iconView.findViewById(NPFog.d(2132446407)));
                    customizeActivity.iconSelectors.add((MyImageSelector) iconView.findViewById(NPFog.d(2132446406)));
                    customizeActivity.iconSelectors.add((MyImageSelector) iconView.findViewById(NPFog.d(2132446409)));
                    customizeActivity.iconSelectors.add((MyImageSelector) iconView.findViewById(NPFog.d(2132446408)));
                    customizeActivity.iconSelectors.add((MyImageSelector) iconView.findViewById(NPFog.d(2132446266)));
                    customizeActivity.iconSelectors.add((MyImageSelector) iconView.findViewById(NPFog.d(2132446269)));
                    customizeActivity.iconSelectors.add((MyImageSelector) iconView.findViewById(NPFog.d(2132446268)));
                    customizeActivity.iconSelectors.add((MyImageSelector) iconView.findViewById(NPFog.d(2132446271)));
                    customizeActivity.iconSelectors.add((MyImageSelector) iconView.findViewById(NPFog.d(2132446270)));
                    customizeActivity.iconSelectors.add((MyImageSelector) iconView.findViewById(NPFog.d(2132446401)));
                    customizeActivity.iconSelectors.add((MyImageSelector) iconView.findViewById(NPFog.d(2132446400)));
                    for (int i = 0; i < customizeActivity.iconSelectors.size(); i++) {
                        ((MyImageSelector) customizeActivity.iconSelectors.get(i)).setSrc(customizeActivity.appIconConfig.getIconDrawable(i));
                        ((MyImageSelector) customizeActivity.iconSelectors.get(i)).setOnClickListener(new SelectionClickListener(customizeActivity, i, 0));
                    }
                    // Called after the list is filled, so updateIconSelection sees the sixteen
                    // selectors of this sheet rather than a list from an earlier opening.
                    customizeActivity.updateIconSelection();
                    return;
                }
                return;
            default:
                // Any action without its own case opens the theme color sheet. It is guarded and
                // laid out like the others and revealed by DialogShowListener code 1.
                Dialog colorDialog = customizeActivity.themeColorDialog;
                if (colorDialog == null || !colorDialog.isShowing()) {
                    View colorView = View.inflate(customizeActivity, 2131493015, null);
                    customizeActivity.themeColorDialog = new Dialog(customizeActivity);
                    customizeActivity.themeColorDialog.setContentView(colorView);
                    if (customizeActivity.themeColorDialog.getWindow() != null) {
                        customizeActivity.themeColorDialog.getWindow().setBackgroundDrawableResource(2131100504);
                        WindowManager.LayoutParams colorAttributes = customizeActivity.themeColorDialog.getWindow().getAttributes();
                        colorAttributes.gravity = 80;
                        customizeActivity.themeColorDialog.getWindow().setAttributes(colorAttributes);
                        customizeActivity.themeColorDialog.getWindow().setLayout(customizeActivity.getResources().getDisplayMetrics().widthPixels, -2);
                    }
                    customizeActivity.themeColorDialog.setOnShowListener(new DialogShowListener(colorView, 1));
                    colorView.setVisibility(4);
                    customizeActivity.themeColorDialog.show();
                    View dismissButton = colorView.findViewById(NPFog.d(2132446927));
                    View backButton = colorView.findViewById(NPFog.d(2132446924));
                    TextView applyButton = (TextView) colorView.findViewById(NPFog.d(2132446925));
                    ThemeColors buttonColors = ThemeUtils.getCurrentColorPreset(customizeActivity);
                    applyButton.setBackgroundTintList(ColorStateList.valueOf(buttonColors.primary));
                    applyButton.setTextColor(buttonColors.onPrimary);
                    RadioGroup radioGroup = (RadioGroup) colorView.findViewById(NPFog.d(2132446935));
                    RadioButton lightButton = (RadioButton) colorView.findViewById(NPFog.d(2132446933));
                    RadioButton darkButton = (RadioButton) colorView.findViewById(NPFog.d(2132446930));
                    RadioButton autoButton = (RadioButton) colorView.findViewById(NPFog.d(2132446932));
                    // These selector and preview fields on the activity are replaced on each
                    // opening, so updateThemePreview works against the views of the sheet now
                    // showing.
                    customizeActivity.customSelector = (MyImageSelector) colorView.findViewById(NPFog.d(2132446421));
                    customizeActivity.colorASelector = (MyImageSelector) colorView.findViewById(NPFog.d(2132446926));
                    customizeActivity.colorBSelector = (MyImageSelector) colorView.findViewById(NPFog.d(2132446929));
                    customizeActivity.colorCSelector = (MyImageSelector) colorView.findViewById(NPFog.d(2132446928));
                    customizeActivity.colorDSelector = (MyImageSelector) colorView.findViewById(NPFog.d(2132446931));
                    View themePreview = colorView.findViewById(NPFog.d(2132446937));
                    customizeActivity.themeTypeIndicator = themePreview.findViewById(NPFog.d(2132446768));
                    customizeActivity.gradientPreview = (ImageView) themePreview.findViewById(NPFog.d(2132446770));
                    customizeActivity.themeTypeLabel = (TextView) themePreview.findViewById(NPFog.d(2132446774));
                    customizeActivity.accentPreview = (ImageView) themePreview.findViewById(NPFog.d(2132446771));
                    // Five preset swatches. List position i is the preset id that
                    // SelectionClickListener mode 1 stores, and also the index into
                    // buildColorPresets below, which must therefore hold at least five entries.
                    ArrayList presetSelectorList = new ArrayList();
                    customizeActivity.presetSelectors = presetSelectorList;
                    presetSelectorList.add((MyImageSelector) colorView.findViewById(NPFog.d(2132446415)));
                    customizeActivity.presetSelectors.add((MyImageSelector) colorView.findViewById(NPFog.d(2132446414)));
                    customizeActivity.presetSelectors.add((MyImageSelector) colorView.findViewById(NPFog.d(2132446417)));
                    customizeActivity.presetSelectors.add((MyImageSelector) colorView.findViewById(NPFog.d(2132446416)));
                    customizeActivity.presetSelectors.add((MyImageSelector) colorView.findViewById(NPFog.d(2132446419)));
                    // Checks start off for every preset swatch and for the custom swatch; the
                    // stored selection and the lock marks are switched on further down.
                    for (int i = 0; i < customizeActivity.presetSelectors.size(); i++) {
                        ((MyImageSelector) customizeActivity.presetSelectors.get(i)).setCheckDrawable(customizeActivity.selectedCheckDrawable);
                        ((MyImageSelector) customizeActivity.presetSelectors.get(i)).setCheckStrokeRadius(100.0f);
                        ((MyImageSelector) customizeActivity.presetSelectors.get(i)).setCheckEnabled(false);
                        ((MyImageSelector) customizeActivity.presetSelectors.get(i)).setHighlightEnabled(false);
                        ((MyImageSelector) customizeActivity.presetSelectors.get(i)).setOnClickListener(new SelectionClickListener(customizeActivity, i, 1));
                    }
                    customizeActivity.customSelector.setCheckDrawable(customizeActivity.selectedCheckDrawable);
                    customizeActivity.customSelector.setCheckStrokeRadius(100.0f);
                    customizeActivity.customSelector.setCheckEnabled(false);
                    customizeActivity.customSelector.setHighlightEnabled(false);
                    customizeActivity.customSelector.setOnClickListener(new CustomizeClickListener(customizeActivity, 2));
                    // customPreset is reloaded on each opening, so color edits that were never
                    // applied do not survive reopening the sheet.
                    customizeActivity.customPreset = ThemeUtils.getUserColorPreset(customizeActivity);
                    ArrayList colorPresets = ThemeUtils.buildColorPresets(customizeActivity);
                    Iterator iterator = customizeActivity.presetSelectors.iterator();
                    while (iterator.hasNext()) {
                        MyImageSelector presetSelector = (MyImageSelector) iterator.next();
                        // indexOf maps each swatch back to its list position, which picks its
                        // preset.
                        ThemeColors presetColors = (ThemeColors) colorPresets.get(customizeActivity.presetSelectors.indexOf(presetSelector));
                        presetSelector.setImageDrawable(ThemeUtils.createGradientCircle(customizeActivity, presetColors.gradientStart, presetColors.gradientEnd, presetColors.primary));
                    }
                    ThemeColors customColors = customizeActivity.customPreset;
                    customizeActivity.customSelector.setImageDrawable(ThemeUtils.createGradientCircle(customizeActivity, customColors.gradientStart, customColors.gradientEnd, customColors.primary));
                    // A, B and C show primary's neighbours in order (gradientStart, gradientEnd,
                    // primary) and open the shared ColorPickerDialog with codes 0, 1 and 2. D
                    // shows onPrimary and toggles it through case 4 instead of opening a picker.
                    customizeActivity.colorCSelector.setSrc(customizeActivity.customPreset.primary);
                    customizeActivity.colorASelector.setSrc(customizeActivity.customPreset.gradientStart);
                    customizeActivity.colorBSelector.setSrc(customizeActivity.customPreset.gradientEnd);
                    customizeActivity.colorDSelector.setSrc(customizeActivity.customPreset.onPrimary);
                    ColorPickerDialog colorPickerDialog = new ColorPickerDialog(customizeActivity);
                    customizeActivity.colorASelector.setOnClickListener(new CustomizeColorClickListener(customizeActivity, colorPickerDialog, 0));
                    customizeActivity.colorBSelector.setOnClickListener(new CustomizeColorClickListener(customizeActivity, colorPickerDialog, 1));
                    customizeActivity.colorCSelector.setOnClickListener(new CustomizeColorClickListener(customizeActivity, colorPickerDialog, 2));
                    customizeActivity.colorDSelector.setOnClickListener(new CustomizeClickListener(customizeActivity, 4));
                    // Non-pro users see a lock on presets 2 and up and on the custom swatch,
                    // matching the gate in case 1. The swatches stay tappable, and applying one of
                    // them opens the purchase dialog.
                    if (!customizeActivity.proUser) {
                        for (int i = 0; i < customizeActivity.presetSelectors.size(); i++) {
                            if (i > 1) {
                                ((MyImageSelector) customizeActivity.presetSelectors.get(i)).setCheckDrawable(customizeActivity.lockedCheckDrawable);
                                ((MyImageSelector) customizeActivity.presetSelectors.get(i)).setCheckEnabled(true);
                                ((MyImageSelector) customizeActivity.presetSelectors.get(i)).setCheckStrokeRadius(5.0f);
                            }
                        }
                        customizeActivity.customSelector.setCheckDrawable(customizeActivity.lockedCheckDrawable);
                        customizeActivity.customSelector.setCheckEnabled(true);
                        customizeActivity.customSelector.setCheckStrokeRadius(5.0f);
                    }
                    // Preset id and theme type are read from prefs on each opening, so unapplied
                    // picks are dropped. The theme type defaults to 1 when AppUtils.isDarkMode
                    // reports dark mode, and to 0 otherwise.
                    customizeActivity.themeColorPresetId = customizeActivity.prefs.getInt("themeColorPresetId", 0);
                    customizeActivity.themeType = customizeActivity.prefs.getInt("themeType", AppUtils.isDarkMode(customizeActivity) ? 1 : 0);
                    // A stored id other than 100 is used as an index into presetSelectors, so it
                    // must be 0 to 4.
                    int presetId = customizeActivity.themeColorPresetId;
                    if (presetId == 100) {
                        customizeActivity.customSelector.setCheckEnabled(true);
                    } else {
                        ((MyImageSelector) customizeActivity.presetSelectors.get(presetId)).setCheckEnabled(true);
                    }
                    // Types 0, 1 and 2 check the light, dark and auto buttons; any other stored
                    // type leaves the group with nothing checked.
                    int themeType = customizeActivity.themeType;
                    if (themeType != 0) {
                        if (themeType != 1) {
                            if (themeType == 2) {
                                autoButton.setChecked(true);
                            }
                        } else {
                            darkButton.setChecked(true);
                        }
                    } else {
                        lightButton.setChecked(true);
                    }
                    // The listener is attached after the initial check, so restoring the saved
                    // type does not fire CustomizeCheckedChangeListener.
                    radioGroup.setOnCheckedChangeListener(new CustomizeCheckedChangeListener(0, customizeActivity));
                    // Dismiss and back only collapse the sheet, while apply runs case 1, which
                    // saves and restarts MainActivity.
                    dismissButton.setOnClickListener(new DialogButtonListener(customizeActivity, colorView, 1));
                    backButton.setOnClickListener(new DialogButtonListener(customizeActivity, colorView, 2));
                    applyButton.setOnClickListener(new CustomizeClickListener(customizeActivity, 1));
                    // The preview is drawn last, once every preview field, customPreset,
                    // themeColorPresetId and themeType are set for this opening.
                    customizeActivity.updateThemePreview();
                    return;
                }
                return;
        }
    }
}
