/*
 * Backs two kinds of list, chosen by the constructor. In the editor, edits to a subtask name flow
 * through SubTaskTextWatcher back into both this list and the host's dialog. The habit list shows
 * each habit's streak and whether a history entry exists for today. onCreateViewHolder and
 * onBindViewHolder switch on the same mode, so each bind receives the holder type its mode
 * created. The no-argument constructor leaves context, items and host unset, so they need
 * assigning before the list is displayed.
 */
package app.todo.list;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.check.Habit;
import app.check.SubCheck;
import app.check.LocalDateConverter;
import app.checklist.ChecklistHost;
import app.theme.ThemeUtils;
import app.ui.AppUtils;
import app.ui.listeners.ActionClickListener2;

import com.taldenex.todo.RoomPackage.DatabaseHelper;

import java.time.LocalDate;
import java.util.List;

import recycler.ViewHolder;
import recycler.ListAdapter;

import np.NPFog;

// ✅ Shared RecyclerView adapter — mode 0 edits subtask texts, any other mode lists habits
public final class ChecklistAdapter extends ListAdapter {

    // ✅ Mode 0: subtask editor, otherwise: habit list
    public final int mode ;

    // ✅ Context used for LayoutInflater, ThemeUtils, AppUtils
    public Context context;

    // ✅ Items bound to this adapter — SubCheck in mode 0, Habit otherwise
    public List items;

    // ✅ Host whose dialog state receives subtask text edits in mode 0
    // (in habit mode: the row-tap handler, a HabitActionListener, read by ActionClickListener2 kind 4)
    public Object host ;

    /**
     * Habit mode. context, items and host stay null here, and getItemCount, onCreateViewHolder and
     * onBindViewHolder all read them.
     */
    public ChecklistAdapter() {
        mode = 1;
    }

    /**
     * host is stored as Object. SubTaskTextWatcher later casts it back to ChecklistHost to reach
     * its dialog.
     */
    public ChecklistAdapter(Context context, List items, ChecklistHost host) {
        mode = 0;
        this.context = context;
        this.items = items;
        this.host = host;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder baseHolder, int position) {
        switch (mode) {
            case 0: {
                // This cast holds because onCreateViewHolder creates an EditViewHolder in the same
                // mode.
                EditViewHolder holder = (EditViewHolder) baseHolder;

                SubCheck st = ((List<SubCheck>) items).get(position);
                // The watcher of an earlier bind of this holder is removed first.
                holder.editor.removeTextChangedListener((TextWatcher) holder.editor.getTag());
                // setText runs after the old watcher is removed and before the new one is added,
                // so loading the stored name fires no watcher and writes nothing back. Without the
                // removal, each rebind would stack one more watcher on the same EditText.
                holder.editor.setText(st.name);
                SubTaskTextWatcher watcher = new SubTaskTextWatcher(ChecklistAdapter.this,holder);
                holder.editor.addTextChangedListener(watcher);
                // The tag keeps this watcher so that the next bind of this holder can find it and
                // remove it.
                holder.editor.setTag(watcher);
                ActionClickListener2 actionClickListener2=new ActionClickListener2(ChecklistAdapter.this,st,holder);
                holder.deleteButton.setOnClickListener(actionClickListener2);
                return;
            }
            default: {
                ItemViewHolder holder = (ItemViewHolder) baseHolder;

                Habit habit = ((List<Habit>) items).get(position);
                holder.titleText.setText(habit.name);

                Context context = this.context;
                // textColor holds the theme surface color and colorBgText the theme background
                // color. The first styles titles of habits done today, the second titles of habits
                // not yet done.
                int textColor = ThemeUtils.getThemeSurfaceColor(context);
                int colorBgText = ThemeUtils.getThemeBackgroundColor(context);
                // today is read once per bind, so the streak and the done check below use the same
                // day even across midnight.
                LocalDate today = LocalDate.now();
                // The streak is anchored on today with true as the last argument, the same flag
                // TaskAdapter passes when its anchor date is today.
                String streakText = "" + AppUtils.countStreakWithFallback(context, habit, today, true);
                holder.dateText.setText(streakText);

                // A habit counts as done today when the history DAO returns a row for its id and
                // today's date as formatted by LocalDateConverter. A null result means it is not
                // done.
                if (DatabaseHelper.getInstance(context).habitHistoryDao().getHabitHistory(habit.id, LocalDateConverter.format(today)) != null) {
                    holder.placeholder.setVisibility(View.GONE);
                    holder.checkIcon.setVisibility(View.VISIBLE);

                    holder.titleText.setTextColor(textColor);
                    // Done rows tint the marker with a fixed color resource. Open rows use the
                    // habit's own habitColor.
                    ColorStateList colorStateList = ColorStateList.valueOf(context.getColor(np.NPFog.d(2132119005)));
                    holder.colorView.setBackgroundTintList(colorStateList);
                } else {
                    holder.placeholder.setVisibility(View.VISIBLE);
                    holder.checkIcon.setVisibility(View.GONE);

                    holder.titleText.setTextColor(colorBgText);
                    ColorStateList colorStateList = ColorStateList.valueOf(habit.habitColor);
                    holder.colorView.setBackgroundTintList(colorStateList);
                }
                ActionClickListener2 actionClickListener2=new ActionClickListener2(4, ChecklistAdapter.this,habit);
                holder.itemView.setOnClickListener(actionClickListener2);
                return;
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (mode) {
            case 0: {
                // Both branches inflate with attachToRoot false, which leaves adding the row to
                // the parent to the RecyclerView.
                Context context = this.context;
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                // ✅ Inflate subtask editor row
                View itemView = inflater.inflate(NPFog.d(2132774250), parent, false);

                EditViewHolder holder = new EditViewHolder(itemView);
                // Child views are looked up once per holder and cached, so binding never calls
                // findViewById.
                holder.editor = itemView.findViewById(NPFog.d(2132446716));
                holder.deleteButton = itemView.findViewById(NPFog.d(2132446717));
                return holder;
            }
            default: {
                Context context = this.context;
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                // ✅ Inflate habit row
                View itemView = inflater.inflate(NPFog.d(2132774249), parent, false);

                // ✅ Build item view holder and cache image/text references
                ItemViewHolder holder = new ItemViewHolder(itemView);
                holder.colorView = itemView.findViewById(NPFog.d(2132446236));
                holder.titleText = itemView.findViewById(NPFog.d(2132446240));
                holder.dateText = itemView.findViewById(NPFog.d(2132446241));
                holder.placeholder = itemView.findViewById(NPFog.d(2132446239));
                holder.checkIcon = itemView.findViewById(NPFog.d(2132446238));
                return holder;
            }
        }
    }
}
