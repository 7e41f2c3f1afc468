/*
 * Holds app-wide helpers for theming and UI. It reads the saved theme type and colour preset from
 * the "appTheme" preferences and turns them into night mode, colours, icons and gradient
 * drawables, and it also provides view animations and bottom dialogs for text input and date
 * picking. Alongside these sit low-level helpers for parcel field reading, key/value byte
 * serialisation, directional focus geometry, colour space conversion, typeface matching and
 * uri-to-path resolution. Most entry points are static members of the companion, and they reread
 * the preference keys on every call, so a changed preference takes effect on the next call. The
 * companion also holds mutable process-wide state: the two dialogs, the picker's date and month,
 * and flags that record whether the alternate alpha calls and the reflective flag field work. The
 * dialog builders check that state so that a second call while a dialog is showing does nothing.
 */
package app.theme

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Dialog
import android.app.job.JobInfo
import android.content.ContentUris
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.Resources
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.icu.text.DecimalFormatSymbols
import android.net.NetworkRequest
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Parcel
import android.os.Parcelable
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.util.TypedValue
import android.view.ActionMode
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewAnimationUtils
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.AnticipateOvershootInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import app.planner.ui.AnimatorTagListener
import calendar.CalendarDayBinder
import calendar.CalenderClickListener
import calendar.CloseCalenderClickListener
import app.callbacks.OnDateSelectedListener
import callbacks.TextInputCallback
import com.kizitonwose.calendar.view.CalendarView
import com.taldenex.todo.R
import app.dialog.InputDialogClickListener
import app.dialog.ShowListener
import app.ui.listeners.ActionClickListener2
import app.ui.listeners.DialogShowListener
import colorpicker.ThemeColors
import np.NPFog
import app.ui.scroll.MonthScrollListener
import app.ui.AppUtils
import app.ui.BounceEndListener
import app.ui.HeightAnimation
import app.ui.HideAndDismissListener
import app.ui.Languages
import app.ui.ShowOnStartListener
import app.ui.ViewPropertyUpdater
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.Serializable
import java.lang.ref.WeakReference
import java.lang.reflect.Field
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Arrays
import java.util.Random
import java.util.concurrent.ConcurrentHashMap
import javax.net.ssl.SSLPeerUnverifiedException

/**
 * Subclasses must supply typeface creation from a family, from font files and from font info; the
 * shared methods here cover loading a font through a temporary file and picking the closest style
 * from a set of entries.
 */
abstract class ThemeUtils {

    constructor() {
        ConcurrentHashMap<Any, Any>()
    }

    constructor(unused: Int)

    abstract fun createFromResourcesFamily(cxt: Context, styles: H.f, resources: Resources, i: Int): Typeface?

    open fun getViewAlpha(view: View): Float {
        // alphaSupported lives in the companion and is shared by every instance, so after the
        // first NoSuchMethodError all later calls in the process go straight to View.alpha.
        if (alphaSupported) {
            try {
                return w0.w_2.a(view)
            } catch (e: NoSuchMethodError) {
                alphaSupported = false
            }
        }
        return view.alpha
    }

    /**
     * Uses the same fallback as getViewAlpha; a NoSuchMethodError here also turns off the w0.w_2
     * path for getViewAlpha, because both methods read the one flag.
     */
    open fun setViewAlpha(view: View, f: Float) {
        if (alphaSupported) {
            try {
                w0.w_2.b(view, f)
                return
            } catch (e: NoSuchMethodError) {
                alphaSupported = false
            }
        }
        view.alpha = f
    }

    @Throws(SSLPeerUnverifiedException::class)
    abstract fun loadFontFiles(resources: String, fileMap: List<Any?>): List<Any?>

    /**
     * Writes the resource through D0.E_2 into a temporary file and loads the typeface from its
     * path. The result is null when no file can be made, when D0.E_2.q reports false, or when
     * Typeface.createFromFile throws a RuntimeException.
     */
    open fun createFromResources(cxt: Context, resources: Resources, i: Int, str: String?, otherPid: Int): Typeface? {
        val tempFile = D0.E_2.U(cxt) ?: return null
        try {
            if (!D0.E_2.q(tempFile, resources, i)) {
                return null
            }
            return Typeface.createFromFile(tempFile.path)
        } catch (e: RuntimeException) {
            return null
        } finally {
            // Runs on every path once the file exists, including the early null return, so no
            // temporary font file is left behind.
            tempFile.delete()
        }
    }

    abstract fun createFromFontInfo(cxt: Context, fontsFile: Array<N.i>, isItalic: Int): Typeface?

    open fun createFromFontInfoWithFallback(cxt: Context, files: List<Any?>, i: Int): Typeface? = throw IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+")

    /**
     * The View field is looked up only once per process. viewFlagsFetched is set even when the
     * lookup fails, so a missing field is not searched for again, and the method then does
     * nothing.
     */
    open fun setViewFlags(view: View, i: Int) {
        if (!viewFlagsFetched) {
            try {
                val flagsField = View::class.java.getDeclaredField("mViewFlags")
                viewFlagsField = flagsField
                flagsField.isAccessible = true
            } catch (e: NoSuchFieldException) {
                Log.i("ViewUtilsApi19", "fetchViewFlagsField: ")
            }
            viewFlagsFetched = true
        }
        val field = viewFlagsField
        if (field != null) {
            try {
                val currentFlags = field.getInt(view)
                // Clears the bits of mask 12 and ORs in i, leaving every other flag bit as it was;
                // i is not masked, so any bit it carries outside 12 is set too. Example: flags
                // 0b1110 with i = 0b0100 give 0b0010 | 0b0100 = 0b0110.
                field.setInt(view, (currentFlags and 12.inv()) or i)
            } catch (e: IllegalAccessException) {
                // The flags stay unchanged.
            }
        }
    }

    /**
     * Scores each entry as twice the distance of D1.h_2(2).f(item) from the wanted value, plus one
     * when D1.h_2(2).g(item) differs from the wanted italic flag, and keeps the lowest score. Bit
     * 1 of indeterminate picks 700 over 400, and bit 2 asks for italic. Example: asking for 3
     * against entries with f = 400, g = true and f = 700, g = false gives 600 and 1, so the second
     * entry wins. On a tie the earlier entry stays because the test is strictly greater, and an
     * empty array returns null.
     */
    open fun findBestMatch(listItem: Array<N.i>, indeterminate: Int): N.i? {
        val entryFontWeight = D1.h_2(2)
        val compareWeight = if (indeterminate and 1 == 0) 400 else 700
        val isItalic = indeterminate and 2 != 0
        var bestMatch: N.i? = null
        var bestScore = Int.MAX_VALUE
        for (item in listItem) {
            val score = Math.abs(entryFontWeight.f(item) - compareWeight) * 2 + (if (entryFontWeight.g(item) == isItalic) 0 else 1)
            if (bestMatch == null || bestScore > score
            ) {
                bestMatch = item
                bestScore = score
            }
        }
        return bestMatch
    }

    companion object {
        @JvmField
        var themeSettings: ThemeSettings? = null

        // The in-app update component, made once by MainActivity under the ThemeUtils class lock.
        @JvmField
        var componentInstance: t2.d_2? = null

        /**
         * The date picker dialog built by the last showDatePickerDialog call; while it is showing,
         * a new picker does not open.
         */
        @JvmField
        var calendarDialog: Dialog? = null

        /**
         * Set to the picker's starting date, which is the passed date or today, each time
         * showDatePickerDialog runs.
         */
        @JvmField
        var calendarSelectedDate: LocalDate? = null

        /**
         * Reset to the current month each time the picker opens; the picker's scroll range is
         * built around it.
         */
        @JvmField
        var currentMonth: YearMonth? = null

        /**
         * The text input dialog built by the last showTextInputDialog call, with the same
         * single-dialog check as calendarDialog.
         */
        @JvmField
        var inputDialog: Dialog? = null

        /**
         * Starts true and only ever turns false, after a NoSuchMethodError in the alpha getter or
         * setter.
         */
        @JvmField
        var alphaSupported = true

        /**
         * Reflective handle to View.mViewFlags, made accessible once; it stays null when the field
         * does not exist.
         */
        @JvmField
        var viewFlagsField: Field? = null

        /**
         * Becomes true after the first lookup attempt, whether or not that attempt found the
         * field.
         */
        @JvmField
        var viewFlagsFetched = false

        // Applies the saved theme type to the AppCompat night mode and to the context's theme.
        @JvmStatic
        fun applyThemeMode(cxt: Context) {
            val mode = cxt.getSharedPreferences("appTheme", Context.MODE_PRIVATE).getInt("themeType", -1)
            // themeType 0 maps to the light mode and any value from 1 up to the dark one. A missing
            // value (-1) follows the system.
            val nightMode = when {
                mode == 0 -> AppCompatDelegate.MODE_NIGHT_NO
                mode >= 1 -> AppCompatDelegate.MODE_NIGHT_YES
                else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            }

            AppCompatDelegate.setDefaultNightMode(nightMode)

            // Only mode 2 gets the separate AppTheme_Dark style; mode 1 turns night mode on but
            // keeps AppTheme, and so does -1. setTheme only affects views inflated after this
            // call.
            val newTheme = if (mode == 2) R.style.AppTheme_Dark else R.style.AppTheme
            cxt.setTheme(newTheme)
        }

        /**
         * Uses the same three-way choice as getThemeSurfaceColor: a missing themeType (-1) follows
         * the system dark setting, 0 gives the light colour, and any other stored value, 2
         * included, gives the dark one.
         */
        @JvmStatic
        fun getThemeBackgroundColor(cxt: Context): Int = when (cxt.getSharedPreferences("appTheme", Context.MODE_PRIVATE).getInt("themeType", -1)) {
            -1 -> {
                if (AppUtils.isDarkMode(cxt)) cxt.getColor(2131099662) else cxt.getColor(2131099676)
            }
            0 -> cxt.getColor(2131099676)
            else -> cxt.getColor(2131099662)
        }

        /**
         * Surface counterpart of getThemeBackgroundColor, with the same -1 / 0 / other split over
         * a second pair of colour resources.
         */
        @JvmStatic
        fun getThemeSurfaceColor(cxt: Context): Int = when (cxt.getSharedPreferences("appTheme", Context.MODE_PRIVATE).getInt("themeType", -1)) {
            -1 -> {
                if (AppUtils.isDarkMode(cxt)) cxt.getColor(2131099657) else cxt.getColor(2131099671)
            }
            0 -> cxt.getColor(2131099671)
            else -> cxt.getColor(2131099657)
        }

        /**
         * Runs a circular reveal when reveal is true, or a shrinking hide otherwise, around a
         * point chosen by pos. For a hide, HideAndDismissListener gets the view and the dialog,
         * which may be null. The centre comes from view.right and view.bottom, which are positions
         * in the parent, and the radius is the view's diagonal.
         */
        @JvmStatic
        fun animateCircularReveal(cxt: Context, view: View, pos: Int, reveal: Boolean, dialog: Dialog?) {
            val duration = cxt.resources.getInteger(android.R.integer.config_mediumAnimTime)
            if (reveal) {
                view.visibility = View.VISIBLE
            }

            val cx: Int
            val cy: Int
            // pos 5, negative values and values above 7 all fall through to the top-left default.
            when (pos) {
                // Top center.
                0 -> {
                    cx = view.right / 2
                    cy = 0
                }
                // Bottom center.
                1 -> {
                    cx = view.right / 2
                    cy = view.bottom
                }
                // Horizontal center, a little below the vertical middle.
                2 -> {
                    cx = view.right / 2
                    // Example: bottom 440 gives cy = 440 / 2.2 = 200, while the midpoint would be
                    // 220.
                    cy = (view.bottom / (2.2)).toInt()
                }
                // Right edge, vertical middle.
                3 -> {
                    cx = view.right
                    cy = view.bottom / 2
                }
                // Top right.
                4 -> {
                    cx = view.right
                    cy = 0
                }
                // Bottom left.
                7 -> {
                    cx = 0
                    cy = view.bottom
                }
                // Bottom right.
                6 -> {
                    cx = view.right
                    cy = view.bottom
                }
                // Default: top left.
                else -> {
                    cx = 0
                    cy = 0
                }
            }
            if (reveal) {
                view.visibility = View.VISIBLE
                // The radius is the view's diagonal; a 300×400 view gives 500.
                val finalRadius = Math.hypot(view.width.toDouble(), view.height.toDouble())
                    .toInt().toFloat()
                // An animator on a detached view cannot start, so a detached view only becomes
                // visible, without animating.
                if (view.isAttachedToWindow) {
                    val anim: Animator = ViewAnimationUtils.createCircularReveal(
                        view, cx, cy, 0f, finalRadius
                    )
                    anim.duration = duration.toLong()
                    anim.start()
                }
            } else {
                val initRadius = Math.hypot(view.width.toDouble(), view.height.toDouble())
                    .toInt().toFloat()
                // When the view is detached, no animation runs and HideAndDismissListener is never
                // attached, so the view keeps its visibility and the dialog is left as it is.
                if (view.isAttachedToWindow) {
                    val anim: Animator = ViewAnimationUtils.createCircularReveal(
                        view, cx, cy, initRadius, 0f)
                    // The radius shrinks from the diagonal to 0, and the listener is attached
                    // before start so that it sees the end of this run.
                    anim.addListener(HideAndDismissListener(view, dialog))
                    anim.duration = duration.toLong()
                    anim.start()
                }
            }
        }

        @JvmStatic
        fun animatePopIn(cxt: Context, view: View, runnable: Runnable?) {
            // The duration and interpolator from the resource are overridden with a fixed 100 ms
            // and an anticipate-overshoot curve. BounceEndListener receives the context, the view
            // and the runnable, which may be null.
            val anim = AnimationUtils.loadAnimation(cxt, R.anim.fab_evelation)
            anim.duration = 100
            anim.interpolator = AnticipateOvershootInterpolator()
            anim.setAnimationListener(BounceEndListener(cxt, view, runnable))
            view.startAnimation(anim)
        }

        /**
         * Animates between 0 and the view's current measuredHeight and passes each value to
         * ViewPropertyUpdater with mode 0. The view must already be measured, because a measured
         * height of 0 makes both ends 0.
         */
        @JvmStatic
        fun animateHeight(element: View?, collapse: Boolean, dialog: Dialog?) {
            if (element == null) return
            // A dialog that is not showing stops the call; a null dialog skips this check.
            if (dialog != null && !dialog.isShowing) return
            // The view is set visible for both directions, so a collapse also starts from a shown
            // view.
            element.visibility = View.VISIBLE
            val targetHeight: Int = element.measuredHeight

            val animator: ValueAnimator

            if (collapse) {
                animator = ValueAnimator.ofFloat(targetHeight.toFloat(), 0f)
            } else {
                animator = ValueAnimator.ofFloat(0f, targetHeight.toFloat())
            }
            animator.duration = 220
            animator.interpolator = AccelerateDecelerateInterpolator()
            animator.addUpdateListener(ViewPropertyUpdater(element, 0))
            // Only an expand gets AnimatorTagListener, and the dialog is passed along to it.
            if (!collapse) {
                animator.addListener(AnimatorTagListener(2, dialog))
            }
            // Stops any running ViewPropertyAnimator on the view. Value animators from earlier
            // calls are not tracked, so a second call while one is still running starts another.
            element.animate().cancel()
            animator.start()
        }

        /**
         * A 10% squeeze carried out by animateBounce.
         */
        @JvmStatic
        fun bounceView(view: View) = animateBounce(view, 0.90f)

        // Scales a view down and back up with an overshoot.
        @JvmStatic
        fun animateBounce(view: View, scale: Float) {
            // This cancels ViewPropertyAnimator work only; ObjectAnimators from an earlier bounce
            // keep running. The whole run takes 300 ms: 150 ms down, then 150 ms back up with an
            // overshoot, so the view briefly grows past its normal size.
            view.animate().cancel()
            val scaleXDown = ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, scale)
            val scaleYDown = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, scale)
            scaleXDown.duration = 150
            scaleYDown.duration = 150
            val scaleXUp = ObjectAnimator.ofFloat(view, View.SCALE_X, scale, 1f)
            val scaleYUp = ObjectAnimator.ofFloat(view, View.SCALE_Y, scale, 1f)
            scaleXUp.duration = 150
            scaleYUp.duration = 150
            scaleXUp.interpolator = OvershootInterpolator()
            scaleYUp.interpolator = OvershootInterpolator()
            val scaleDownAnim = AnimatorSet()
            scaleDownAnim.playTogether(scaleXDown, scaleYDown)
            val scaleUpAnim = AnimatorSet()
            scaleUpAnim.playTogether(scaleXUp, scaleYUp)
            val bounceAnim = AnimatorSet()
            bounceAnim.playSequentially(scaleDownAnim, scaleUpAnim)
            bounceAnim.start()
        }

        /**
         * Mode 2 has its own icon, mode 1 and any value above 2 share the dark icon, and mode 0
         * gets the light one. A mode of -1 picks between light and dark from the system setting.
         */
        @JvmStatic
        fun getThemeIconId(cxt: Context): Int {
            val mode = cxt.getSharedPreferences("appTheme", Context.MODE_PRIVATE).getInt("themeType", -1)
            return when (mode) {
                -1 -> {
                    if (AppUtils.isDarkMode(cxt)) 2131231250 else 2131231251
                }
                0 -> 2131231251
                1 -> 2131231250
                2 -> 2131231252
                else -> 2131231250
            }
        }

        @JvmStatic
        fun randomAccentColor(): Int {
            // A new Random is made on each call, and each of the eight colours is equally likely.
            val random = Random()
            val accentColors = arrayListOf(
                Color.parseColor("#D32F2F"), // Red
                Color.parseColor("#1976D2"), // Blue
                Color.parseColor("#388E3C"), // Green
                Color.parseColor("#FFA000"), // Amber
                Color.parseColor("#00796B"), // Teal
                Color.parseColor("#512DA8"), // Deep Purple
                Color.parseColor("#303F9F"), // Indigo
                Color.parseColor("#C2185B")  // Pink
            )
            // Select a random color from the list
            val randomIndex = random.nextInt(accentColors.size)
            return accentColors[randomIndex]
        }

        /**
         * Retrieves the predefined color presets used for theme customization.
         *
         * @param cxt The application context, needed to access resource colors.
         * @return A list of predefined ThemeColors objects.
         */
        @JvmStatic
        fun buildColorPresets(cxt: Context): ArrayList<ThemeColors> {
            // Order matters: the list index is what getCurrentColorPreset looks up with the stored
            // themeColorPresetId, so saved choices keep their meaning only while existing entries
            // keep their positions. Each call builds a new list and resolves every colour again.
            val presets = ArrayList<ThemeColors>()
            // The last colour shared by every preset except the fourth.
            val onPrimaryColorId = NPFog.d(2132119093)
            presets.add(
                ThemeColors(
                    cxt.getColor(NPFog.d(2132118793)),
                    cxt.getColor(NPFog.d(2132118792)),
                    cxt.getColor(NPFog.d(2132118795)),
                    cxt.getColor(onPrimaryColorId)
                )
            )
            presets.add(
                ThemeColors(
                    cxt.getColor(NPFog.d(2132119164)),
                    cxt.getColor(NPFog.d(2132119167)),
                    cxt.getColor(NPFog.d(2132119166)),
                    cxt.getColor(onPrimaryColorId)
                )
            )
            presets.add(
                ThemeColors(
                    cxt.getColor(NPFog.d(2132119000)),
                    cxt.getColor(NPFog.d(2132119003)),
                    cxt.getColor(NPFog.d(2132119002)),
                    cxt.getColor(onPrimaryColorId)
                )
            )
            // The fourth preset, index 3, is the only one with its own last colour.
            presets.add(
                ThemeColors(
                    cxt.getColor(NPFog.d(2132119094)),
                    cxt.getColor(NPFog.d(2132119097)),
                    cxt.getColor(NPFog.d(2132119096)),
                    cxt.getColor(NPFog.d(2132118791))
                )
            )
            presets.add(
                ThemeColors(
                    cxt.getColor(NPFog.d(2132119043)),
                    cxt.getColor(NPFog.d(2132119042)),
                    cxt.getColor(NPFog.d(2132119045)),
                    cxt.getColor(onPrimaryColorId)
                )
            )
            return presets
        }

        @JvmStatic
        fun getCurrentColorPreset(cxt: Context): ThemeColors {
            val prefs = cxt.getSharedPreferences("appTheme", Context.MODE_PRIVATE)
            // The stored id defaults to 0, the first built-in preset.
            val presetId = prefs.getInt("themeColorPresetId", 0)
            // Preset 100 is the user-defined one.
            if (presetId == 100)
                return getUserColorPreset(cxt)

            val presets = buildColorPresets(cxt)
            // Stored ids must be 0 to 4 or 100; any other value throws IndexOutOfBoundsException
            // here.
            return presets[presetId]
        }

        /**
         * Each missing user key falls back to the matching colour of preset 0, so an unset custom
         * preset looks like the first built-in one.
         */
        @JvmStatic
        fun getUserColorPreset(cxt: Context): ThemeColors {
            val prefs = cxt.getSharedPreferences("appTheme", Context.MODE_PRIVATE)

            val primary = prefs.getInt("userPrimaryCol", cxt.getColor(NPFog.d(2132118793)))
            val gradientStart = prefs.getInt("userGradientCol1", cxt.getColor(NPFog.d(2132118792)))
            val gradientEnd = prefs.getInt("userGradientCol2", cxt.getColor(NPFog.d(2132118795)))
            val onPrimary = prefs.getInt("userOnPrimaryCol", cxt.getColor(NPFog.d(2132119093)))

            return ThemeColors(primary, gradientStart, gradientEnd, onPrimary)
        }

        /**
         * Keeps only the hue of the colour and forces saturation and lightness to fixed targets
         * for the theme, by converting RGB to HSL and back. Example: pure red (255, 0, 0) has h =
         * 0, s = 1, l = 0.5. The dark targets s = 0.25, l = 0.2 give c = 0.15, m = 0.125 and about
         * (70, 32, 32). The light targets s = 0.5, l = 0.8 give c = 0.2, m = 0.7 and about (230,
         * 179, 179).
         */
        @JvmStatic
        fun adjustColorForTheme(context: Context, color: Int): Int {
            // Any theme type above 0 counts as dark, so the saved type 2 is handled like 1.
            val isDarkTheme = resolveThemeMode(context) > 0

            // Convert to RGB
            val r = Color.red(color)
            val g = Color.green(color)
            val b = Color.blue(color)

            // Normalize RGB values
            val rf = r / 255f
            val gf = g / 255f
            val bf = b / 255f

            // Convert RGB to HSL
            val max = maxOf(rf, gf, bf)
            val min = minOf(rf, gf, bf)
            val delta = max - min

            // Lightness calculation
            val l = (max + min) / 2f

            var h: Float
            val s: Float
            // A gray input has no hue and leaves here with h = 0. In the light theme its
            // saturation is forced to 0.5, so it comes out like adjusted red; in the dark theme
            // its saturation stays 0, so it stays gray.
            if (max == min) {
                h = 0f
                s = 0f
            } else {
                // Hue calculation
                h = when (max) {
                    // The remainder keeps its sign, so this is negative when blue exceeds green;
                    // it is moved into range after scaling to degrees.
                    rf -> ((gf - bf) / delta) % 6f
                    gf -> ((bf - rf) / delta) + 2f
                    else -> ((rf - gf) / delta) + 4f
                }
                // Saturation calculation
                s = delta / (1f - Math.abs(l * 2f - 1f))
            }
            h = h * 60f % 360f
            // Example: (255, 0, 128) gives (0 − 0.502) / 1 = −0.502, so h = −30.1, which becomes
            // 329.9.
            if (h < 0f) h += 360f

            // Ensure HSL values are within valid ranges
            val validHsl = floatArrayOf(
                h.coerceIn(0f, 360f),  // Ensure hue is within 0-360
                s.coerceIn(0f, 1f),    // Ensure saturation is within 0-1
                l.coerceIn(0f, 1f)     // Ensure lightness is within 0-1
            )

            // Adjust the HSL based on the theme (dark vs light)
            val adjustedHsl = if (isDarkTheme) {
                // Dark Theme: desaturate and use a low lightness
                floatArrayOf(
                    validHsl[0],  // Keep hue the same
                    (validHsl[1] * 0.25f).coerceIn(0f, 1f),  // Decrease saturation for a softer color
                    0.2f  // Low lightness to avoid bright colors in dark mode
                )
            } else {
                // Light Theme: fixed saturation and a high lightness
                floatArrayOf(
                    validHsl[0],        // Keep hue the same
                    0.5f,                // Medium saturation
                    0.80f               // High lightness for a lighter appearance
                )
            }

            // Ensure adjusted HSL values are within valid range
            val clampedHsl = floatArrayOf(
                adjustedHsl[0].coerceIn(0f, 360f),
                adjustedHsl[1].coerceIn(0f, 1f),
                adjustedHsl[2].coerceIn(0f, 1f)
            )

            // Convert HSL back to RGB
            val c = (1 - Math.abs(2 * clampedHsl[2] - 1)) * clampedHsl[1]
            // c is the spread of the largest channel, x the middle channel's share as set by where
            // the hue falls inside its 60° sector, and m the offset added to all three channels.
            val x = c * (1 - Math.abs((clampedHsl[0] / 60) % 2 - 1))
            val m = clampedHsl[2] - 0.5f * c

            val r1: Int
            val g1: Int
            val b1: Int

            // For any hue below 360 the sector index is 0 to 5; 6 only arises when rounding leaves
            // the hue at exactly 360, and it is drawn like sector 5.
            when ((clampedHsl[0] / 60).toInt()) {
                0 -> { r1 = Math.round((c + m) * 255); g1 = Math.round((x + m) * 255); b1 = Math.round(m * 255) }
                1 -> { r1 = Math.round((x + m) * 255); g1 = Math.round((c + m) * 255); b1 = Math.round(m * 255) }
                2 -> { r1 = Math.round(m * 255);       g1 = Math.round((c + m) * 255); b1 = Math.round((x + m) * 255) }
                3 -> { r1 = Math.round(m * 255);       g1 = Math.round((x + m) * 255); b1 = Math.round((c + m) * 255) }
                4 -> { r1 = Math.round((x + m) * 255); g1 = Math.round(m * 255);       b1 = Math.round((c + m) * 255) }
                5, 6 -> { r1 = Math.round((c + m) * 255); g1 = Math.round(m * 255);    b1 = Math.round((x + m) * 255) }
                else -> { r1 = 0; g1 = 0; b1 = 0 }
            }

            // Each channel passes through I.b_2.d before Color.rgb, and Color.rgb always sets
            // alpha to 255, so the input's alpha is dropped.
            return Color.rgb(I.b_2.d(r1), I.b_2.d(g1), I.b_2.d(b1))
        }

        @JvmStatic
        fun readInt(parcel: Parcel, header: Int): Int {
            // The field must declare exactly 4 bytes; any other size throws in checkFieldSize
            // before the int is read.
            checkFieldSize(parcel, header, 4)
            return parcel.readInt()
        }

        // The field size sits in the header's upper 16 bits, or in the next int when those bits are all set.
        @JvmStatic
        fun readFieldSize(parcel: Parcel, header: Int): Int {
            // Example: header 0x00040002 gives 4 straight from its upper bits. Header 0xFFFF0002
            // gives whatever int follows in the parcel and moves the read position 4 bytes
            // further.
            if ((header and 0xffff.inv()) != -65536) return header ushr 16
            return parcel.readInt()
        }

        /**
         * Called with the end position returned by readHeader once every field has been read;
         * stopping short of that position or reading past it both throw.
         */
        @JvmStatic
        fun validateEndPosition(parcel: Parcel, end: Int) {
            if (parcel.dataPosition() != end) {
                throw B3.o_2("Overread allowed size end=$end", parcel)
            }
        }

        @JvmStatic
        fun readBoolean(parcel: Parcel, header: Int): Boolean {
            // Uses the same 4-byte check as readInt; any non-zero int reads as true.
            checkFieldSize(parcel, header, 4)
            return parcel.readInt() != 0
        }

        @JvmStatic
        fun <T> readTypedArray(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>): Array<T>? {
            val size = readFieldSize(parcel, header)
            val start = parcel.dataPosition()
            // A declared size of 0 means null, and nothing is read.
            if (size == 0) return null
            val array = parcel.createTypedArray(creator)
            // Jumping to start + size skips any bytes the creator left unread, so the next field
            // is read from its own start.
            parcel.setDataPosition(start + size)
            return array
        }

        @JvmStatic
        fun readStringField(parcel: Parcel, header: Int): String? {
            // Follows the same size-then-jump pattern as readTypedArray and reads a single string.
            val size = readFieldSize(parcel, header)
            val start = parcel.dataPosition()
            if (size == 0) return null
            val value = parcel.readString()
            parcel.setDataPosition(start + size)
            return value
        }

        @JvmStatic
        fun skipField(parcel: Parcel, header: Int) {
            val size = readFieldSize(parcel, header)
            // Leaves the position just after the field's payload, whatever its type.
            parcel.setDataPosition(parcel.dataPosition() + size)
        }

        /**
         * Reads the object header, checks that its low 16 bits hold the fixed object id, and
         * returns the absolute end position of the object for validateEndPosition.
         */
        @JvmStatic
        fun readHeader(parcel: Parcel): Int {
            val header = parcel.readInt()
            val size = readFieldSize(parcel, header)
            val start = parcel.dataPosition()
            if ((header and 0xffff) != 0x4f45) {
                throw B3.o_2("Expected object header. Got 0x" + Integer.toHexString(header), parcel)
            }
            val end = start + size
            // end < start catches an int overflow when a huge size is added; an end past dataSize
            // means the size claims more bytes than the parcel holds.
            if (end < start || end > parcel.dataSize()) {
                throw B3.o_2("Size read is invalid start=$start end=$end", parcel)
            }
            return end
        }

        @JvmStatic
        fun readParcelable(parcel: Parcel, header: Int, creator: Parcelable.Creator<*>): Parcelable? {
            val size = readFieldSize(parcel, header)
            val start = parcel.dataPosition()
            // Same null-on-zero and jump-to-end rule as readTypedArray, for a single object.
            if (size == 0) return null
            val parcelable = creator.createFromParcel(parcel) as Parcelable
            parcel.setDataPosition(start + size)
            return parcelable
        }

        @JvmStatic
        fun checkFieldSize(parcel: Parcel, header: Int, expectedSize: Int) {
            val size = readFieldSize(parcel, header)
            // Shared by the fixed-size readers; the error message carries the wrong size in both
            // decimal and hex.
            if (size != expectedSize) {
                val hex = Integer.toHexString(size)
                throw B3.o_2("Expected size $expectedSize got $size (0x$hex)", parcel)
            }
        }

        /**
         * An icon drawable sits over a gradient with an 8 dp corner radius built from the current
         * colour preset, and the icon is tinted with the preset's onPrimary colour.
         */
        @JvmStatic
        fun createGradientLayer(cxt: Context, sizeInDp: Int): LayerDrawable {
            val colorPreset = getCurrentColorPreset(cxt)
            val baseDrawable = cxt.getDrawable(NPFog.d(2132512173))
            val radius = 8
            return createLayerDrawable(cxt, baseDrawable, colorPreset.gradientStart,
                colorPreset.gradientEnd, colorPreset.onPrimary, radius, sizeInDp)
        }

        /**
         * The checked state shows a pill filled with the preset's primary colour after
         * adjustColorForTheme; the unchecked state uses a drawable resource. The colours are read
         * when the drawable is built, so a later preset change needs a new drawable.
         */
        @JvmStatic
        fun createToggleDrawable(context: Context): StateListDrawable {
            val stateList = StateListDrawable()

            // Define the color states for On and Off
            val gradientOn = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = 100f // Make it fully rounded
                setColor(adjustColorForTheme(context, getCurrentColorPreset(context).primary)) // On color
            }

            val gradientOff = context.getDrawable(NPFog.d(2132511997))

            // Add states to the StateListDrawable
            stateList.addState(intArrayOf(android.R.attr.state_checked), gradientOn) // Checked (On) state
            // States are matched in the order they were added, and every state set fits exactly
            // one of these two specs.
            stateList.addState(intArrayOf(-android.R.attr.state_checked), gradientOff) // Unchecked (Off) state

            return stateList
        }

        // Create a gradient drawable with rounded corners.
        @JvmStatic
        fun createRoundedGradientLayer(cxt: Context, sizeInDp: Int): LayerDrawable {
            val colorPreset = getCurrentColorPreset(cxt)
            val baseDrawable = cxt.getDrawable(NPFog.d(2132512173))
            // 100 dp is far more than half of typical icon sizes, which rounds the corners into a
            // circle or pill.
            val radius = 100
            return createLayerDrawable(cxt, baseDrawable, colorPreset.gradientStart,
                colorPreset.gradientEnd, colorPreset.onPrimary, radius, sizeInDp)
        }

        /**
         * Builds two layers: a square gradient from top-left to bottom-right with rounded corners,
         * and the icon centred on it, both widthInDp on each side. Example at density 2.75: 48 dp
         * becomes (132 + 0.5).toInt() = 132 px, and an 8 dp radius becomes 22 px.
         */
        @JvmStatic
        fun createLayerDrawable(
            cxt: Context, icon: Drawable?, startColor: Int, endColor: Int, iconTint: Int,
            cornerRadiusDp: Int, widthInDp: Int
        ): LayerDrawable {
            // Convert dp to pixels to adjust thickness based on screen density.
            val applyDensity = cxt.resources.displayMetrics.density
            val width = (widthInDp * applyDensity + 0.5f).toInt()
            // Create the gradient drawable layer.
            val gradient = GradientDrawable()
            gradient.shape = GradientDrawable.RECTANGLE
            gradient.orientation = GradientDrawable.Orientation.TL_BR
            gradient.colors = intArrayOf(startColor, endColor)
            gradient.cornerRadius = (cornerRadiusDp * applyDensity + 0.5f).toInt().toFloat()

            // Tint the base drawable.
            icon?.setColorFilter(iconTint, PorterDuff.Mode.SRC_IN)
            // The colour filter was set on the passed drawable object itself, so it stays tinted
            // after this returns.
            val foregroundDrawable = arrayOf<Drawable?>(gradient, icon)
            // Layer the tinted drawable over the gradient.
            val layerDrawable = LayerDrawable(foregroundDrawable)
            // Layer 0 is the gradient and layer 1 the icon; both are forced to the same square
            // size, and only the icon gets centre gravity.
            layerDrawable.setLayerSize(0, width, width) // Gradient layer size
            layerDrawable.setLayerSize(1, width, width) // Top layer size
            layerDrawable.setLayerGravity(1, Gravity.CENTER) // Top layer alignment
            return layerDrawable
        }

        /**
         * Draws three equal diagonal bands on a 200 dp square, then paints that bitmap through a
         * BitmapShader into a circle on a second bitmap, so the corners stay transparent. At
         * density 3 both bitmaps are 600 px wide.
         */
        @JvmStatic
        fun createGradientCircle(cxt: Context, startColor: Int, centerColor: Int, bottomColor: Int): BitmapDrawable {
            val size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200f,
                cxt.resources.displayMetrics).toInt()

            val resultImage: Bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
            val imageCanvas = Canvas(resultImage)
            // Each colour appears twice with matching positions, so the bands change sharply at
            // 0.33 and 0.66 of the diagonal instead of fading.
            val color = intArrayOf(startColor, startColor, centerColor, centerColor, bottomColor, bottomColor)
            val position = floatArrayOf(0.0f, 0.33f, 0.33f, 0.66f, 0.66f, 1.0f)
            val diagonalGradient = LinearGradient(0f, 0f, size.toFloat(), size.toFloat(), color, position, Shader.TileMode.CLAMP)
            val gradientPaint = Paint()
            gradientPaint.shader = diagonalGradient
            imageCanvas.drawRect(0f, 0f, size.toFloat(), size.toFloat(), gradientPaint)
            // Create a circular mask.
            val imageShader = BitmapShader(resultImage, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            val maskPaint = Paint()
            maskPaint.shader = imageShader
            val circularBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
            val circleCanvas = Canvas(circularBitmap)
            // The circle touches all four edges; the first bitmap only feeds the shader and is not
            // returned.
            circleCanvas.drawCircle(size / 2f, size / 2f, size / 2f, maskPaint)
            // Convert to BitmapDrawable for UI use.
            return BitmapDrawable(cxt.resources, circularBitmap)
        }

        /**
         * Opens a full-width, bottom-aligned text input dialog, prefilled with extraContent when
         * it is given, and passes the confirm action to InputDialogClickListener together with
         * onSaveNoteLambda.
         */
        @JvmStatic
        fun showTextInputDialog(
            context: Context,
            extraContent: String?,
            onSaveNoteLambda: TextInputCallback) {
            // inputDialog is shared, so a call while the dialog is showing does nothing; once it
            // is closed, the next call replaces it with a new Dialog.
            if (inputDialog != null && inputDialog!!.isShowing) return
            val getDialogView = View.inflate(context, R.layout.alert_input_dialog, null)
            inputDialog = Dialog(context)
            inputDialog!!.setContentView(getDialogView)
            if (inputDialog!!.window != null) {
                inputDialog!!.window!!.setBackgroundDrawableResource(R.color.transparent)
                val layoutParams = inputDialog!!.window!!.attributes
                layoutParams.gravity = Gravity.BOTTOM
                inputDialog!!.window!!.attributes = layoutParams
                // Full screen width with WRAP_CONTENT height; a dialog without a window keeps its
                // default size and position.
                val width = context.resources.displayMetrics.widthPixels
                inputDialog!!.window!!.setLayout(width, -2) // -2 for WRAP_CONTENT
            }
            val inputField = getDialogView.findViewById<EditText>(NPFog.d(2132447168))

            if (extraContent != null && extraContent.isNotEmpty()) {
                inputField.setText(extraContent)
            }
            // The cursor goes to the end of any prefilled text, or to 0 when there is none.
            val end = inputField.text.length
            inputField.setSelection(end)
            // The show listener is attached before show() so that it runs for this display.
            inputDialog!!.setOnShowListener(ShowListener(context, inputField, 2))
            inputDialog!!.show()
            val titleText = getDialogView.findViewById<TextView>(NPFog.d(2132447171))
            val cancelNoteButton = getDialogView.findViewById<View>(NPFog.d(2132447169))
            val confirm_button = getDialogView.findViewById<ImageView>(NPFog.d(2132447038))
            val dialogTitle: String
            // The title uses the same non-empty check as the prefill, so null and empty
            // extraContent get the same title.
            if (extraContent != null && !extraContent.isEmpty()) {
                dialogTitle = context.getString(NPFog.d(2130808294))
            } else {
                dialogTitle = context.getString(NPFog.d(2130808163))
            }
            titleText.text = dialogTitle
            cancelNoteButton.setOnClickListener(
                CloseCalenderClickListener(getDialogView, 4)
            )

            // The confirm button's colours come from the preset current at the moment the dialog
            // opens.
            val colorPreset = getCurrentColorPreset(context)
            confirm_button.backgroundTintList =
                ColorStateList.valueOf(colorPreset.primary)
            confirm_button.setColorFilter(colorPreset.onPrimary)
            confirm_button.setOnClickListener(
                InputDialogClickListener(
                    inputField, context, onSaveNoteLambda, getDialogView, 2)
            )
        }

        /**
         * Builds a bottom calendar dialog that starts on selectedDate or today and scrolls across
         * 241 months centred on the current month. The chosen date reaches onDateSelectedLambda
         * through ActionClickListener2.
         */
        @JvmStatic
        fun showDatePickerDialog(cxt: Context, selectedDate: LocalDate?, onDateSelectedLambda: OnDateSelectedListener) {
            // Same single-dialog check as showTextInputDialog, using calendarDialog.
            if (calendarDialog != null && calendarDialog!!.isShowing) return

            val getDialogView: View = View.inflate(cxt, R.layout.alert_calendar_dialog, null)

            calendarDialog = Dialog(cxt)
            calendarDialog!!.setContentView(getDialogView)

            if (calendarDialog!!.window != null) {
                calendarDialog!!.window!!.setBackgroundDrawableResource(R.color.transparent)
                // Align bottom.
                val layoutParams = calendarDialog!!.window!!.attributes
                layoutParams.gravity = Gravity.BOTTOM
                calendarDialog!!.window!!.attributes = layoutParams
                val width = cxt.resources.displayMetrics.widthPixels
                calendarDialog!!.window!!.setLayout(width, -2)
            }

            calendarDialog!!.setOnShowListener(DialogShowListener(getDialogView, 5))

            // The content starts invisible, and DialogShowListener, which receives the content
            // view, is attached before show().
            getDialogView.visibility = View.INVISIBLE
            calendarDialog!!.show()

            val calendarContainer = getDialogView.findViewById<View>(NPFog.d(2132446984))

            // The seven weekday header views are filled in this order by setWeekDayHeaders,
            // starting from firstDayOfWeek, so the order in which they are added must match their
            // order on screen.
            val headerTextViews = ArrayList<TextView>()
            headerTextViews.add(calendarContainer.findViewById(NPFog.d(2132446452)))
            headerTextViews.add(calendarContainer.findViewById(NPFog.d(2132446455)))
            headerTextViews.add(calendarContainer.findViewById(NPFog.d(2132446454)))
            headerTextViews.add(calendarContainer.findViewById(NPFog.d(2132446457)))
            headerTextViews.add(calendarContainer.findViewById(NPFog.d(2132446456)))
            headerTextViews.add(calendarContainer.findViewById(NPFog.d(2132446459)))
            headerTextViews.add(calendarContainer.findViewById(NPFog.d(2132446458)))

            val calenderView = calendarContainer.findViewById<CalendarView>(NPFog.d(2132446237))

            val header = calendarContainer.findViewById<TextView>(NPFog.d(2132446855))
            val getNext = calendarContainer.findViewById<View>(NPFog.d(2132446670))
            val getPrev = calendarContainer.findViewById<View>(NPFog.d(2132446679))

            val dateLabel = getDialogView.findViewById<TextView>(NPFog.d(2132446986))
            val getDate = getDialogView.findViewById<TextView>(NPFog.d(2132446985))
            val closeButton = getDialogView.findViewById<View>(NPFog.d(2132446983))
            val backgroundLayout = getDialogView.findViewById<View>(NPFog.d(2132446982))

            val colorPreset = getCurrentColorPreset(cxt)
            getDate.backgroundTintList = ColorStateList.valueOf(colorPreset.primary)
            getDate.setTextColor(colorPreset.onPrimary)

            // weekStartSunday defaults to true; false starts weeks on Monday.
            val firstDayOfWeek = if (cxt.getSharedPreferences("appTheme", Context.MODE_PRIVATE).getBoolean("weekStartSunday", true)) {
                DayOfWeek.SUNDAY
            } else {
                DayOfWeek.MONDAY
            }

            val date = selectedDate ?: LocalDate.now()
            calendarSelectedDate = date

            val dateFormat = "EEE MMM dd"
            // Weekday, month and day are formatted in the app's chosen locale.
            val formatter = DateTimeFormatter.ofPattern(dateFormat, Languages.getAppLocale(cxt))
            dateLabel.text = formatter.format(date)

            // Calendar weekdays abbreviation depending on language preference.
            setWeekDayHeaders(cxt, headerTextViews, firstDayOfWeek)

            // Calendar labels (month, year)
            currentMonth = YearMonth.now()
            // 120 months in each direction around the current month, not around the selected date.
            val expandRange: Long = 120

            val firstMonth = currentMonth!!.minusMonths(expandRange)
            val lastMonth = currentMonth!!.plusMonths(expandRange)

            calenderView.setup(firstMonth, lastMonth, firstDayOfWeek)
            calenderView.scrollToDate(date)
            // This formatter is built without a locale, so the month header follows the default
            // locale rather than Languages.getAppLocale.
            header.text = currentMonth!!.format(DateTimeFormatter.ofPattern("MMM yyyy"))

            val monthsScrollBinder = MonthScrollListener(3, header)
            calenderView.monthScrollListener = monthsScrollBinder

            // The previous and next buttons each receive their end of the range along with the
            // CalendarView.
            getPrev.setOnClickListener(CalenderClickListener(firstMonth, calenderView, 0))
            getNext.setOnClickListener(CalenderClickListener(lastMonth, calenderView, 1))

            // 2 dp in pixels, handed to the day binder.
            val cornerRadius = AppUtils.dpToPx(cxt, 2f)

            val leftDrawable = cxt.getDrawable(NPFog.d(2132511822))
            val selectedDayDrawable = cxt.getDrawable(NPFog.d(2132511823))

            // Calendar date color.
            val dateColor = colorPreset.primary
            // Tints the selected-day drawable with the preset's primary colour; the filter is set
            // on that drawable object.
            selectedDayDrawable?.setColorFilter(dateColor, PorterDuff.Mode.SRC_IN)
            // Bold cell labels
            val headerTypeface = header.typeface
            val font = Typeface.create(headerTypeface, Typeface.BOLD)

            val primaryContainerColor = AppUtils.resolveThemeAttr(cxt, R.attr.colorPrimaryContainer)
            val backgroundColor = colorPreset.onPrimary

            val onContainerColor = AppUtils.resolveThemeAttr(cxt, R.attr.colorOnPrimaryContainer)
            // The binder receives the colours, drawables and typefaces computed above, plus
            // dateLabel and the CalendarView.
            calenderView.dayBinder = CalendarDayBinder(
                onContainerColor, headerTypeface, cornerRadius, primaryContainerColor, selectedDayDrawable, font,
                backgroundColor, leftDrawable, calenderView, dateLabel, cxt)

            // The confirm button hands the pick to onDateSelectedLambda; the close button and the
            // background each get CloseCalenderClickListener with their own mode.
            getDate.setOnClickListener(ActionClickListener2(7, onDateSelectedLambda, getDialogView))
            closeButton.setOnClickListener(CloseCalenderClickListener(getDialogView, 0))
            backgroundLayout.setOnClickListener(CloseCalenderClickListener(getDialogView, 1))
        }

        /**
         * Works only from API 31, only when D1.C_2.a(configuration) is neither 0 nor
         * Int.MAX_VALUE, and only when a typeface is given. It then builds a typeface through
         * H0.c_2.d from the sum of that value and H0.c_2.a(typeface), passed with the bounds 1 and
         * 1000 to a.a_2.k, keeping the typeface's italic flag. Every other case returns null.
         */
        @JvmStatic
        fun getFontWithWeight(configuration: Configuration, typeface: Typeface?): Typeface? {
            if (Build.VERSION.SDK_INT >= 31 && D1.C_2.a(configuration) != Int.MAX_VALUE && D1.C_2.a(configuration) != 0 && typeface != null) {
                val weight = H0.c_2.a(typeface)
                return H0.c_2.d(typeface, a.a_2.k(D1.C_2.a(configuration) + weight, 1, 1000), typeface.isItalic)
            }
            return null
        }

        // Saved theme type, or 1/0 for a dark/light system theme when none is saved.
        @JvmStatic
        fun resolveThemeMode(context: Context): Int {
            // Stored values other than -1, 2 included, pass through unchanged; adjustColorForTheme
            // treats any result above 0 as dark.
            val mode = context.getSharedPreferences("appTheme", Context.MODE_PRIVATE).getInt("themeType", -1)
            if (mode == -1) {
                return if (AppUtils.isDarkMode(context)) 1 else 0
            }
            return mode
        }

        // Collapses a visible view or expands a hidden one and rotates the arrow to match.
        // Returns whether the view was visible.
        @JvmStatic
        fun toggleExpand(view: View, arrow: View?): Boolean {
            // A collapse uses the current measured height, while an expand measures first, because
            // a hidden view may not have an up-to-date measurement.
            val isExpanded = view.visibility == View.VISIBLE
            if (isExpanded) {
                val height = view.measuredHeight
                val animation: Animation = HeightAnimation(view, height, 1)
                animation.duration = 300
                animation.interpolator = DecelerateInterpolator()
                view.startAnimation(animation)
            } else if (view.visibility != View.VISIBLE) {
                // The width is fixed to the parent's width and the height is left open, which
                // gives the full content height; the parent must be a View or the cast throws.
                view.measure(
                    View.MeasureSpec.makeMeasureSpec((view.parent as View).width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                val height = view.measuredHeight
                val animation: Animation = HeightAnimation(view, height, 0)
                animation.duration = 300
                animation.interpolator = AccelerateDecelerateInterpolator()
                animation.setAnimationListener(ShowOnStartListener(view))
                view.startAnimation(animation)
            }
            // Collapsing turns the arrow to 0° and expanding turns it to 180°, starting from its
            // current rotation, so a tap during a running turn still ends at the right angle.
            val rotation = if (isExpanded) 0 else 180
            if (arrow != null) {
                val animator = ValueAnimator.ofFloat(arrow.rotation, rotation.toFloat())
                animator.duration = 200L
                animator.interpolator = if (isExpanded) DecelerateInterpolator() else AccelerateDecelerateInterpolator()
                animator.addUpdateListener(ViewPropertyUpdater(arrow, 1))
                animator.start()
            }
            return isExpanded
        }

        /**
         * Returns the element only when its key equals the given key, and null otherwise.
         */
        @JvmStatic
        fun getElement(element: j3.g_2, key: j3.h_2): j3.g_2? {
            return if (element.key == key) element else null
        }

        // Bounds of the given x/y pairs, each coordinate rounded to one decimal place.
        @JvmStatic
        fun computeRoundedBounds(points: FloatArray): RectF {
            // Starts inverted, so the first point sets all four edges.
            val bounds = RectF(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.NEGATIVE_INFINITY,
                Float.NEGATIVE_INFINITY)
            var i = 1
            while (i < points.size) {
                // Example: (1.26, 3.04) becomes (1.3, 3.0). An odd last value has no partner and
                // is skipped.
                var x = Math.round(points[i - 1] * 10f) / 10f
                var y = Math.round(points[i] * 10f) / 10f
                var left = bounds.left
                if (x < left) {
                    left = x
                }
                bounds.left = left
                var top = bounds.top
                if (y < top) {
                    top = y
                }
                bounds.top = top
                val right = bounds.right
                // Keeps the larger of x and the current right edge; the bottom edge below follows
                // the same rule.
                if (!(x > right)) {
                    x = right
                }
                bounds.right = x
                val bottom = bounds.bottom
                if (!(y > bottom)) {
                    y = bottom
                }
                bounds.bottom = y
                i += 2
            }
            // With fewer than two values nothing is read, and sort() swaps the infinite edges, so
            // the result spans from negative to positive infinity on both axes.
            bounds.sort()
            return bounds
        }

        // Black or white, whichever reads better on the given color.
        @JvmStatic
        fun getContrastColor(color: Int): Int {
            val red = Color.red(color)
            val green = Color.green(color)
            val blue = Color.blue(color)
            val redLinear = linearizeChannel(red / 255.0)
            val greenLinear = linearizeChannel(green / 255.0)
            // The weights are the relative-luminance coefficients, and above 0.179 the colour
            // counts as light enough for black. Example: gray 128 linearizes to about 0.216 and
            // gets black, while pure blue gives 0.0722 and gets white.
            return if (linearizeChannel(blue / 255.0) * 0.0722 + (greenLinear * 0.7152 + redLinear * 0.2126) > 0.179) Color.BLACK else Color.WHITE
        }

        /**
         * Returns the field a when the callback is a T.i, and anything else unchanged; this undoes
         * wrapCustomSelectionActionModeCallback.
         */
        @JvmStatic
        fun unwrapCustomSelectionActionModeCallback(callback: ActionMode.Callback?): ActionMode.Callback? {
            return if (callback is T.i) callback.a else callback
        }

        @JvmStatic
        fun wrapCustomSelectionActionModeCallback(callback: ActionMode.Callback?, view: TextView): ActionMode.Callback? {
            // Wraps only up to API 27, only non-null callbacks, and never a callback that is
            // already a T.i, so repeated calls do not nest wrappers.
            if (Build.VERSION.SDK_INT <= 27 && callback !is T.i && callback != null) {
                return T.i(callback, view)
            }
            return callback
        }

        /**
         * Variants 1, 2 and 3 have their own icons, and any other variant uses a fourth. themeType
         * 2 has its own set, 0 uses the light set, 1 and any other value use the dark set, and -1
         * chooses between light and dark from the system setting.
         */
        @JvmStatic
        fun getThemeIconVariantId(context: Context, themeType: Int, variant: Int): Int {
            return when (themeType) {
                -1 -> {
                    if (AppUtils.isDarkMode(context)) {
                        when (variant) {
                            1 -> 2131231275
                            2 -> 2131231272
                            3 -> 2131231266
                            else -> 2131231269
                        }
                    } else {
                        when (variant) {
                            1 -> 2131231276
                            2 -> 2131231273
                            3 -> 2131231267
                            else -> 2131231270
                        }
                    }
                }
                0 -> when (variant) {
                    1 -> 2131231276
                    2 -> 2131231273
                    3 -> 2131231267
                    else -> 2131231270
                }
                1 -> when (variant) {
                    1 -> 2131231275
                    2 -> 2131231272
                    3 -> 2131231266
                    else -> 2131231269
                }
                2 -> when (variant) {
                    1 -> 2131231277
                    2 -> 2131231274
                    3 -> 2131231268
                    else -> 2131231271
                }
                else -> when (variant) {
                    1 -> 2131231275
                    2 -> 2131231272
                    3 -> 2131231266
                    else -> 2131231269
                }
            }
        }

        /**
         * Reads the _data column of the first row returned for uri. The result is null when the
         * query gives no cursor or no rows, and also when uri is null, because the uri!! failure
         * lands in the catch below.
         */
        @JvmStatic
        fun getDataColumn(context: Context, uri: Uri?, selection: String?, selectionArgs: Array<String>?): String? {
            val projection = arrayOf("_data")
            var cursor: Cursor? = null
            try {
                cursor = context.contentResolver.query(uri!!, projection, selection, selectionArgs, null)
                if (cursor != null && cursor.moveToFirst()) {
                    return cursor.getString(cursor.getColumnIndexOrThrow("_data"))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // The cursor is closed on every path, including the return from inside try.
                cursor?.close()
            }
            return null
        }

        /**
         * Links the parts before calling resolver.b: the future is built from completer,
         * completer.b points back to the future, completer.c gets a new v.m_2, and completer.a
         * starts as the resolver's class. A non-null value from resolver.b replaces a. Any
         * exception from resolver.b goes to future.i.j instead of the caller, so the future is
         * always returned.
         */
        @JvmStatic
        fun getFuture(resolver: v.i): v.k_2 {
            val completer = v.h_2()
            completer.c = v.m_2()
            val future = v.k_2(completer)
            completer.b = future
            completer.a = resolver.javaClass
            try {
                val tag = resolver.b(completer)
                if (tag != null) {
                    completer.a = tag
                }
            } catch (e: Exception) {
                future.i.j(e)
            }
            return future
        }

        // Resolves a file path for the uri; when none is found, the content is copied into the cache directory.
        @JvmStatic
        fun getPathFromUri(context: Context, uri: Uri): String? {
            var path: String?
            if (DocumentsContract.isDocumentUri(context, uri)) {
                if ("com.android.externalstorage.documents" == uri.authority) {
                    val docId = DocumentsContract.getDocumentId(uri)
                    // Example: "primary:Download/a.txt" gives the external storage directory plus
                    // "/Download/a.txt"; "primary" alone gives the directory with a trailing
                    // slash.
                    val split = docId.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    if ("primary".equals(split[0], ignoreCase = true)) {
                        path = if (split.size > 1) {
                            Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                        } else {
                            Environment.getExternalStorageDirectory().toString() + "/"
                        }
                    } else {
                        // Other volumes are mapped by turning colons into slashes, so
                        // "1A2B-3C4D:docs/x" becomes "storage/1A2B-3C4D/docs/x"; when that does
                        // not exist, the part after the colon is tried under /storage/sdcard/.
                        path = "storage/" + docId.replace(":", "/")
                        if (!File(path).exists()) {
                            path = "/storage/sdcard/" + split[1]
                        }
                    }
                } else if ("com.android.providers.downloads.documents" == uri.authority) {
                    // Download documents are first looked up by their display name in the public
                    // Download folder.
                    val projection = arrayOf("_display_name")
                    var cursor: Cursor? = null
                    val fileName: String? = try {
                        cursor = context.contentResolver.query(uri, projection, null, null, null)
                        if (cursor != null && cursor.moveToFirst()) {
                            cursor.getString(cursor.getColumnIndexOrThrow("_display_name"))
                        } else {
                            null
                        }
                    } finally {
                        cursor?.close()
                    }
                    path = null
                    if (fileName != null) {
                        val downloadPath = Environment.getExternalStorageDirectory().toString() + "/Download/" + fileName
                        if (File(downloadPath).exists()) {
                            path = downloadPath
                        }
                    }
                    // Otherwise the document id, or the part after its colon, must parse as a
                    // number so it can be appended to the public downloads content uri.
                    if (path == null) {
                        val id = DocumentsContract.getDocumentId(uri)
                        val documentId = if (id.contains(":")) id.split(":")[1] else id
                        val contentUri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), java.lang.Long.valueOf(documentId))
                        path = getDataColumn(context, contentUri, null, null)
                    }
                } else if ("com.android.providers.media.documents" == uri.authority) {
                    // Media ids look like "image:42": the prefix picks the MediaStore table and
                    // the number is queried as _id. An unknown prefix gives a null uri, and
                    // getDataColumn then returns null.
                    val docId = DocumentsContract.getDocumentId(uri)
                    val split = docId.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    val type = split[0]
                    val contentUri: Uri? = when (type) {
                        "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        else -> null
                    }
                    path = getDataColumn(context, contentUri, "_id=?", arrayOf(split[1]))
                } else {
                    path = null
                }
            } else if ("content".equals(uri.scheme!!, ignoreCase = true)) {
                // For that photos provider, the uri's last path segment is returned as the path
                // without a query.
                path = if ("com.google.android.apps.photos.content" == uri.authority) {
                    uri.lastPathSegment
                } else {
                    getDataColumn(context, uri, null, null)
                }
            } else if ("file".equals(uri.scheme!!, ignoreCase = true)) {
                path = uri.path
            } else {
                path = null
            }

            // Any uri that is still unresolved is copied into the cache directory, under the name
            // D0.E_2.J gives it, through a 4 KB buffer. The path is returned only when both the
            // copy and the closing of the output succeed.
            if (path == null) {
                var input: InputStream? = null
                var output: OutputStream? = null
                var cacheFile: File? = null
                var copied = false
                try {
                    val fileName = D0.E_2.J(uri)
                    input = context.contentResolver.openInputStream(uri)
                    cacheFile = D0.E_2.K(context.cacheDir, fileName)
                    if (cacheFile != null) {
                        output = FileOutputStream(cacheFile)
                        // A null input stream leaves copied false, so the path of the empty cache
                        // file is not returned.
                        if (input != null) {
                            val buffer = ByteArray(4096)
                            var read = input.read(buffer)
                            while (read >= 0) {
                                output.write(buffer, 0, read)
                                read = input.read(buffer)
                            }
                            copied = true
                        }
                    }
                } catch (e: IOException) {
                    // The copy failed, so no path is returned.
                    copied = false
                } finally {
                    if (input != null) {
                        try {
                            input.close()
                        } catch (e: IOException) {
                            // Closing the source does not affect the copy.
                        }
                    }
                    if (output != null) {
                        try {
                            output.close()
                        } catch (e: IOException) {
                            // A failure while closing the output also makes the result null.
                            copied = false
                        }
                    }
                }
                // cacheFile is non-null whenever copied is true, because copying only happens
                // inside the cacheFile check.
                path = if (copied) cacheFile!!.path else null
            }
            return path
        }

        /**
         * Paints the bitmap through a shader into a new ARGB_8888 bitmap of the same size, with
         * corners rounded to radius pixels; the source bitmap is only read.
         */
        @JvmStatic
        fun getRoundedBitmap(bitmap: Bitmap, radius: Int): Bitmap {
            val output = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(output)
            val paint = Paint()
            val rect = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
            paint.shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            paint.isAntiAlias = true
            canvas.drawRoundRect(rect, radius.toFloat(), radius.toFloat(), paint)
            return output
        }

        /**
         * From API 28 the params come straight from H0.f.l(view). Older versions build them from a
         * copy of the view's paint, its break strategy, its hyphenation frequency and a text
         * direction heuristic.
         */
        @JvmStatic
        fun getTextMetricsParams(view: TextView): O.c_2 {
            val sdkInt = Build.VERSION.SDK_INT
            if (sdkInt >= 28) {
                return O.c_2(H0.f.l(view))
            }
            val paint = TextPaint(view.paint)
            val breakStrategy = view.breakStrategy
            val hyphenationFrequency = view.hyphenationFrequency
            val heuristic: TextDirectionHeuristic
            // Password fields always use LTR.
            if (view.transformationMethod is PasswordTransformationMethod) {
                heuristic = TextDirectionHeuristics.LTR
            } else if (sdkInt >= 28 && (view.inputType and 0xf) == 3) {
                // Phone input follows the direction of the locale's digits.
                val directionality = Character.getDirectionality(
                    H0.f.c(DecimalFormatSymbols.getInstance(view.textLocale))[0].codePointAt(0))
                heuristic = if (directionality.toInt() != 1 && directionality.toInt() != 2) TextDirectionHeuristics.LTR
                else TextDirectionHeuristics.RTL
            } else {
                val isRtl = view.layoutDirection == 1
                // The values follow View's TEXT_DIRECTION constants: 2 any-RTL, 3 LTR, 4 RTL, 5
                // locale, and 6 and 7 first-strong with a fixed fallback. Anything else uses
                // first-strong with the fallback taken from the layout direction, where 1 means
                // RTL.
                heuristic = when (view.textDirection) {
                    2 -> TextDirectionHeuristics.ANYRTL_LTR
                    3 -> TextDirectionHeuristics.LTR
                    4 -> TextDirectionHeuristics.RTL
                    5 -> TextDirectionHeuristics.LOCALE
                    6 -> TextDirectionHeuristics.FIRSTSTRONG_LTR
                    7 -> TextDirectionHeuristics.FIRSTSTRONG_RTL
                    else -> if (isRtl) TextDirectionHeuristics.FIRSTSTRONG_RTL else TextDirectionHeuristics.FIRSTSTRONG_LTR
                }
            }
            return O.c_2(paint, heuristic, breakStrategy, hyphenationFrequency)
        }

        /**
         * Directions are View's focus constants: 17 left, 33 up, 66 right, 130 down. dest is a
         * candidate when it lies in that direction from source. Example for left: source (100, 0,
         * 200, 50) and dest (0, 0, 80, 50) give 200 > 80 and 100 > 0, so true.
         */
        @JvmStatic
        fun isCandidate(direction: Int, source: Rect, dest: Rect): Boolean = when (direction) {
            17 -> (source.right > dest.right || source.left >= dest.right) && source.left > dest.left
            33 -> (source.bottom > dest.bottom || source.top >= dest.bottom) && source.top > dest.top
            66 -> (source.left < dest.left || source.right <= dest.left) && source.right < dest.right
            130 -> (source.top < dest.top || source.bottom <= dest.top) && source.bottom < dest.bottom
            else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
        }

        @JvmStatic
        fun isFromSource(event: MotionEvent, source: Int): Boolean {
            // True only when every bit of source is set in the event's source, so a source value
            // made of several bits needs all of them.
            return (event.source and source) == source
        }

        /**
         * The gap between source's leading edge and dest's facing edge in the given direction,
         * never below 0, so overlapping rects give 0. Example for left with the rects above: 100 −
         * 80 = 20.
         */
        @JvmStatic
        fun majorAxisDistance(direction: Int, source: Rect, dest: Rect): Int {
            val distance = when (direction) {
                17 -> source.left - dest.right
                33 -> source.top - dest.bottom
                66 -> dest.left - source.right
                130 -> dest.top - source.bottom
                else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
            return Math.max(0, distance)
        }

        /**
         * The distance between centres across the direction: horizontal centres for up and down,
         * vertical centres for left and right. Example: centres at x = 50 and x = 80 give 30 for
         * up or down.
         */
        @JvmStatic
        fun minorAxisDistance(direction: Int, source: Rect, dest: Rect): Int {
            if (direction != 17) {
                if (direction == 33) {
                    return Math.abs(source.left + source.width() / 2 - (dest.left + dest.width() / 2))
                }
                if (direction != 66) {
                    if (direction != 130) {
                        throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
                    }
                    return Math.abs(source.left + source.width() / 2 - (dest.left + dest.width() / 2))
                }
            }
            return Math.abs(source.top + source.height() / 2 - (dest.top + dest.height() / 2))
        }

        /**
         * Returns j3.j.h when the element's key matches, and the element itself otherwise.
         */
        @JvmStatic
        fun minusKey(element: j3.g_2, key: j3.h_2): j3.i {
            return if (element.key == key) j3.j.h else element
        }

        @JvmStatic
        fun srgbToLinear(f: Float): Float {
            // sRGB decoding for channels in 0..1 with the 0.04045 threshold. Example: 0.5 becomes
            // about 0.214.
            return if (f <= 0.04045f) f / 12.92f
            else Math.pow(((f + 0.055f) / 1.055f).toDouble(), 2.4000000953674316).toFloat()
        }

        @JvmStatic
        fun linearToSrgb(f: Float): Float {
            // The inverse of srgbToLinear, with the exponent 1/2.4. Example: 0.214 comes back as
            // about 0.5.
            return if (f <= 0.0031308f) f * 12.92f
            else (Math.pow(f.toDouble(), 0.4166666567325592) * 1.0549999475479126 - 0.054999999701976776).toFloat()
        }

        @JvmStatic
        fun parseInteger(reader: b1.c_2, composition: Q0.i): W0.a_2 {
            // The parse helpers differ only in the element parser, the scale and the last flag
            // passed to a1.p_2.a, and in the first number given to W0.a_2; this one passes scale 1
            // and the number 0.
            return W0.a_2(0, a1.p_2.a(reader, composition, 1f, a1.f.b, false))
        }

        @JvmStatic
        fun parseFloat(reader: b1.b_2, composition: Q0.i, isDp: Boolean): W0.b_2 {
            // The scale is c1.i.c() when isDp is true and 1 otherwise.
            return W0.b_2(a1.p_2.a(reader, composition, if (isDp) c1.i.c() else 1f, a1.f.c, false))
        }

        // Keyframes whose start and end carry different stop positions get both resampled on the merged positions.
        @JvmStatic
        fun parseGradientColor(reader: b1.c_2, composition: Q0.i, colorPoints: Int): W0.a_2 {
            val parser = I3.i()
            // colorPoints is set on the parser before any keyframe is read.
            parser.a = colorPoints
            val keyframes = a1.p_2.a(reader, composition, 1f, parser, false)
            for (i in 0 until keyframes.size) {
                var keyframe = keyframes[i] as d1.a_2
                val start = keyframe.b as X0.d_2?
                val end = keyframe.c as X0.d_2?
                if (start != null && end != null) {
                    val startPositions = start.a
                    val endPositions = end.a
                    // Only a difference in length triggers merging; arrays of equal length with
                    // different positions are kept as they are.
                    if (startPositions.size != endPositions.size) {
                        val total = startPositions.size + endPositions.size
                        val merged = FloatArray(total)
                        System.arraycopy(startPositions, 0, merged, 0, startPositions.size)
                        System.arraycopy(endPositions, 0, merged, startPositions.size, endPositions.size)
                        Arrays.sort(merged)
                        // NaN never equals anything, so the first value is always kept, and equal
                        // neighbours after sorting are dropped. Example: [0, 0.5, 1] and [0, 1]
                        // merge to [0, 0, 0.5, 1, 1] and then to [0, 0.5, 1].
                        var last = Float.NaN
                        var count = 0
                        for (j in 0 until total) {
                            val value = merged[j]
                            if (value != last) {
                                merged[count] = value
                                count++
                                last = merged[j]
                            }
                        }
                        val positions = Arrays.copyOfRange(merged, 0, count)
                        val newStart = start.b(positions)
                        val newEnd = end.b(positions)
                        // start.b and end.b both receive the merged positions, and the keyframe is
                        // replaced by one built from their two results.
                        keyframe = d1.a_2(newStart, newEnd)
                    }
                }
                keyframes[i] = keyframe
            }
            return W0.a_2(1, keyframes)
        }

        @JvmStatic
        fun parseColor(reader: b1.b_2, composition: Q0.i): W0.a_2 {
            return W0.a_2(2, a1.p_2.a(reader, composition, 1f, a1.f.d, false))
        }

        @JvmStatic
        fun parsePoint(reader: b1.c_2, composition: Q0.i): W0.a_2 {
            // The only parser passing true as the last argument, and it scales by c1.i.c().
            return W0.a_2(3, a1.p_2.a(reader, composition, c1.i.c(), a1.f.f, true))
        }

        @JvmStatic
        fun <C : Comparable<C>> checkRange(start: C, end: C) {
            // check throws IllegalStateException when end is below start; equal bounds pass.
            check(end >= start) { "start: $start is greater than end: $end" }
        }

        @JvmStatic
        fun plusContext(element: j3.g_2, context: j3.i): j3.i {
            return a.a_2.D(element, context)
        }

        /**
         * With no earlier failure, an exception from close propagates. With one, any close
         * exception is passed to a.a_2.d together with cause instead of being thrown.
         */
        @JvmStatic
        fun closeFinally(closeable: Closeable?, cause: Throwable?) {
            if (closeable != null) {
                if (cause == null) {
                    closeable.close()
                } else {
                    try {
                        closeable.close()
                    } catch (closeException: Throwable) {
                        a.a_2.d(cause, closeException)
                    }
                }
            }
        }

        @JvmStatic
        fun linearizeChannel(value: Double): Double {
            // The same curve as srgbToLinear, computed in doubles with a threshold of 0.03928;
            // getContrastColor uses it.
            return if (value <= 0.03928) value / 12.92 else Math.pow((value + 0.055) / 1.055, 2.4)
        }

        @JvmStatic
        fun setViewTreeOwner(view: View, owner: q0.d_2?) {
            // The owner is stored as a view tag under a fixed key, so any reader must use the same
            // key.
            view.setTag(2131297253, owner)
        }

        @JvmStatic
        fun createFailure(exception: Throwable): g3.d_2 {
            // throwOnFailure below throws the h field of such a value.
            return g3.d_2(exception)
        }

        @JvmStatic
        fun setFirstBaselineToTopHeight(view: TextView, height: Int) {
            // I1.a_2.e(height) runs first on every version. Below API 28, the top padding is set
            // so the first baseline sits height pixels below the top. Example: height 40 with a
            // font top of −30 gives padding 10. A height no larger than the font's own top leaves
            // the padding unchanged.
            I1.a_2.e(height)
            if (Build.VERSION.SDK_INT >= 28) {
                H0.f.o(view, height)
                return
            }
            val fontMetrics = view.paint.fontMetricsInt
            val top = if (view.includeFontPadding) fontMetrics.top else fontMetrics.ascent
            if (height > Math.abs(top)) {
                view.setPadding(view.paddingLeft, height + top, view.paddingRight, view.paddingBottom)
            }
        }

        @JvmStatic
        fun setLastBaselineToBottomHeight(view: TextView, height: Int) {
            // The bottom padding becomes height − bottom, where bottom is positive. Example:
            // height 20 with a descent of 8 gives 12. Unlike the top version, this has no API
            // branch.
            I1.a_2.e(height)
            val fontMetrics = view.paint.fontMetricsInt
            val bottom = if (view.includeFontPadding) fontMetrics.bottom else fontMetrics.descent
            if (height > Math.abs(bottom)) {
                view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, height - bottom)
            }
        }

        @JvmStatic
        fun setLineHeight(view: TextView, lineHeight: Int) {
            // The extra spacing is the difference from the font's height, with multiplier 1.
            // Example: 60 against a 52 px font adds 8 px; a value below the font height gives
            // negative spacing.
            I1.a_2.e(lineHeight)
            val fontHeight = view.paint.getFontMetricsInt(null)
            if (lineHeight != fontHeight) {
                view.setLineSpacing((lineHeight - fontHeight).toFloat(), 1f)
            }
        }

        @JvmStatic
        fun setRequiredNetwork(builder: JobInfo.Builder, request: NetworkRequest?) {
            // Passes the builder and the request straight to H0.c_2.p.
            H0.c_2.p(builder, request)
        }

        /**
         * Writes narrow weekday names starting at firstDayOfWeek and wrapping past Sunday. Views
         * beyond seven stay untouched, and a shorter list gets only as many names as it has views.
         * Example: a Monday start in English gives M T W T F S S.
         */
        @JvmStatic
        fun setWeekDayHeaders(context: Context, headers: ArrayList<TextView>, firstDayOfWeek: DayOfWeek) {
            val locale = Languages.getAppLocale(context)
            var i = 0
            while (i < 7 && i < headers.size) {
                val displayName = firstDayOfWeek.plus(i.toLong()).getDisplayName(TextStyle.NARROW, locale)
                headers[i].text = displayName
                i++
            }
        }

        // Blends two ARGB colors in linear light.
        @JvmStatic
        fun blendArgb(fraction: Float, startColor: Int, endColor: Int): Int {
            // Equal colours, and fractions outside (0, 1), return one of the inputs unchanged and
            // skip the conversions.
            if (startColor == endColor) {
                return startColor
            }
            if (fraction <= 0f) {
                return startColor
            }
            if (fraction >= 1f) {
                return endColor
            }
            // The colour channels are converted to linear light before blending, while alpha is
            // used as is.
            val startA = ((startColor shr 24) and 0xff) / 255f
            val startR = srgbToLinear(((startColor shr 16) and 0xff) / 255f)
            val startG = srgbToLinear(((startColor shr 8) and 0xff) / 255f)
            val startB = srgbToLinear((startColor and 0xff) / 255f)
            val endR = srgbToLinear(((endColor shr 16) and 0xff) / 255f)
            val endG = srgbToLinear(((endColor shr 8) and 0xff) / 255f)
            val endB = srgbToLinear((endColor and 0xff) / 255f)
            // Each channel goes to y.c_2.a with the end value, the start value, the fraction and
            // the start value again.
            val alpha = y.c_2.a(((endColor shr 24) and 0xff) / 255f, startA, fraction, startA)
            val red = y.c_2.a(endR, startR, fraction, startR)
            val green = y.c_2.a(endG, startG, fraction, startG)
            val blue = y.c_2.a(endB, startB, fraction, startB)
            val redValue = linearToSrgb(red) * 255f
            val greenValue = linearToSrgb(green) * 255f
            val blueValue = linearToSrgb(blue) * 255f
            // The results are rounded back to 0..255 and packed as ARGB.
            val alphaBits = Math.round(alpha * 255f) shl 24
            val rgBits = (Math.round(redValue) shl 16) or alphaBits or (Math.round(greenValue) shl 8)
            return Math.round(blueValue) or rgBits
        }

        @JvmStatic
        fun throwOnFailure(value: Any?) {
            // Does nothing for any other value, null included.
            if (value is g3.d_2) {
                throw value.h
            }
        }

        /**
         * Layout: a fixed marker short, the short 1, the entry count, then each entry as written
         * by writeValue. The whole output may take at most 10240 bytes.
         */
        @JvmStatic
        fun toByteArray(data: D0.g_2): ByteArray {
            try {
                val stream = ByteArrayOutputStream()
                val out = DataOutputStream(stream)
                val bytes = try {
                    out.writeShort(-21521)
                    out.writeShort(1)
                    val values = data.a
                    out.writeInt(values.size)
                    for (entry in values.entries) {
                        writeValue(out, entry.key as String, entry.value)
                    }
                    out.flush()
                    // check throws IllegalStateException, which is not an IOException, so an
                    // oversized result reaches the caller instead of the empty-array return.
                    check(out.size() <= 10240) { "Data cannot occupy more than 10240 bytes when serialized" }
                    stream.toByteArray()
                } catch (e: Throwable) {
                    closeFinally(out, e)
                    throw e
                }
                closeFinally(out, null)
                return bytes
            } catch (e: IOException) {
                D0.y_2.d().c(D0.h_2.a, "Error in Data#toByteArray: ", e)
                return ByteArray(0)
            }
        }

        /**
         * Reads one value whose type byte the caller has already read; the key that writeValue
         * puts after the value is not read here. Array types come back as boxed arrays.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readValue(stream: DataInputStream, type: Byte): Serializable? {
            return when (type.toInt()) {
                0 -> null
                1 -> stream.readBoolean()
                2 -> stream.readByte()
                3 -> stream.readInt()
                4 -> stream.readLong()
                5 -> stream.readFloat()
                6 -> stream.readDouble()
                7 -> stream.readUTF()
                8 -> {
                    val size = stream.readInt()
                    Array(size) { stream.readBoolean() }
                }
                9 -> {
                    val size = stream.readInt()
                    Array(size) { stream.readByte() }
                }
                10 -> {
                    val size = stream.readInt()
                    Array(size) { stream.readInt() }
                }
                11 -> {
                    val size = stream.readInt()
                    Array(size) { stream.readLong() }
                }
                12 -> {
                    val size = stream.readInt()
                    Array(size) { stream.readFloat() }
                }
                13 -> {
                    val size = stream.readInt()
                    Array(size) { stream.readDouble() }
                }
                // String arrays turn the marker that writeValue writes for null items back into
                // null entries.
                14 -> {
                    val size = stream.readInt()
                    Array(size) {
                        val item = stream.readUTF()
                        // This marker stands for a null entry.
                        if (item == "androidx.work.Data-95ed6082-b8e9-46e8-a73f-ff56f00f5d9d") null else item
                    }
                }
                else -> throw IllegalStateException("Unsupported type $type")
            }
        }

        /**
         * Writes a type byte, the value, then the key. An array must be exactly one of the seven
         * boxed array classes; primitive arrays such as IntArray, and arrays of any other element
         * type, throw IllegalArgumentException. Null items are written as false, 0 or the marker,
         * and only the string marker reads back as null.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun writeValue(stream: DataOutputStream, key: String, value: Any?) {
            when (value) {
                null -> stream.writeByte(0)
                is Boolean -> {
                    stream.writeByte(1)
                    stream.writeBoolean(value)
                }
                is Byte -> {
                    stream.writeByte(2)
                    stream.writeByte(value.toInt())
                }
                is Int -> {
                    stream.writeByte(3)
                    stream.writeInt(value)
                }
                is Long -> {
                    stream.writeByte(4)
                    stream.writeLong(value)
                }
                is Float -> {
                    stream.writeByte(5)
                    stream.writeFloat(value)
                }
                is Double -> {
                    stream.writeByte(6)
                    stream.writeDouble(value)
                }
                is String -> {
                    stream.writeByte(7)
                    stream.writeUTF(value)
                }
                is Array<*> -> {
                    // The array's runtime class decides the tag, so an Array<Any> that holds only
                    // ints still throws.
                    val type = when (value::class) {
                        Array<Boolean>::class -> 8
                        Array<Byte>::class -> 9
                        Array<Int>::class -> 10
                        Array<Long>::class -> 11
                        Array<Float>::class -> 12
                        Array<Double>::class -> 13
                        Array<String>::class -> 14
                        else -> throw IllegalArgumentException("Unsupported value type ${value::class.simpleName}")
                    }
                    stream.writeByte(type)
                    stream.writeInt(value.size)
                    for (item in value) {
                        when (type) {
                            8 -> stream.writeBoolean((item as? Boolean) ?: false)
                            9 -> stream.writeByte((item as? Byte)?.toInt() ?: 0)
                            10 -> stream.writeInt((item as? Int) ?: 0)
                            11 -> stream.writeLong((item as? Long) ?: 0L)
                            12 -> stream.writeFloat((item as? Float) ?: 0f)
                            13 -> stream.writeDouble((item as? Double) ?: 0.0)
                            14 -> stream.writeUTF((item as? String) ?: "androidx.work.Data-95ed6082-b8e9-46e8-a73f-ff56f00f5d9d")
                        }
                    }
                }
                else -> throw IllegalArgumentException("Unsupported value type ${value::class.qualifiedName}")
            }
            // The key is written last, after the value.
            stream.writeUTF(key)
        }

        /**
         * Decides whether rect1 beats rect2 as the focus target from source in the given
         * direction, and only when rect1 overlaps source's beam and rect2 does not. rect2 then
         * loses when it is not fully past source in the direction. For left and right, rect1
         * always wins; for up and down, rect1 wins when its gap is smaller than rect2's far-edge
         * distance, taken as at least 1.
         */
        @JvmStatic
        fun beamBeats(direction: Int, source: Rect, rect1: Rect, rect2: Rect): Boolean {
            val rect1InSourceBeam = beamsOverlap(direction, source, rect1)
            val rect2InSourceBeam = beamsOverlap(direction, source, rect2)
            if (rect2InSourceBeam || !rect1InSourceBeam) {
                return false
            }
            val rect2NotInDirection = when (direction) {
                17 -> source.left < rect2.right
                33 -> source.top < rect2.bottom
                66 -> source.right > rect2.left
                130 -> source.bottom > rect2.top
                else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
            if (rect2NotInDirection) {
                return true
            }
            // Horizontal moves stop here: a rect in the beam always wins.
            if (direction == 17 || direction == 66) {
                return true
            }
            val majorAxis = majorAxisDistance(direction, source, rect1)
            val farEdgeDistance = when (direction) {
                17 -> source.left - rect2.left
                33 -> source.top - rect2.top
                66 -> rect2.right - source.right
                130 -> rect2.bottom - source.bottom
                else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
            // Example for up: a gap of 10 to rect1 against rect2's far edge 30 away gives 10 < 30,
            // so true.
            return majorAxis < Math.max(1, farEdgeDistance)
        }

        /**
         * The beams overlap along the axis across the direction: x ranges for up and down, y
         * ranges for left and right. Touching edges count as overlap.
         */
        @JvmStatic
        fun beamsOverlap(direction: Int, source: Rect, dest: Rect): Boolean {
            if (direction != 17) {
                if (direction == 33) {
                    return dest.right >= source.left && dest.left <= source.right
                }
                if (direction != 66) {
                    if (direction != 130) {
                        throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
                    }
                    return dest.right >= source.left && dest.left <= source.right
                }
            }
            return dest.bottom >= source.top && dest.top <= source.bottom
        }
    }
}
