/*
 * Backs the daily widget's scrolling list. onDataSetChanged gathers the day's tasks, overdue
 * tasks, tasks of live projects and due habits for the day held in the calendar shared with
 * WidgetDailyTaskProvider. It flattens them into ListItem rows and caches theme colours, font size
 * and check bitmaps. getViewAt then turns one row into RemoteViews from items and those cached
 * fields, so it relies on onDataSetChanged having run first. A parent row is followed by its
 * subtask rows only when the task is expanded, and each row carries a fill-in intent naming the
 * clicked task or subtask.
 */
package app.widget;

import app.ui.listeners.IntFieldExtractor;

import app.check.Habit;
import app.check.SubCheck;
import app.check.ProjectEntity;
import app.check.TaskItem;
import app.check.LocalDateConverter;

import app.theme.ThemeUtils;
import app.ui.AppUtils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.taldenex.todo.R;
import com.taldenex.todo.RoomPackage.DatabaseHelper;
import com.taldenex.todo.WidgetPackage.WidgetDailyTaskProvider;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Locale;
import java.util.stream.Collectors;

public final class DailyTaskViewFactory implements RemoteViewsService.RemoteViewsFactory {
    public final Context context;
    public final ArrayList<ListItem> items = new ArrayList<>();
    /**
     * The same Calendar object as WidgetDailyTaskProvider.calendar, so the day shown follows
     * whatever that provider sets; this class only reads it, and always through clones.
     */
    public final Calendar calendar = WidgetDailyTaskProvider.calendar;
    public int textColor;
    public int doneTextColor;
    public int fontSize = 18;
    public int iconResource;
    /**
     * Gradient drawables rendered into bitmaps, because RemoteViews can carry a Bitmap but not a
     * Drawable object; the first marks done tasks, the second done subtasks.
     */
    public Bitmap checkedBitmap, subtaskCheckedBitmap;
    public int themeType;
    /**
     * Holds the raw 8 only until onDataSetChanged replaces it with 8 dp converted to pixels.
     */
    public int itemPaddingTop = 8;

    /**
     * Builds a context whose locale is the app_language preference, falling back to the device
     * language, so strings and plurals such as days_passed resolve in the language chosen in the
     * app.
     */
    public DailyTaskViewFactory(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("appTheme", Context.MODE_PRIVATE);
        String lang = prefs.getString("app_language", Locale.getDefault().getLanguage());
        Locale locale = new Locale(lang);

        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        this.context = context.createConfigurationContext(config);
    }

    @Override public void onCreate() {}
    /**
     * Rebuilds items from scratch on every call. Tasks are ordered by the int key
     * IntFieldExtractor(0) yields, and subtasks by the key IntFieldExtractor(2) yields.
     */
    @Override public void onDataSetChanged() {
        items.clear();
        ArrayList<TaskItem> taskList;

        // The shown day as the date string the DAO queries take; the clone leaves the shared
        // calendar untouched.
        String dateStr = AppUtils.formatDate(
                ((Calendar) calendar.clone()).toInstant().atZone(java.time.ZoneId.systemDefault()).toLocalDate());
        // Tasks
        taskList = (ArrayList<TaskItem>) DatabaseHelper.getInstance(context).taskDao().findByDate(dateStr);
        // Overdue tasks are appended to the list holding the day's own tasks.
        taskList.addAll(DatabaseHelper.getInstance(context).taskDao().findOverdue(dateStr));
        // Tasks whose doing date is this day are kept only when their project still exists and is
        // neither archived nor deleted; a missing project drops the task.
        taskList.addAll(DatabaseHelper.getInstance(context).taskDao().findByDoingDate(dateStr).stream().filter(task -> {
                    ProjectEntity project = DatabaseHelper.getInstance(context).projectDao()
                            .getById(task.projId);
                    return project != null && !project.archived && !project.deleted;
                })
                .collect(Collectors.toList()));

        // Habits
        java.time.LocalDate date = LocalDateConverter.parse(dateStr);
        // A habit the DAO returns for this date is added only if the date falls on its repeat
        // cycle.
        for (Habit habit : DatabaseHelper.getInstance(context).habitDao().getHabitsForDate(dateStr)) {
            TaskItem habitTask = DatabaseHelper.getInstance(context).taskDao().findByHabitId(habit.id);
            ArrayList<String> validDates = new ArrayList<>();
            // Lists every occurrence from startDate up to and including the shown day, in steps of
            // repeatDay, which must be positive for the loop to end. With repeatDay 3 and a shown
            // day 6 days after start, the dates are start, +3 and +6, so the habit is shown; at 5
            // days after start it is not.
            for (java.time.LocalDate d = habit.startDate; d.isBefore(date) || d.isEqual(date);
                    d = d.plusDays(habit.repeatDay)) {
                validDates.add(LocalDateConverter.format(d));
            }
            if (validDates.contains(dateStr)) {
                // Completion comes from the history row for this exact date, not from the stored
                // flag, so a habit ticked on another day shows unchecked here.
                boolean isDone = DatabaseHelper.getInstance(context).habitHistoryDao().getHabitHistory(habit.id, dateStr) != null;
                habitTask.done = isDone; // overwrite
                taskList.add(habitTask);
            }
        }

        // Archived entries from all three sources are removed before sorting.
        taskList = new ArrayList<>(taskList.stream().filter(task -> !task.archived).collect(Collectors.toList()));
        taskList.sort(Comparator.comparingInt(new IntFieldExtractor(0)));

        // Each task becomes a parent row that records whether it has subtasks, so the expand arrow
        // can appear while the children are hidden. Only expanded tasks get their sorted subtasks
        // inserted directly after them.
        for (TaskItem task : taskList) {
            ArrayList<SubCheck> subChecks = ((ArrayList<SubCheck>) DatabaseHelper.getInstance(context)
                    .subtaskDao().getSubChecksByParentId(task.id));
            subChecks.sort(Comparator.comparingInt(new IntFieldExtractor(2)));
            boolean hasSubtasks = !subChecks.isEmpty();
            items.add(new ListItem(task, hasSubtasks));
            if (task.expanded) {
                for (SubCheck subCheck : subChecks) {
                    items.add(new ListItem(subCheck));
                }
            }

        }
        // Theme state is reread on every refresh, so theme or font changes made in the app show on
        // the next widget update.
        SharedPreferences prefs = context.getSharedPreferences("appTheme", Context.MODE_PRIVATE);
        themeType = prefs.getInt("themeType", -1);
        fontSize = prefs.getInt("widgetFontSize", 18);
        // themeType -1 follows the system dark mode; otherwise any value other than 0 counts as
        // dark. Dark picks button_checkbox and light picks button_checkbox_white.
        iconResource = (themeType == -1 ? AppUtils.isDarkMode(context) : themeType != 0) ? R.drawable.button_checkbox
                : R.drawable.button_checkbox_white;
        itemPaddingTop = AppUtils.dpToPx(context, 8);

        textColor = ThemeUtils.getThemeBackgroundColor(context);
        doneTextColor = ThemeUtils.getThemeSurfaceColor(context);
        // Both check bitmaps are 30 dp squares, and each drawable's bounds cover the whole bitmap
        // so the gradient fills it.
        int size = AppUtils.dpToPx(context, 30);
        Drawable drawable = ThemeUtils.createGradientLayer(context, 30);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, size, size);
        drawable.draw(canvas);
        this.checkedBitmap = bitmap;

        Drawable subDrawable = ThemeUtils.createRoundedGradientLayer(context, 30);
        Bitmap subBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas subCanvas = new Canvas(subBitmap);
        subDrawable.setBounds(0, 0, size, size);
        subDrawable.draw(subCanvas);
        this.subtaskCheckedBitmap = subBitmap;
    }
    @Override public void onDestroy() { items.clear(); }
    @Override public int getCount() { return items.size(); }
    /**
     * Two row layouts: item_widget_task for type 0 rows and item_widget_subtask for type 1 rows.
     */
    @Override public int getViewTypeCount() { return 2; }
    @Override
    public RemoteViews getViewAt(int position) {
        // A position outside items yields null instead of throwing.
        if (position < 0 || position >= items.size())
            return null;
        ListItem listItem = items.get(position);
        if (listItem.type == 0) {
            RemoteViews row = new RemoteViews(context.getPackageName(), R.layout.item_widget_task);
            int defaultBackground = ThemeUtils.getThemeIconVariantId(context, themeType, 0);
            // An expanded parent that has subtasks uses theme variant 1 so it joins the subtask
            // rows below; every other parent uses variant 0.
            int parentBackground = listItem.hasSubtasks && listItem.task.expanded ?
                    ThemeUtils.getThemeIconVariantId(context, themeType, 1) : defaultBackground;
            row.setInt(R.id.item_container, "setBackgroundResource", parentBackground);
            row.setTextColor(R.id.item_due_date, doneTextColor);
            row.setImageViewResource(R.id.expand, iconResource);
            // The first row gets no top gap, and each later parent row is spaced by
            // itemPaddingTop.
            if (position == 0) {
                row.setViewPadding(R.id.view_space_container, 0, 0, 0, 0);
            } else {
                row.setViewPadding(R.id.view_space_container, 0, itemPaddingTop, 0, 0);
            }
            row.setTextViewTextSize(R.id.item_title, TypedValue.COMPLEX_UNIT_SP, fontSize);
            row.setTextViewText(R.id.item_title, listItem.task.name);
            // The shown day, compared below against today for habits and against the create date
            // for passOn tasks.
            java.time.LocalDate shownDate = ((Calendar) calendar.clone()).toInstant()
                    .atZone(java.time.ZoneId.systemDefault()).toLocalDate();

            // habitId -1 marks an ordinary task. For a habit whose record still exists, the due
            // date and expand arrow are hidden.
            if (listItem.task.habitId != -1) {
                Habit habit = DatabaseHelper.getInstance(context).habitDao()
                        .getById(listItem.task.habitId);
                if (habit != null) {
                    row.setViewVisibility(R.id.item_due_date, View.GONE);
                    row.setViewVisibility(R.id.expand, View.GONE);
                    java.time.LocalDate now = java.time.LocalDate.now();
                    // daysDiff is today minus the shown day: viewing tomorrow gives -1, viewing
                    // yesterday gives 1 and viewing today gives 0.
                    long daysDiff = java.time.temporal.ChronoUnit.DAYS
                            .between(shownDate, now);
                    boolean isToday = (daysDiff == 0);

                    if (daysDiff < 0) {
                        // Shown day lies in the future: no streak and no check state
                        row.setViewVisibility(R.id.item_streak, View.GONE);
                        row.setTextColor(R.id.item_title, doneTextColor);
                        row.setImageViewResource(R.id.item_icon, R.drawable.gradient);
                        // Returns early with the empty check icon, so none of the row setup below
                        // runs for a future habit.
                        return row;
                    } else {
                        row.setViewVisibility(R.id.item_streak, View.VISIBLE);
                        row.setTextColor(R.id.item_title, textColor);
                        // The streak is counted up to the shown day, with isToday telling AppUtils
                        // whether that day is the current one.
                        row.setTextViewText(R.id.item_streak_count, "" + AppUtils.countStreakWithFallback(context, habit, shownDate, isToday));
                    }
                }
            } else if (listItem.task.projId != -1) {
                // Project tasks show the project's title in the due date slot; if the project is
                // not found, no title is set here.
                row.setViewVisibility(R.id.item_streak, View.GONE);
                row.setViewVisibility(R.id.item_due_date, View.VISIBLE);
                ProjectEntity project = DatabaseHelper.getInstance(context).projectDao()
                        .getById(listItem.task.projId);
                if (project != null) {
                    row.setTextViewText(R.id.item_due_date, project.title);
                }
            } else if (listItem.task.passOn) {
                // For a passOn task the slot shows the days from createDate to the shown day.
                // Created 3 days earlier gives the days_passed plural for 3, while 0 or a create
                // date after the shown day hides the slot.
                row.setViewVisibility(R.id.item_streak, View.GONE);
                row.setViewVisibility(R.id.item_due_date, View.VISIBLE);
                java.time.LocalDate start = listItem.task.createDate;
                long diff = java.time.temporal.ChronoUnit.DAYS.between(start, shownDate);
                if (diff > 0) {
                    row.setTextViewText(R.id.item_due_date,
                            context.getResources().getQuantityString(R.plurals.days_passed, (int) diff, diff));
                } else {
                    row.setViewVisibility(R.id.item_due_date, View.GONE);
                }
            } else {
                // Plain tasks show neither a streak nor a date.
                row.setViewVisibility(R.id.item_streak, View.GONE);
                row.setViewVisibility(R.id.item_due_date, View.GONE);
            }

            if (listItem.task.done) {
                row.setImageViewBitmap(R.id.item_icon, checkedBitmap);
            } else {
                row.setImageViewResource(R.id.item_icon, R.drawable.gradient);
            }
            if (listItem.task.done) {
                // The name is HTML-escaped before the strike tags go around it, so characters such
                // as < or & stay literal text. Newlines become <br> because HTML rendering would
                // fold them into spaces.
                String taggedTitle = "<strike>" + TextUtils.htmlEncode(listItem.task.name).replace("\n", "<br>") + "</strike>";
                row.setTextViewText(R.id.item_title,
                        Html.fromHtml(taggedTitle, Html.FROM_HTML_MODE_COMPACT));
                row.setTextColor(R.id.item_title, doneTextColor);
            } else {
                row.setTextViewText(R.id.item_title, listItem.task.name);
                row.setTextColor(R.id.item_title, textColor);
            }

            // The arrow shows only for a collapsed parent that has subtasks, since an expanded
            // parent already lists its children.
            if (listItem.hasSubtasks) {
                if (listItem.task.expanded) {
                    row.setViewVisibility(R.id.expand, View.GONE);
                } else {
                    row.setViewVisibility(R.id.expand, View.VISIBLE);
                }
            } else {
                row.setViewVisibility(R.id.expand, View.GONE);
            }

            // RemoteViews merges these extras into the list's click template; is_parent tells the
            // receiver whether to read task_id or subtask_id.
            Intent intent = new Intent();
            intent.putExtra("task_id", listItem.task.id);
            intent.putExtra("is_parent", true);
            row.setOnClickFillInIntent(R.id.item_container, intent);

            return row;
        } else {
            RemoteViews row = new RemoteViews(context.getPackageName(), R.layout.item_widget_subtask);
            // Siblings are reloaded and sorted by the same key as in onDataSetChanged, to find
            // whether this subtask is the last one in its group.
            ArrayList<SubCheck> subChecks = ((ArrayList<SubCheck>) DatabaseHelper.getInstance(context)
                    .subtaskDao().getSubChecksByParentId(listItem.subtask.parentCheckId));

            subChecks.sort(Comparator.comparingInt(new IntFieldExtractor(2)));
            int subChecksSize = subChecks.size();
            long lastItemId = subChecks.get(subChecksSize - 1).id;

            // The last subtask gets variant 3 and a bottom gap that closes the group; the others
            // get variant 2 and the inner spacer.
            if (listItem.subtask.id == lastItemId) {
                row.setInt(R.id.view, "setBackgroundResource", ThemeUtils.getThemeIconVariantId(context, themeType, 3));
                row.setViewVisibility(R.id.bottom_space_container, View.VISIBLE);
                row.setViewVisibility(R.id.space_container, View.GONE);
            } else {
                row.setInt(R.id.view, "setBackgroundResource", ThemeUtils.getThemeIconVariantId(context, themeType, 2));
                row.setViewVisibility(R.id.bottom_space_container, View.GONE);
                row.setViewVisibility(R.id.space_container, View.VISIBLE);
            }

            row.setTextViewTextSize(R.id.subtask_title, TypedValue.COMPLEX_UNIT_SP, fontSize);
            row.setTextViewText(R.id.subtask_title, listItem.subtask.name);
            if (listItem.subtask.done) {
                row.setImageViewBitmap(R.id.item_checkbox, subtaskCheckedBitmap);
            } else {
                row.setImageViewResource(R.id.item_checkbox, R.drawable.shape_gradient);
            }

            if (listItem.subtask.done) {
                String taggedTitle = "<strike>" + TextUtils.htmlEncode(listItem.subtask.name).replace("\n", "<br>") + "</strike>";
                row.setTextViewText(R.id.subtask_title,
                        Html.fromHtml(taggedTitle, Html.FROM_HTML_MODE_COMPACT));
                row.setTextColor(R.id.subtask_title, doneTextColor);
            } else {
                row.setTextViewText(R.id.subtask_title, listItem.subtask.name);
                row.setTextColor(R.id.subtask_title, textColor);
            }
            Intent intent = new Intent();
            intent.putExtra("subtask_id", listItem.subtask.id);
            intent.putExtra("is_parent", false);
            row.setOnClickFillInIntent(R.id.view, intent);
            return row;
        }
    }

    /**
     * Null lets the widget host use its default loading view.
     */
    @Override public RemoteViews getLoadingView() { return null; }
    /**
     * The id is the position itself, matching hasStableIds false: it names a slot, not a task, and
     * changes whenever rows shift.
     */
    @Override public long getItemId(int position) { return position; }
    @Override public boolean hasStableIds() { return false; }
}
