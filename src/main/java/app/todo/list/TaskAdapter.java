/*
 * Feeds task rows to a RecyclerView in three modes. Modes 0 and 1 map each position straight to a
 * task in items. Mode 2 flattens items into rows with a DateHeader before each run of tasks
 * sharing a createDate, and counting, typing and binding then read rows instead. bindTask styles
 * each row from its task, habit, project and subtasks, and installs listeners that lead back into
 * toggleTask and the ItemActionListener. Colors, the check drawable and the icon sizes are
 * resolved once in the constructor from the theme and the stored font size.
 */
package app.todo.list;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.graphics.drawable.LayerDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import animation.ToggleAnimationCallback;
import app.check.Habit;
import app.check.SubCheck;
import app.check.ProjectEntity;
import app.check.TaskItem;
import app.callbacks.ItemActionListener;
import app.theme.ThemeUtils;
import app.ui.AppUtils;
import app.ui.Languages;
import app.widget.util.WidgetUtils;

import com.taldenex.todo.R;
import com.taldenex.todo.RoomPackage.DatabaseHelper;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import recycler.ViewHolder;
import recycler.ListAdapter;

import np.NPFog;

public final class TaskAdapter extends ListAdapter {
    public final int doneTextColor;
    public final int textColor;
    public final int mode;
    public final LayerDrawable checkDrawable;
    /**
     * ItemClickListener takes this lock around toggleTask, and toggleTask takes it again.
     * Reentrancy keeps the nested acquire from blocking.
     */
    public final ReentrantLock lock = new ReentrantLock();
    public final Context context;
    public final ItemActionListener listener;
    /**
     * Reference day for habit streaks, the future-day check and the days-late counts in mode 0.
     */
    public final LocalDate anchorDate;
    /**
     * items is the list as given. rows is its flattened form, built in the constructor only in
     * mode 2; otherwise it stays null until updateItems runs. indexOfTask searches rows, so it
     * needs rows to have been built.
     */
    public List items;
    public int iconSize;
    public final int fontSize;
    public int checkSize;
    public ArrayList<Object> rows; // mixed: DateHeader or TaskItem

    public TaskAdapter(Context context, int mode, LocalDate anchorDate, List items, ItemActionListener listener) {
        this.context = context;
        this.listener = listener;
        this.mode = mode;
        this.anchorDate = anchorDate;
        // The done-check drawable is created once and shared by every done row.
        this.checkDrawable = ThemeUtils.createGradientLayer(context, 28);
        int mainCheckColor = context.getColor(np.NPFog.d(2132119065));
        doneTextColor = AppUtils.resolveThemeAttr(context, R.attr.colorOutline);
        textColor = AppUtils.resolveThemeAttr(context, R.attr.colorOnSurfaceVariant);
        int rowColor = AppUtils.resolveThemeAttr(context, R.attr.colorPrimary);

        // The icon is 1.5 times the font size in dp, with a 30 dp floor. The default 20 gives
        // exactly 30 dp, 24 gives 36 dp, and 16 gives 24, which is raised to 30.
        SharedPreferences prefs = context.getSharedPreferences("appTheme", Context.MODE_PRIVATE);
        fontSize = prefs.getInt("fontSize", 20);
        float iconSizeFactor = fontSize * 1.5f;
        iconSize = (int) AppUtils.dpToPx(context, iconSizeFactor);
        if (iconSizeFactor < 30) {
            iconSize = (int) AppUtils.dpToPx(context, 30.0f);
        }
        // The check frame is the font size minus 2 in dp, with an 18 dp floor. 20 gives 18 dp, 24
        // gives 22 dp, and 16 gives 14, which is raised to 18.
        checkSize = (int) AppUtils.dpToPx(context, fontSize - 2);
        if (fontSize - 2 < 18) {
            checkSize = (int) AppUtils.dpToPx(context, 18.0f);
        }
        this.items = items;
        // Other modes skip this, so rows stays null there.
        if(mode==2) buildRows(items);
    }


    @Override
    public int getItemCount() {
      if(mode==2)  return rows.size();
      else return items.size();
    }
    @Override
    public int getItemViewType(int position) {
        // View type 1 is a date header and 0 a task row. onCreateViewHolder picks its layout by
        // the same numbers.
        if(mode==2) return rows.get(position) instanceof DateHeader ? 1 : 0;
        else return 0;
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if(mode==2) {
            Object item = rows.get(position);
            // The pattern matches check both holder and item, so a mismatched pair is skipped
            // instead of throwing a ClassCastException.
            if (holder instanceof DateViewHolder && item instanceof DateHeader dv) {
                LocalDate date = dv.date;

                String formatted;

                // A header has a null date when its tasks had a null createDate.
                if (date == null) {
                    formatted = "null date";
                } else {
                    int currentYear = LocalDate.now().getYear();
                    int dateYear = date.getYear();
                    Context context = ((DateViewHolder) holder).context;
                    DateTimeFormatter formatter =
                            (dateYear == currentYear)
                                    ? DateTimeFormatter.ofPattern("MMM dd", Languages.getAppLocale(context))        // e.g., Dec 21
                                    : DateTimeFormatter.ofPattern("MMM dd yyyy", Languages.getAppLocale(context));  // e.g., Dec 21 2026

                    formatted = formatter.format(date);
                    // The relative label from AppUtils is used when it is non-empty. Otherwise the
                    // locale pattern above is the fallback, with the year shown only outside the
                    // current year.
                    formatted=AppUtils.relativeDayLabel(context, date);
                    if (formatted.isEmpty()) formatted = formatter.format(date);
                }

                ((DateViewHolder) holder).dateText.setText(formatted);

            } else if (holder instanceof TaskViewHolder && item instanceof TaskItem task) {
                bindTask((TaskViewHolder) holder, task, position);
            }
        }else {
            // Outside mode 2 every position is a task, and the holder is always a TaskViewHolder
            // because getItemViewType returns 0.
            bindTask((TaskViewHolder) holder, (TaskItem) items.get(position), position);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        Context context = this.context;
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (viewType == 1) {
            View v = layoutInflater.inflate(2131492903, parent, false);
            DateViewHolder vh = new DateViewHolder(v);
            vh.dateText = v.findViewById(NPFog.d(2132446708));
            // The header holder keeps the context so binding can look up the app locale.
            vh.context = context;
            return vh;
        } else {
            View v = layoutInflater.inflate(2131492902, parent, false);
            TaskViewHolder vh = new TaskViewHolder(v);
            vh.checkIcon = v.findViewById(NPFog.d(2132446710));
            vh.titleText = v.findViewById(NPFog.d(2132446593));
            vh.subtitleText = v.findViewById(NPFog.d(2132446595));
            vh.actionIcon = v.findViewById(NPFog.d(2132446711));
            vh.subCheckList = v.findViewById(NPFog.d(2132446714));
            vh.row = v.findViewById(NPFog.d(2132446712));
            vh.dividerLine = v.findViewById(NPFog.d(2132446715));
            vh.iconFrame = v.findViewById(NPFog.d(2132446713));
            vh.durationText = v.findViewById(NPFog.d(2132446592));
            return vh;
        }
    }

    /**
     * Linear search of rows by task id that skips headers. In mode 2 the returned index counts the
     * headers before the task. Returns -1 when no row matches.
     */
    public int indexOfTask(TaskItem task) {
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i) instanceof TaskItem && ((TaskItem) rows.get(i)).id == task.id)
                return i;
        }
        return -1;
    }

    public void toggleTask(TaskViewHolder h, TaskItem task, int position) {
        int modeToggle = mode;
        LocalDate date = this.anchorDate;
        // In mode 0 a habit task ignores taps while the anchor day is after today.
        // DAYS.between(anchor, today) is negative then; an anchor of tomorrow gives -1.
        if (modeToggle == 0) {
            if (task.habitId != -1) {
                LocalDate today = LocalDate.now();
                if (java.time.temporal.ChronoUnit.DAYS.between(date, today) < 0) return;
            }
        }
        DatabaseHelper db = DatabaseHelper.getInstance(context);
        // Subtasks are read from the database on every tap, not cached from bind. Their presence
        // decides between toggling done and expanding.
        boolean hasSubTasks = !db.subtaskDao().getSubChecksByParentId(task.id).isEmpty();

        if (!hasSubTasks) {
            lock.lock();
            try {
                // The flag is flipped only on the in-memory task. Habit tasks report it through
                // onTaskChanged straight away, and so does an uncheck. A check of any task hands
                // the adapter, holder, task and position to a ToggleAnimationCallback run by the
                // pop-in animation.
                task.done = !task.done;
                long habitId = task.habitId;

                if (habitId != -1) {
                    listener.onTaskChanged(task);
                    Habit habit = db.habitDao().getById(task.habitId);
                    if (habit != null) {
                        LocalDate today = LocalDate.now();
                        // The streak is recounted from the anchor day, with isToday true only when
                        // the anchor is today.
                        long days = java.time.temporal.ChronoUnit.DAYS.between(date, today);
                        boolean isToday = days == 0;
                        String label = "" + AppUtils.countStreakWithFallback(context, habit, date, isToday);
                        h.durationText.setText(label);
                    }
                }

                if (task.done) {
                    ThemeUtils.animatePopIn(context, h.checkIcon, new ToggleAnimationCallback(this, h, task, position, 2));
                    AppUtils.vibrateTap(context);
                } else {
                    // Unchecking swaps straight to the empty check image with no animation, unlike
                    // checking.
                    h.checkIcon.setImageResource(2131230958);
                    listener.onTaskChanged(task);

                }

                // Strike-through is switched with OR and AND-NOT on the paint flags, so other
                // flags keep their values.
                if (task.done) {
                    h.titleText.getPaint().setFlags(h.titleText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    h.titleText.setTextColor(doneTextColor);
                } else {
                    h.titleText.getPaint().setFlags(h.titleText.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    h.titleText.setTextColor(textColor);
                }
            } finally {
                lock.unlock();
            }
        } else {
            // The returned flag is used as the state before the toggle: task.expanded becomes its
            // negation. The action icon is shown only when the list ends up collapsed, matching
            // bindTask.
            boolean expanded = ThemeUtils.toggleExpand(h.subCheckList, null);
            task.expanded = !expanded;
            int visibility = expanded ? View.VISIBLE : View.INVISIBLE;
            h.actionIcon.setVisibility(visibility);
            // The new expansion flag is saved through the task DAO before every widget is
            // refreshed.
            db.taskDao().update(task);
            WidgetUtils.refreshAllWidgets(context);
        }
    }

    /**
     * A header is added whenever a task's createDate differs from the previous task's. Tasks must
     * therefore arrive grouped by date to get one header per day: dates A, A, B, A give headers A,
     * B, A.
     */
    public void buildRows(List tasks) {
        rows = new ArrayList<>();
        // Outside mode 2, or with an empty list, rows is a plain copy of tasks with no headers.
        if (mode != 2 || tasks.isEmpty()) {
            rows.addAll(tasks);
            return;
        }

        LocalDate current = null;

        for (TaskItem task : (List<TaskItem>) tasks) {
            LocalDate date = task.createDate;

            // A null createDate leaves current null, so every task with a null date gets its own
            // header.
            if (current == null || !current.equals(date)) {
                DateHeader header = new DateHeader();
                header.date = date;
                rows.add(header);
                current = date;
            }

            rows.add(task);
        }
    }

    /**
     * Holders are recycled, so each branch sets visibilities, texts and listeners explicitly
     * instead of relying on the layout's defaults.
     */
    public void bindTask(TaskViewHolder h, TaskItem task, int position) {
        h.row.setOnLongClickListener(new ItemLongClickListener(this, h, task, 0));
        h.titleText.setText(task.name);
        h.titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        h.durationText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);

        // The sizes computed in the constructor are applied on every bind: checkSize goes to the
        // icon frame and iconSize to the check icon.
        ViewGroup.MarginLayoutParams frameParams = (ViewGroup.MarginLayoutParams) h.iconFrame.getLayoutParams();
        frameParams.width = checkSize;
        frameParams.height = checkSize;
        h.iconFrame.setLayoutParams(frameParams);

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) h.checkIcon.getLayoutParams();
        int favSize = iconSize;

        params.width = favSize;
        params.height = favSize;
        h.checkIcon.setLayoutParams(params);

        int finalActiveColor = doneTextColor;

        int i = mode;
        // Mode 0 picks one subtitle in priority order: a habit's streak, then the project title,
        // then a passOn label with days late, then days late for tasks created before the anchor.
        // Otherwise no subtitle is shown.
        if (i == 0) {
            if (task.habitId != -1) {
                Habit habit = DatabaseHelper.getInstance(context).habitDao().getById(task.habitId);
                if (habit != null) {
                    h.subtitleText.setVisibility(View.GONE);
                    h.subCheckList.setVisibility(View.GONE);
                    h.actionIcon.setVisibility(View.GONE);

                    LocalDate date = anchorDate;
                    LocalDate today = LocalDate.now();
                    // daysDiff runs from the anchor to today: 0 when the anchor is today, negative
                    // for a future anchor, positive for a past one.
                    long daysDiff = java.time.temporal.ChronoUnit.DAYS.between(date, today);
                    boolean isToday = daysDiff == 0;

                    // For a future anchor the row shows unchecked and greyed and returns early.
                    // Its tap listener is still replaced (toggleTask ignores the tap), so a
                    // recycled row never toggles the task it showed before; the rest is skipped.
                    if (daysDiff < 0) {
                        h.dividerLine.setVisibility(View.GONE);
                        h.titleText.setTextColor(finalActiveColor);
                        h.checkIcon.setImageResource(2131230958);
                        h.titleText.getPaint().setFlags(h.titleText.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                        h.row.setOnClickListener(new ItemClickListener(this, h, task, 0));
                        return;
                    }

                    h.dividerLine.setVisibility(View.VISIBLE);
                    String label = "" + AppUtils.countStreakWithFallback(context, habit, date, isToday);
                    h.durationText.setText(label);
                }

            } else if (task.projId != -1) {
                h.dividerLine.setVisibility(View.GONE);
                h.subtitleText.setVisibility(View.VISIBLE);
                ProjectEntity project = DatabaseHelper.getInstance(context).projectDao().getById(task.projId);
                if (project != null) {
                    h.subtitleText.setText(project.title);
                }

            } else if (task.passOn) {
                h.dividerLine.setVisibility(View.GONE);
                h.subtitleText.setVisibility(View.VISIBLE);

                String label = context.getString(np.NPFog.d(2130808177));
                LocalDate date1 = task.createDate;
                LocalDate date2 = anchorDate;
                // daysLate runs from creation to the anchor: created on the 3rd with the anchor on
                // the 5th gives 2. That count is appended after a bullet as a plural string, and 0
                // or less appends nothing.
                long daysLate = java.time.temporal.ChronoUnit.DAYS.between(date1, date2);

                if (daysLate > 0) {
                    String daysPart = context.getResources().getQuantityString(2131755008, (int) daysLate, daysLate);
                    label = label + " \u2022 " + daysPart;
                }

                h.subtitleText.setText(label);

            } else if (task.createDate.isBefore(anchorDate)) {
                // Here createDate is before the anchor, so daysLate is at least 1 and the plural
                // string becomes the whole subtitle.
                h.dividerLine.setVisibility(View.GONE);
                h.subtitleText.setVisibility(View.VISIBLE);

                LocalDate date1 = task.createDate;
                LocalDate date2 = anchorDate;
                long daysLate = java.time.temporal.ChronoUnit.DAYS.between(date1, date2);

                if (daysLate > 0) {
                    String daysPart = context.getResources().getQuantityString(2131755008, (int) daysLate, daysLate);
                    h.subtitleText.setText(daysPart);
                } else {
                    h.subtitleText.setVisibility(View.GONE);
                }

            } else {
                h.dividerLine.setVisibility(View.GONE);
                h.subtitleText.setVisibility(View.GONE);
            }
        }else if (i == 1) {
            // Mode 1 shows the passOn text first. Otherwise it shows the doing date with a
            // relative description, or no subtitle when that date is null.
            h.dividerLine.setVisibility(View.GONE);
            if (task.passOn) {
                h.subtitleText.setVisibility(View.VISIBLE);
                h.subtitleText.setText(2131886128);
            } else if (task.doingDate != null) {
                h.subtitleText.setVisibility(View.VISIBLE);
                h.subtitleText.setText(AppUtils.formatDateWithRelative(context, task.doingDate));
            } else {
                h.subtitleText.setVisibility(View.GONE);
            }
        } else if (i == 2) {
            h.dividerLine.setVisibility(View.GONE);
            if (task.passOn) {
                h.subtitleText.setVisibility(View.VISIBLE);
                h.subtitleText.setText(2131886128);
            } else {
                h.subtitleText.setVisibility(View.GONE);
            }
        }
        // The list's visibility is restored from the task's saved flag before the action icon is
        // derived from it below.
        h.subCheckList.setVisibility(task.expanded ? View.VISIBLE : View.GONE);
        h.row.setOnClickListener(new ItemClickListener(this, h, task, 0));
        // dividerStart adds the row's start padding, the icon size and the icon's end margin, and
        // is passed to SubtaskListBinder. For example, 16 px of padding, a 90 px icon and an 8 px
        // margin give 114.
        int startPadding = h.row.getPaddingStart() + favSize;
        int endMargin = ((ViewGroup.MarginLayoutParams) h.checkIcon.getLayoutParams()).getMarginEnd();
        int dividerStart = startPadding + endMargin;

        // The binder object is created with the holder, listener and dividerStart and is not
        // stored.
        new SubtaskListBinder(context, task, this, position, h, listener, dividerStart);
        DatabaseHelper db = DatabaseHelper.getInstance(context);

        List<SubCheck> subtaskList = db.subtaskDao().getSubChecksByParentId(task.id);
        if (!subtaskList.isEmpty()) {
            // The action icon is the opposite of the subtask list: INVISIBLE while the list shows,
            // VISIBLE while it is hidden. INVISIBLE keeps the icon's space in the layout.
            int visibility = h.subCheckList.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE;
            h.actionIcon.setVisibility(visibility);

            // A task with subtasks takes its done state from them on every bind: done only when
            // every subtask is done. This overwrites task.done in memory.
            boolean allDone = true;
            for (SubCheck item : subtaskList) {
                if (!item.done) {
                    allDone = false;
                    break;
                }
            }
            task.done = allDone;
        } else {
            h.actionIcon.setVisibility(View.GONE);
        }

        // The check image and the title style are set last, so they reflect any state derived from
        // the subtasks.
        if (task.done) h.checkIcon.setImageDrawable(checkDrawable);
        else h.checkIcon.setImageResource(2131230958);
        if (task.done) {
            h.titleText.getPaint().setFlags(h.titleText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            h.titleText.setTextColor(doneTextColor);
        } else {
            h.titleText.getPaint().setFlags(h.titleText.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            h.titleText.setTextColor(textColor);
        }

    }
    /**
     * Replaces items and rebuilds rows in every mode, then redraws the whole list. Afterwards rows
     * is non-null even outside mode 2.
     */
    public void updateItems(List newItems) {
        items = newItems;
        buildRows(newItems);
        notifyDataSetChanged();
    }

}
