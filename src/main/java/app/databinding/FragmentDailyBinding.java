/*
 * Bundles the daily screen's views into final fields, so the fragment reaches each one by name
 * instead of repeating lookups. The constructor stores every view exactly as given, in one fixed
 * order. It inflates nothing, checks nothing for null and attaches no listeners. A caller that
 * passes two views of the same type in swapped order therefore gets mismatched fields with no
 * error at all.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import com.kizitonwose.calendar.view.WeekCalendarView;
import nl.dionsegijn.konfetti.xml.KonfettiView;

/**
 * Views of DailyFragment's layout, in the order DailyFragment looks them up.
 */
public final class FragmentDailyBinding {
    /**
     * Outermost view of the layout; the other fields are views inside it.
     */
    public final RelativeLayout rootView;
    public final ImageView addButton;
    public final RadioButton allFilterButton;
    public final RadioButton completedFilterButton;
    public final RadioButton noStartFilterButton;
    public final RadioButton endDateFilterButton;
    public final RadioButton startOnlyFilterButton;
    public final ImageView closeSearchButton;
    public final ImageView searchButton;
    public final ImageView filterButton;
    public final ImageView resetFilterButton;
    public final View divider;
    public final EditText searchEditText;
    /**
     * Typed as the Konfetti library's own view, so the caller can start confetti on it without a
     * cast.
     */
    public final KonfettiView konfettiView;
    public final RecyclerView taskRecyclerView;
    public final HorizontalScrollView filterScrollView;
    public final LinearLayout searchLayout;
    public final RadioGroup filterGroup;
    public final LottieAnimationView titleAnimation;
    public final TextView dateText;
    public final TextView emptyView;
    /**
     * Held as the calendar library's WeekCalendarView type, so week-specific calendar methods are
     * reachable without casting.
     */
    public final WeekCalendarView weekCalendar;

    /**
     * Parameters of one type sit next to each other, such as the five RadioButtons and the
     * ImageViews, so a swapped pair still compiles. Match each argument to its field name, not
     * only to its type.
     */
    public FragmentDailyBinding(RelativeLayout rootView, ImageView addButton, RadioButton allFilterButton,
            RadioButton completedFilterButton, RadioButton noStartFilterButton,
            RadioButton endDateFilterButton, RadioButton startOnlyFilterButton, ImageView closeSearchButton,
            ImageView searchButton, ImageView filterButton, ImageView resetFilterButton, View divider,
            EditText searchEditText, KonfettiView konfettiView, RecyclerView taskRecyclerView,
            HorizontalScrollView filterScrollView, LinearLayout searchLayout, RadioGroup filterGroup,
            LottieAnimationView titleAnimation, TextView dateText, TextView emptyView,
            WeekCalendarView weekCalendar) {
        this.rootView = rootView;
        this.addButton = addButton;
        this.allFilterButton = allFilterButton;
        this.completedFilterButton = completedFilterButton;
        this.noStartFilterButton = noStartFilterButton;
        this.endDateFilterButton = endDateFilterButton;
        this.startOnlyFilterButton = startOnlyFilterButton;
        this.closeSearchButton = closeSearchButton;
        this.searchButton = searchButton;
        this.filterButton = filterButton;
        this.resetFilterButton = resetFilterButton;
        this.divider = divider;
        this.searchEditText = searchEditText;
        this.konfettiView = konfettiView;
        this.taskRecyclerView = taskRecyclerView;
        this.filterScrollView = filterScrollView;
        this.searchLayout = searchLayout;
        this.filterGroup = filterGroup;
        this.titleAnimation = titleAnimation;
        this.dateText = dateText;
        this.emptyView = emptyView;
        this.weekCalendar = weekCalendar;
    }
}
