/*
 * Backs a widget list bound to one project. onDataSetChanged reads the project id stored for this
 * widget id and loads that project's unarchived tasks, placing subtasks under expanded parents. It
 * also caches theme colours, font size and check bitmaps, which getViewAt uses to build
 * RemoteViews for one ListItem. Rows follow DailyTaskViewFactory's layouts, except that parent
 * rows never show a streak and show the task's doing date instead of a project or habit detail.
 */
package app.widget;

import app.ui.listeners.IntFieldExtractor;

import app.check.SubCheck;
import app.check.TaskItem;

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

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Locale;
import java.util.stream.Collectors;

public final class ProjectTaskViewFactory implements RemoteViewsService.RemoteViewsFactory {
    public final Context context;
    /**
     * The app widget id this factory serves; it selects which project's tasks are listed.
     */
    public final int widgetId;
    public final ArrayList<ListItem> items = new ArrayList<>();
    public int textColor;
    public int doneTextColor;
    public int fontSize = 18;

    public int iconResource;
    public int themeType;
    public int itemPaddingTop = 8;

    public Bitmap checkedBitmap, subtaskCheckedBitmap;

    /**
     * Overrides the locale with the app_language preference, or the device language when none is
     * stored, through a configuration context, so resources resolve in the app's chosen language.
     */
    public ProjectTaskViewFactory(Context context, int widgetId) {
        SharedPreferences prefs = context.getSharedPreferences("appTheme", Context.MODE_PRIVATE);
        String lang = prefs.getString("app_language", Locale.getDefault().getLanguage());
        Locale locale = new Locale(lang);

        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        this.context = context.createConfigurationContext(config);
        this.widgetId = widgetId;
    }

    @Override public void onCreate() {
        // No special setup
    }
    @Override public void onDataSetChanged() {
        // Load tasks for this project each time data changes
        items.clear();

        // The project picked for this widget is stored under projectWidgetId_ followed by the
        // widget id. A value of -1 means none is set, which leaves items empty while the theme
        // below still loads.
        SharedPreferences prefs1 = context.getSharedPreferences("WidgetPrefs", Context.MODE_PRIVATE);
        long projectId = prefs1.getLong("projectWidgetId_" + this.widgetId, -1);

        if (projectId != -1) {
            ArrayList<TaskItem> taskList = (ArrayList<TaskItem>) DatabaseHelper.getInstance(context).taskDao()
                    .findByProjectId(projectId);
            // Archived tasks are dropped. The rest are sorted by the int key IntFieldExtractor(1)
            // yields, a different key from the IntFieldExtractor(0) used by the daily list.
            taskList = new ArrayList<>(taskList.stream().filter(task -> !task.archived).collect(Collectors.toList()));
            taskList.sort(Comparator.comparingInt(new IntFieldExtractor(1)));

            // Each task becomes a parent row flagged with whether it has subtasks; its sorted
            // subtasks follow it only when it is expanded.
            for (TaskItem task : taskList) {
                ArrayList<SubCheck> subChecks = ((ArrayList<SubCheck>) DatabaseHelper
                        .getInstance(context).subtaskDao().getSubChecksByParentId(task.id));
                subChecks.sort(Comparator.comparingInt(new IntFieldExtractor(2)));
                boolean hasSubtasks = !subChecks.isEmpty();
                items.add(new ListItem(task, hasSubtasks));
                if (task.expanded) {
                    for (SubCheck subCheck : subChecks) {
                        items.add(new ListItem(subCheck));
                    }
                }
            }
        }
        
        // Theme values are reread on each refresh, so changes made in the app reach the widget at
        // its next update.
        SharedPreferences prefs = context.getSharedPreferences("appTheme", Context.MODE_PRIVATE);
        themeType = prefs.getInt("themeType", -1);
        fontSize = prefs.getInt("widgetFontSize", 18);
        // themeType -1 defers to the system dark mode, and any other non-zero value counts as
        // dark; dark uses button_checkbox and light uses button_checkbox_white.
        iconResource = (themeType == -1 ? AppUtils.isDarkMode(context) : themeType != 0) ? R.drawable.button_checkbox
                : R.drawable.button_checkbox_white;
        itemPaddingTop = AppUtils.dpToPx(context, 8);

        textColor = ThemeUtils.getThemeBackgroundColor(context);
        doneTextColor = ThemeUtils.getThemeSurfaceColor(context);
        // Both checked icons are drawn into 30 dp square bitmaps, because RemoteViews cannot carry
        // the gradient drawables themselves.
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
    @Override public void onDestroy() {
        // No special cleanup
    }
    @Override public int getCount() { return items.size(); }
    /**
     * Two layouts: item_widget_task for parent rows and item_widget_subtask for subtask rows.
     */
    @Override public int getViewTypeCount() { return 2; }
    @Override
    public RemoteViews getViewAt(int position) {
        if (position < 0 || position >= items.size())
            return null;
        ListItem listItem = items.get(position);
        if (listItem.type == 0) {
            RemoteViews row = new RemoteViews(context.getPackageName(), R.layout.item_widget_task);
            // Project rows never show a streak.
            row.setViewVisibility(R.id.item_streak, View.GONE);

            int defaultBackground = ThemeUtils.getThemeIconVariantId(context, themeType, 0);
            // Theme variant 1 marks an expanded parent that has subtasks, linking it to the rows
            // beneath; other parents get variant 0.
            int parentBackground = listItem.hasSubtasks && listItem.task.expanded ?
                    ThemeUtils.getThemeIconVariantId(context, themeType, 1) : defaultBackground;
            row.setInt(R.id.item_container, "setBackgroundResource", parentBackground);

            row.setTextColor(R.id.item_due_date, doneTextColor);
            row.setImageViewResource(R.id.expand, iconResource);
            // Only the first row has no top gap.
            if (position == 0) {
                row.setViewPadding(R.id.view_space_container, 0, 0, 0, 0);
            } else {
                row.setViewPadding(R.id.view_space_container, 0, itemPaddingTop, 0, 0);
            }

            row.setTextViewTextSize(R.id.item_title, TypedValue.COMPLEX_UNIT_SP, fontSize);
            row.setTextViewText(R.id.item_title, listItem.task.name);

            // A task with a doingDate shows that date, formatted by AppUtils relative to today;
            // without one, the date slot is hidden.
            if (listItem.task.doingDate != null) {
                row.setViewVisibility(R.id.item_due_date, View.VISIBLE);
                row.setTextViewText(R.id.item_due_date, AppUtils.formatDateWithRelative(context, listItem.task.doingDate));
            } else {
                row.setViewVisibility(R.id.item_due_date, View.GONE);
            }

            if (listItem.task.done) {
                row.setImageViewBitmap(R.id.item_icon, checkedBitmap);
            } else {
                row.setImageViewResource(R.id.item_icon, R.drawable.gradient);
            }
            if (listItem.task.done) {
                // Escaping the name keeps characters such as < and & literal inside the strike
                // tags, and <br> keeps line breaks that HTML would otherwise collapse.
                String taggedTitle = "<strike>" + TextUtils.htmlEncode(listItem.task.name).replace("\n", "<br>") + "</strike>";
                row.setTextViewText(R.id.item_title,
                        Html.fromHtml(taggedTitle, Html.FROM_HTML_MODE_COMPACT));
                row.setTextColor(R.id.item_title, doneTextColor);
            } else {
                row.setTextViewText(R.id.item_title, listItem.task.name);
                row.setTextColor(R.id.item_title, textColor);
            }

            // The expand arrow appears only on a collapsed parent with subtasks.
            if (listItem.hasSubtasks) {
                if (listItem.task.expanded) {
                    row.setViewVisibility(R.id.expand, View.GONE);
                } else {
                    row.setViewVisibility(R.id.expand, View.VISIBLE);
                }
            } else {
                row.setViewVisibility(R.id.expand, View.GONE);
            }

            // These extras fill in the list's click template, and is_parent says whether task_id
            // or subtask_id identifies what was tapped.
            Intent intent = new Intent();
            intent.putExtra("task_id", listItem.task.id);
            intent.putExtra("is_parent", true);
            row.setOnClickFillInIntent(R.id.item_container, intent);

            return row;
        } else {
            RemoteViews row = new RemoteViews(context.getPackageName(), R.layout.item_widget_subtask);
            // The parent's subtasks are fetched and sorted again with the onDataSetChanged key, to
            // tell whether this row ends the group.
            ArrayList<SubCheck> subChecks = ((ArrayList<SubCheck>) DatabaseHelper.getInstance(context)
                    .subtaskDao().getSubChecksByParentId(listItem.subtask.parentCheckId));

            subChecks.sort(Comparator.comparingInt(new IntFieldExtractor(2)));
            int subChecksSize = subChecks.size();
            long lastItemId = subChecks.get(subChecksSize - 1).id;

            // The closing subtask takes variant 3 and the bottom spacer; inner subtasks take
            // variant 2 and the regular spacer.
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

    @Override public RemoteViews getLoadingView() { return null; }
    /**
     * Positions serve as ids, consistent with hasStableIds returning false, so an id changes
     * whenever rows are added, removed or reordered.
     */
    @Override public long getItemId(int position) { return position; }
    @Override public boolean hasStableIds() { return false; }
}
