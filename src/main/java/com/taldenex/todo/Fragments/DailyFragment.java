/*
 * Shows the tasks for one selected day, with a week calendar, search, filter buttons and
 * reordering. onCreate picks the date from the "dateString" argument or today. onCreateView builds
 * the binding, themes the controls, wires the listeners and the intro animation, then calls
 * updateDate. updateDate loads allTasks from the database and rebuilds the adapter over
 * visibleTasks; the filter methods then diff subsets of allTasks into that same list. The chosen
 * filter index is stored in the "appTheme" preferences and restored after each load, and
 * home-screen widgets are refreshed whenever filter visibility or task order changes.
 */
package com.taldenex.todo.Fragments;

import app.delayedwork.SwitchRunnable;

import app.ui.listeners.SearchTextWatcher;
import app.ui.listeners.CustomizeCheckedChangeListener;
import app.ui.listeners.ActionClickListener2;

import app.ui.AppUtils;
import app.ui.Languages;

import app.check.TaskItem;
import app.check.LocalDateConverter;
import app.check.Habit;
import app.check.ProjectEntity;

import app.todo.list.TaskAdapter;
import app.todo.list.DragReorderCallback;

import app.planner.ui.DailyFragmentCallbacks;
import app.planner.ui.FilterButtonClickListener;

import app.theme.ThemeUtils;

import app.widget.util.WidgetUtils;

import app.dialogs.TaskDialog;

import app.databinding.FragmentDailyBinding;

import app.diff.TaskDiffCallback;

import colorpicker.ThemeColors;

import J3.b_2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.kizitonwose.calendar.view.WeekCalendarView;
import com.kizitonwose.calendar.view.internal.weekcalendar.WeekCalendarLayoutManager;
import com.taldenex.todo.Activities.MainActivity;
import com.taldenex.todo.RoomPackage.DatabaseHelper;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import nl.dionsegijn.konfetti.xml.KonfettiView;

import np.NPFog;

public class DailyFragment extends Fragment {

    /**
     * Static, so it is shared by every instance; it is only read here, and while it is false and
     * the activity allows it, onCreateView plays the title intro.
     */
    public static boolean hasShownIntro = false;

    public static long lastConfettiTime = 0L;


    /**
     * Set in onCreateView; the deferred animation callbacks and updateFilterVisibility check it
     * for null before touching any view.
     */
    public FragmentDailyBinding binding;



    /**
     * Every task for the selected day, completed ones included; updateDate replaces the whole
     * list, and the filters only read it.
     */
    public ArrayList<TaskItem> allTasks = new ArrayList<>();
    /**
     * Final because the adapter is built over this exact list; filters change it in place and then
     * dispatch a DiffUtil result, so the adapter sees the new contents.
     */
    public final ArrayList<TaskItem> visibleTasks = new ArrayList<>();

    public boolean moveCompleted = true;

    public boolean initialized = true;

    /**
     * Kept in step with dateString, which holds the LocalDateConverter text form used as the key
     * in every DAO query.
     */
    public LocalDate selectedDate;

    public TaskAdapter adapter;
    public String dateString;

    /**
     * Kept so onDestroyView can pass its party field to the konfetti view's stop call.
     */
    public b_2 confetti;
    public SharedPreferences prefs;

    /**
     * The icon and color fields below are only filled when onCreateView has a context; otherwise
     * they keep their defaults (null or 0).
     */
    public Drawable primaryIcon;
    public Drawable secondaryIcon;
    @ColorInt public int textColor;
    @ColorInt public int dimColor;
    public Typeface defaultTypeface;
    public Typeface boldTypeface;


    /**
     * Orders null after any date, so a sort with this comparator puts undated items last; for
     * example, compareDates(null, d) returns 1, and two nulls compare equal.
     */
    public static int compareDates(LocalDate a, LocalDate b) {

        if (a == null && b == null) return 0;
        if (a == null) return 1;
        if (b == null) return -1;

        return a.compareTo(b);
    }

    public final static List<Integer> confettiMilestones =
            Arrays.asList(5, 10, 15, 20, 25, 50, 75, 100);



    @Override
    public final void onCreate(@Nullable Bundle s) {
        super.onCreate(s);

        Bundle args = getArguments();
        // Without arguments the fragment opens on today; with arguments it takes the "dateString"
        // value as given.
        if (args == null) {
            dateString = LocalDateConverter.format(LocalDate.now());
        } else {
            dateString = args.getString("dateString");
        }

        selectedDate = LocalDateConverter.parse(dateString);
    }

    // Looks up a child view of the inflated layout and fails like a view binding when it is missing
    @SuppressWarnings("unchecked")
    private static <T extends View> T findRequiredView(View root, int id) {
        View child = I1.a_2.k(root, id);
        if (child == null) {
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The cast is unchecked, so a view of the wrong type only fails with a ClassCastException
        // where the result is assigned.
        return (T) child;
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        // Inflated with no parent and not attached; the fragment returns the root, and the
        // framework adds it to the container.
        View view = getLayoutInflater().inflate(2131492926, null, false);
        ImageView addButton = findRequiredView(view, 2131296369);
        RadioButton allFilterButton = findRequiredView(view, 2131296379);
        RadioButton completedFilterButton = findRequiredView(view, 2131296380);
        RadioButton noStartFilterButton = findRequiredView(view, 2131296381);
        RadioButton endDateFilterButton = findRequiredView(view, 2131296382);
        RadioButton startOnlyFilterButton = findRequiredView(view, 2131296383);
        ImageView closeSearchButton = findRequiredView(view, 2131296388);
        ImageView searchButton = findRequiredView(view, 2131296392);
        ImageView filterButton = findRequiredView(view, 2131296415);
        ImageView resetFilterButton = findRequiredView(view, 2131296418);
        View divider = findRequiredView(view, 2131296513);
        EditText searchEditText = findRequiredView(view, 2131296550);
        KonfettiView konfettiView = findRequiredView(view, 2131296673);
        RecyclerView taskRecyclerView = findRequiredView(view, 2131296687);
        HorizontalScrollView filterScrollView = findRequiredView(view, 2131296692);
        LinearLayout searchLayout = findRequiredView(view, 2131296721);
        RadioGroup filterGroup = findRequiredView(view, 2131296981);
        // The result is dropped: the view is looked up only so that the layout must contain it,
        // and the binding has no slot for it.
        findRequiredView(view, 2131297040);
        LottieAnimationView titleAnimation = findRequiredView(view, 2131297181);
        TextView dateText = findRequiredView(view, 2131297206);
        TextView emptyView = findRequiredView(view, 2131297209);
        WeekCalendarView weekCalendar = findRequiredView(view, 2131297257);

        // The arguments must follow the binding constructor's order, and the root must be a
        // RelativeLayout or the cast throws.
        binding = new FragmentDailyBinding((RelativeLayout) view, addButton,
                allFilterButton, completedFilterButton, noStartFilterButton, endDateFilterButton,
                startOnlyFilterButton, closeSearchButton, searchButton, filterButton, resetFilterButton,
                divider, searchEditText, konfettiView, taskRecyclerView, filterScrollView,
                searchLayout, filterGroup, titleAnimation, dateText, emptyView,
                weekCalendar);




        // These preferences must be loaded before restoreFilterSelection and saveFilterIndex run,
        // since both dereference prefs without a null check.
        prefs = requireContext().getSharedPreferences("appTheme", Context.MODE_PRIVATE);
        moveCompleted = prefs.getBoolean("moveCompleted", true);


        if (getContext() != null) {

            ThemeColors colors = ThemeUtils.getCurrentColorPreset(getContext());

            @ColorInt int iconColor = colors.onPrimary;
            @ColorInt int fabIconColor = iconColor;
            @ColorInt int btnBg = colors.primary;
            // Derived from the preset's primary color adjusted for the current theme; it tints the
            // divider and the secondary icon.
            @ColorInt int selectedTextColor = ThemeUtils.adjustColorForTheme(getContext(), ThemeUtils.getCurrentColorPreset(getContext()).primary);
            binding.divider.setBackgroundTintList(ColorStateList.valueOf(selectedTextColor));
            primaryIcon = getContext().getDrawable(NPFog.d(2132512589));
            Drawable secondaryIcon = getContext().getDrawable(NPFog.d(2132512586));
            this.secondaryIcon = secondaryIcon;
            if(secondaryIcon!= null) {
                // SRC_IN replaces the color of every non-transparent pixel with the tint while
                // keeping the icon's shape.
                secondaryIcon.setColorFilter(selectedTextColor, PorterDuff.Mode.SRC_IN);
            }

            Drawable checkIcon = getContext().getDrawable(NPFog.d(2132512235));
            Drawable alertIcon = getContext().getDrawable(NPFog.d(2132512232));
            Drawable infoIcon = getContext().getDrawable(NPFog.d(2132512237));

            @ColorInt int defaultTextColor = AppUtils.resolveThemeAttr(getContext(), com.google.android.material.R.attr.colorOnBackground);
            textColor = AppUtils.resolveThemeAttr(getContext(), com.google.android.material.R.attr.colorOnSurface);

            dimColor = AppUtils.resolveThemeAttr(getContext(), com.google.android.material.R.attr.colorOnSurfaceVariant);
            @ColorInt int errorColor = getContext().getColor(NPFog.d(2132119065));
            @ColorInt int selectedColor = AppUtils.resolveThemeAttr(getContext(), com.google.android.material.R.attr.colorPrimary);

            // The bold face is derived from the filter button's own typeface, so it keeps the same
            // family.
            defaultTypeface = binding.startOnlyFilterButton.getTypeface();
            boldTypeface = Typeface.create(defaultTypeface, Typeface.BOLD);
            binding.addButton.setBackgroundTintList(ColorStateList.valueOf(btnBg));
            binding.addButton.setColorFilter(fabIconColor);
            // Each button gets its own StateListDrawable, because one drawable instance holds a
            // single state and could not show different checked states on several buttons.
            StateListDrawable allTasksBtnDrawable = ThemeUtils.createToggleDrawable(getContext());
            StateListDrawable noStartBtnDrawable = ThemeUtils.createToggleDrawable(getContext());
            StateListDrawable hasEndBtnDrawable = ThemeUtils.createToggleDrawable(getContext());
            StateListDrawable startOnlyBtnDrawable = ThemeUtils.createToggleDrawable(getContext());
            StateListDrawable completedBtnDrawable = ThemeUtils.createToggleDrawable(getContext());


            binding.allFilterButton.setBackground(allTasksBtnDrawable);
            binding.noStartFilterButton.setBackground(noStartBtnDrawable);
            binding.endDateFilterButton.setBackground(hasEndBtnDrawable);
            binding.startOnlyFilterButton.setBackground(startOnlyBtnDrawable);
            binding.completedFilterButton.setBackground(completedBtnDrawable);
        }


        binding.searchButton.setOnClickListener(v -> setSearchVisible(true));




        // The same callbacks class also serves as the adapter's callbacks in updateDate.
        binding.weekCalendar.setDayBinder(new DailyFragmentCallbacks(this));

        YearMonth currentYearMonth = YearMonth.now();

        // The calendar spans from the first day of the month 100 months back to the last day of
        // the month 100 months ahead, 201 months in all.
        int monthsPast = 100;
        int monthsFuture = 100;

        LocalDate startDate = currentYearMonth.minusMonths(monthsPast).atDay(1);
        LocalDate endDate = currentYearMonth.plusMonths(monthsFuture).atEndOfMonth();
        // Defaults to a Sunday start when the preference has never been written.
        boolean sundayStart = prefs.getBoolean("weekStartSunday", true);
        DayOfWeek firstDayOfWeek = sundayStart ? DayOfWeek.SUNDAY : DayOfWeek.MONDAY;

        // Set up the week calendar for the date range
        WeekCalendarView calendarView = binding.weekCalendar;
        calendarView.setup(startDate, endDate, firstDayOfWeek);

        // Must come after setup, because the calendar only knows its weeks once its range is set.
        binding.weekCalendar.scrollToWeek(selectedDate);

        // Starts with search hidden; on first creation this checks the all button and, with
        // allTasks still empty, updateFilterVisibility hides the filter group and shows the empty
        // view.
        setSearchVisible(false);


        binding.closeSearchButton.setOnClickListener(v -> setSearchVisible(false));






        // Re-runs whichever filter button is checked and visible, falling back to the full list.
        binding.filterButton.setOnClickListener(v -> {applySelectedFilter();});

        binding.searchEditText.addTextChangedListener(new SearchTextWatcher(1,this));

        // resetFilter stores index 0 before the list is refreshed, so the next load also opens
        // unfiltered.
        binding.resetFilterButton.setOnClickListener(v -> {
            // Reset all filters to default
            resetFilter();
            // Apply default list
            applyFilteredList(allTasks);
            updateFilterVisibility();
        });

        TaskDialog taskDialog = new TaskDialog();

        binding.addButton.setOnClickListener(new ActionClickListener2(12, this, taskDialog));

        binding.filterGroup.setOnCheckedChangeListener(new CustomizeCheckedChangeListener(1, this));


        // Shows only incomplete tasks, because applyFilteredList drops the completed ones.
        binding.allFilterButton.setOnClickListener(v -> { applyFilteredList(allTasks);updateFilterVisibility(); });

        binding.noStartFilterButton.setOnClickListener(new FilterButtonClickListener());

        binding.endDateFilterButton.setOnClickListener(new FilterButtonClickListener());

        binding.startOnlyFilterButton.setOnClickListener(new FilterButtonClickListener());
        binding.completedFilterButton.setOnClickListener(new FilterButtonClickListener());


        DragReorderCallback callback = new DragReorderCallback(1, this);

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        // Drag gestures on the task list go through the callback; saveTaskOrder persists order
        // from the positions in allTasks.
        itemTouchHelper.attachToRecyclerView(binding.taskRecyclerView);


        MainActivity activity = (MainActivity) getActivity();
        // With no activity the intro is allowed; otherwise the activity's animateTitle flag
        // decides.
        boolean shouldAnimate = activity == null || activity.animateTitle;


        // Both views start transparent but visible so they can fade: the title fades in over 300
        // ms, its Lottie animation plays, and when that ends the date fades in over 300 ms and the
        // title is hidden.
        if (!hasShownIntro  && shouldAnimate) {
            binding.titleAnimation.setAlpha(0f);
            binding.dateText.setAlpha(0f);

            binding.titleAnimation.setVisibility(View.VISIBLE);
            binding.dateText.setVisibility(View.VISIBLE);

            // Posting defers the fade until the view has been laid out; the binding check covers a
            // view that is not built yet.
            binding.titleAnimation.post(() -> {




                if (binding == null) return;

                // Fade in
                binding.titleAnimation.animate()
                        .alpha(1f)
                        .setDuration(300)
                        .withEndAction(() -> {
                            if (binding == null) return;
                            binding.titleAnimation.playAnimation();

                            // The listener is added after playback starts, so it only reacts to
                            // the end of this run.
                            binding.titleAnimation.addAnimatorListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {

                                    if (binding == null) return;

                                    binding.dateText.animate()
                                            .alpha(1f)
                                            .setDuration(300)
                                            .start();

                                    // INVISIBLE rather than GONE keeps the title's space in the
                                    // layout.
                                    binding.titleAnimation.setVisibility(View.INVISIBLE);
                                }
                            });
                        })
                        .start();

            });


        }

        else {
            binding.dateText.setVisibility(View.VISIBLE);
            binding.titleAnimation.setVisibility(View.INVISIBLE);

        }




        // Runs last because it needs the binding, prefs and listeners in place; it ends by
        // restoring the saved filter.
        updateDate(selectedDate);
        restoreFilterSelection();

        return binding.rootView;
    }



    /**
     * Rebuilds the day's list from the database in a fixed order (tasks for the date, overdue
     * tasks, planned tasks with a live project, habits due that day), sorts by dailyOrder, and
     * installs a fresh adapter.
     */
    public final void updateDate(LocalDate date) {

        selectedDate = date;
        dateString = LocalDateConverter.format(selectedDate);

        Context context = getContext();
        String formattedDate = DateTimeFormatter.ofPattern("MMM dd", Languages.getAppLocale(context)).format(selectedDate);
        String dayLabel = AppUtils.relativeDayLabel(context, selectedDate);
        // A non-empty relative label from AppUtils takes precedence over the abbreviated month and
        // two-digit day.
        binding.dateText.setText(!dayLabel.isEmpty() ? dayLabel : formattedDate);


        if (allTasks == null) allTasks = new ArrayList<>();
        allTasks.clear();
        // The query's result becomes the new list; the later queries append to it.
        allTasks = DatabaseHelper.getInstance(getContext())
                .taskDao()
                .findByDate(dateString);


        ArrayList<TaskItem> incompleteTasks = DatabaseHelper.getInstance(getContext())
                .taskDao()
                .findOverdue(dateString);
        allTasks.addAll(incompleteTasks);

        ArrayList<TaskItem> plannedTasks = DatabaseHelper.getInstance(getContext())
                .taskDao()
                .findByDoingDate(dateString);

        // Each planned task costs one project lookup, and it is kept only if its project exists
        // and is neither archived nor deleted.
        for (TaskItem t : plannedTasks) {

            ProjectEntity parentProject = DatabaseHelper.getInstance(getContext())
                    .projectDao()
                    .getById(t.projId);
            if (parentProject != null && !parentProject.archived && !parentProject.deleted) {
                allTasks.add(t);
            }
        }


        LocalDate dateObj = LocalDateConverter.parse(dateString);
        List<Habit> habits = DatabaseHelper.getInstance(getContext()).habitDao().getHabitsForDate(dateString);
        // For each habit, dates step from its start by repeatDay until they pass the selected day;
        // for example, a start on day 1 with repeatDay 3 gives days 1, 4 and 7, so day 7 matches
        // and day 8 does not.
        for (Habit h : habits) {
            TaskItem t = DatabaseHelper.getInstance(getContext()).taskDao().findByHabitId(h.id);
            ArrayList<String> dates = new ArrayList<>();
            LocalDate date1 = h.startDate;
            while (!date1.isAfter(dateObj)) {
                dates.add(LocalDateConverter.format(date1));
                date1 = date1.plusDays(h.repeatDay);
            }
            // The comparison is between formatted strings, so it relies on LocalDateConverter
            // producing one text form per date.
            if (dates.contains(dateString)) {
                // A habit counts as done on this day when a history row exists for that habit and
                // date.
                t.done = DatabaseHelper.getInstance(getContext())
                        .habitHistoryDao()
                        .getHabitHistory(h.id, dateString) != null;
                allTasks.add(t);
            }
        }

        // List.sort is stable, so tasks with equal dailyOrder keep the order in which they were
        // gathered above.
        allTasks.sort(Comparator.comparingInt(task -> task.dailyOrder));


        // Runs before visibleTasks is rebuilt; it depends only on allTasks and on which buttons
        // are checked.
        updateFilterVisibility();
        visibleTasks.clear();
        visibleTasks.addAll(excludeCompleted(allTasks));

        // A new adapter and layout manager are installed on every date change, each built over the
        // same visibleTasks list.
        adapter = new TaskAdapter(getContext(), 0, LocalDateConverter.parse(dateString), visibleTasks, new DailyFragmentCallbacks(this));
        binding.taskRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.taskRecyclerView.setAdapter(adapter);

        MainActivity activity = (MainActivity) getActivity();
        if (activity != null) {
            // Keeps the activity's selected date in step with this fragment.
            activity.selectedDate = date;
        }



        // Reapplies the stored filter to the freshly loaded list.
        restoreFilterSelection();
    }
    /**
     * Returns a new list of the tasks not marked done, leaving the input untouched; null input
     * gives an empty list.
     */
    public final ArrayList<TaskItem> excludeCompleted(List<TaskItem> list) {
        if (list == null) return new ArrayList<>();
        ArrayList<TaskItem> result = new ArrayList<>();
        for (TaskItem t : list) {
            if (!t.done)  result.add(t);
        }
        return result;
    }



    /**
     * The checked mode is read before any button is hidden, so a filter whose button disappears
     * can be detected and reset.
     */
    public final void updateFilterVisibility() {
        if (binding == null) return;
        int mode = 0;
        if (binding.noStartFilterButton.isChecked()) mode = 1;
        else if (binding.endDateFilterButton.isChecked()) mode = 2;
        else if (binding.startOnlyFilterButton.isChecked()) mode = 3;
        else if (binding.completedFilterButton.isChecked()) mode = 4;

        // With no tasks, the whole filter area is hidden and the empty view is shown.
        if (allTasks == null || allTasks.isEmpty()) {
            binding.resetFilterButton.setVisibility(View.GONE);
            binding.filterGroup.setVisibility(View.GONE);
            binding.emptyView.setVisibility(View.VISIBLE);
            updateWidget();
            return;
        }

        boolean hasNoStartTasks = false, hasEndDateTasks = false, hasStartOnlyTasks = false, hasCompleted = false;
        boolean hasIncompleteTasks = false;
        for (TaskItem task : allTasks) {
            if (!task.done) hasIncompleteTasks = true;

            if (task.done) hasCompleted = true;
            // These flags follow the fields, not the button labels: a no-start task is incomplete
            // with no project and no habit, a start-only task has a project but no habit, and an
            // end-date task has a habit.
            if (!task.done && task.projId == -1L && task.habitId == -1L) hasNoStartTasks = true;
            if (task.projId != -1L && task.habitId == -1L) hasStartOnlyTasks = true;
            if (task.habitId != -1L) hasEndDateTasks = true;
            // The loop stops early once all five flags are true, since further tasks cannot change
            // them.
            if (hasIncompleteTasks && hasCompleted && hasNoStartTasks && hasStartOnlyTasks && hasEndDateTasks) break;
        }

        boolean showRadioGroup = hasNoStartTasks || hasEndDateTasks || hasStartOnlyTasks || hasCompleted;
        binding.filterGroup.setVisibility(showRadioGroup ? View.VISIBLE : View.GONE);
        binding.allFilterButton.setVisibility(showRadioGroup ? View.VISIBLE : View.GONE);
        binding.noStartFilterButton.setVisibility(hasNoStartTasks     ? View.VISIBLE : View.GONE);
        binding.endDateFilterButton.setVisibility(hasEndDateTasks     ? View.VISIBLE : View.GONE);
        binding.startOnlyFilterButton.setVisibility(hasStartOnlyTasks ? View.VISIBLE : View.GONE);
        binding.completedFilterButton.setVisibility(hasCompleted      ? View.VISIBLE : View.GONE);

        // isShown is false when the view or any ancestor is not visible, so a checked button that
        // was just hidden sends the selection back to all.
        if ((!binding.noStartFilterButton.isShown() && mode == 1) || (!binding.endDateFilterButton.isShown() && mode == 2)
                || (!binding.startOnlyFilterButton.isShown() && mode == 3) || (!binding.completedFilterButton.isShown() && mode == 4)) {
            resetFilter();
        }

        // The empty view is shown when every task is done, unless the completed filter is checked
        // and completed tasks exist; for example, three finished tasks with all checked still show
        // the empty view.
        boolean showEmpty = !hasIncompleteTasks && !(binding.completedFilterButton.isChecked() && hasCompleted);
        binding.emptyView.setVisibility(showEmpty ? View.VISIBLE : View.GONE);
        // The reset button is shown only when some task is incomplete.
        binding.resetFilterButton.setVisibility(hasIncompleteTasks ? View.VISIBLE : View.GONE);

        updateWidget();
    }


    /**
     * Only changes the check and the stored index; callers that need the list refreshed call
     * applyFilteredList themselves.
     */
    public final void resetFilter() {
        binding.allFilterButton.setChecked(true);
        saveFilterIndex(0);
    }
    /**
     * Checks are tested in a fixed precedence (no-start, start-only, end-date, completed), and a
     * button must be both checked and shown for its filter to run.
     */
    public final void applySelectedFilter() {
        if (binding.noStartFilterButton.isChecked() && binding.noStartFilterButton.isShown()) {
            binding.noStartFilterButton.setChecked(true);
            filterNoStartDate();
        } else if (binding.startOnlyFilterButton.isChecked() && binding.startOnlyFilterButton.isShown()) {
            binding.startOnlyFilterButton.setChecked(true);
            filterStartOnly();
        } else if (binding.endDateFilterButton.isChecked() && binding.endDateFilterButton.isShown()) {
            binding.endDateFilterButton.setChecked(true);
            filterHasEndDate();
        } else if (binding.completedFilterButton.isChecked() && binding.completedFilterButton.isShown()) {
            binding.completedFilterButton.setChecked(true);
            showCompletedTasks();
        } else {
            resetFilter();
            applyFilteredList(allTasks);
            updateFilterVisibility();
        }
    }
    /**
     * Maps the stored index 0 to 4 onto the all, no-start, end-date, start-only and completed
     * buttons; any other value leaves the checks unchanged.
     */
    public final void restoreFilterSelection() {

        int index = prefs.getInt("dailyFilterIndex", 0);

        if(index == 0) {
            binding.allFilterButton.setChecked(true);
        }
        if(index == 1) {
            binding.noStartFilterButton.setChecked(true);
        }
        if(index == 2) {
            binding.endDateFilterButton.setChecked(true);
            View endDateButton = binding.endDateFilterButton;
            // Posting runs the SwitchRunnable later on the UI thread instead of during this call;
            // index 1 gets no such step.
            endDateButton.post(new SwitchRunnable(8, this, endDateButton));
        }
        if(index == 3) {
            binding.startOnlyFilterButton.setChecked(true);
            View startOnlyButton = binding.startOnlyFilterButton;
            startOnlyButton.post(new SwitchRunnable(8, this, startOnlyButton));

        }

        if(index == 4) {
            binding.completedFilterButton.setChecked(true);
            View completedButton = binding.completedFilterButton;
            completedButton.post(new SwitchRunnable(8, this, completedButton));

        }


        Log.d("DailyFragment", "set dailyFilterIndex : " + index);

    }

    @Override
    public final void onDestroyView() {
        // Stops the running party on the konfetti view before the view is torn down.
        b_2 confetti = this.confetti;
        // Remove the running confetti from the view
        if (confetti != null) {
            KonfettiView konfettiView = binding.konfettiView;
            konfettiView.stop(confetti.party);
        }
        super.onDestroyView();
    }

    /**
     * Shows only done tasks, so it builds its own diff instead of going through applyFilteredList,
     * which would drop them.
     */
    public final void showCompletedTasks() {
        ArrayList<TaskItem> filtered = new ArrayList<>();
        if (allTasks != null) {
            for (TaskItem t : allTasks) {
                if (t.done) filtered.add(t);
            }
        }
        // When nothing matches, only the selection is reset, and the visible list stays as it was.
        if (filtered.isEmpty()) {
            resetFilter();
            return;
        }
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new TaskDiffCallback(visibleTasks, filtered));
        visibleTasks.clear();
        visibleTasks.addAll(filtered);
        diff.dispatchUpdatesTo(adapter);
        updateFilterVisibility();
        // Saved only after the list and the filter visibility have been updated.
        saveFilterIndex(4);
    }

    /**
     * Keeps tasks with no project regardless of habit; applyFilteredList then removes the done
     * ones.
     */
    public final void filterNoStartDate() {
        ArrayList<TaskItem> filtered = new ArrayList<>();
        for (TaskItem task : allTasks) {
            if (task.projId == -1L) {
                filtered.add(task);
            }
        }

        if (filtered.isEmpty()) {
            resetFilter();
            return;
        }
        applyFilteredList(filtered);
        saveFilterIndex(1);
    }

    /**
     * Keeps tasks linked to a habit; applyFilteredList then removes the done ones.
     */
    public final void filterHasEndDate() {
        ArrayList<TaskItem> filtered = new ArrayList<>();
        for (TaskItem task : allTasks) {
            if (task.habitId != -1L) {
                filtered.add(task);
            }
        }
        if (filtered.isEmpty()) {
            resetFilter();
            return;
        }
        applyFilteredList(filtered);
        saveFilterIndex(2);
    }


    /**
     * Keeps tasks with a project but no habit, the same test updateFilterVisibility uses for its
     * start-only flag.
     */
    public final void filterStartOnly() {
        ArrayList<TaskItem> filtered = new ArrayList<>();
        for (TaskItem t : allTasks) {
            if (t.projId != -1L && t.habitId == -1L) filtered.add(t);
        }
        if (filtered.isEmpty()) {
            resetFilter();
            return;
        }
        applyFilteredList(filtered);
        saveFilterIndex(3);
    }
    /**
     * The diff must be computed against the old contents before the list is cleared, and it is
     * dispatched after the new contents are in place so the adapter reads the new items.
     */
    public final void applyFilteredList(List<TaskItem> list) {
        ArrayList<TaskItem> filtered = excludeCompleted(list);
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new TaskDiffCallback(visibleTasks, filtered));
        visibleTasks.clear();
        visibleTasks.addAll(filtered);
        diff.dispatchUpdatesTo(adapter);
    }

    /**
     * Swaps the search bar with the filter strip; both directions show all incomplete tasks and
     * recompute the filter visibility.
     */
    public final void setSearchVisible(boolean visible) {

        if (binding == null || getContext() == null) return;


        binding.searchLayout.setVisibility(visible ? View.VISIBLE : View.GONE);


        binding.filterScrollView.setVisibility(visible ? View.GONE : View.VISIBLE);

        if (visible) {
            applyFilteredList(allTasks);
            updateFilterVisibility();
            binding.searchEditText.requestFocus();
             AppUtils.showKeyboard(getContext(), binding.searchEditText);
        }
        if (!visible) {
            Log.d("D", "Inside show searchEditText");
            // Closing clears the query and checks the all button before the list is refreshed, so
            // no filter is left active.
            binding.searchEditText.setText("");
            binding.allFilterButton.setChecked(true);
            applyFilteredList(allTasks);
            updateFilterVisibility();
             AppUtils.hideKeyboard(getContext(), binding.searchEditText);
        }
    }

    /**
     * Writes each task's position in allTasks into its dailyOrder and updates it in the database,
     * so allTasks must already be in the new order; for example, the third task gets dailyOrder 2,
     * and updateDate's sort restores this order.
     */
    public final void saveTaskOrder() {
        for (int idx = 0; idx < allTasks.size(); idx++) {
            TaskItem ti = allTasks.get(idx);
            ti.dailyOrder = idx;
            DatabaseHelper.getInstance(getContext()).taskDao().update(ti);
        }
        updateWidget();
    }

    public final void saveFilterIndex(int i) {
        // apply writes the value in the background, without waiting for the disk.
        prefs.edit().putInt("dailyFilterIndex", i).apply();
        Log.d("DailyFragment", "saved dailyFilterIndex : " + i);

    }

    /**
     * Widgets are refreshed only while the fragment is attached and has a context.
     */
    public final void updateWidget() {
        if (!isAdded()) return;
        Context ctx = getContext();
        if (ctx == null) return;
        WidgetUtils.refreshAllWidgets(ctx);
    }

}
