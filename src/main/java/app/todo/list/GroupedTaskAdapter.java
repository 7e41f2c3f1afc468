/*
 * Shows either habits or projects as icon-and-title rows, chosen once by the constructor that
 * built the adapter. The Context-first constructor sets tasks to a project list; the List-first
 * one sets groups to a habit list and grouped to true. getItemCount and onBindViewHolder both read
 * grouped to pick the list. Each bound row gets an ActionClickListener2 carrying this adapter and
 * the item, with code 5 for habits and 6 for projects.
 */
package app.todo.list;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.check.Habit;
import app.check.ProjectEntity;
import app.ui.AppUtils;
import app.ui.listeners.ActionClickListener2;
import recycler.ListAdapter;
import recycler.ViewHolder;

import np.NPFog;

import dialogs.GroupActionListener;

public final class GroupedTaskAdapter extends ListAdapter {
    public final List groups;
    /**
     * When true, groups is non-null and tasks is null; when false, the reverse.
     */
    public final boolean grouped;
    public final GroupActionListener listener;
    public final List tasks;
    public final Context context;

    public GroupedTaskAdapter(Context context, ArrayList list, GroupActionListener groupActionListener) {
        this.context = context;
        this.tasks = list;
        this.listener = groupActionListener;
        this.groups = null;
        this.grouped = false;
    }

    @Override
    public final int getItemCount() {
        int i;
        if (this.grouped) {
            i = this.groups.size();
        } else {
            i = this.tasks.size();
        }
        return i;
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int i) {
        IconTextHolder iconTextHolder = (IconTextHolder) holder;
        if (this.grouped) {
            Habit habit = (Habit) this.groups.get(i);
            iconTextHolder.title.setText(habit.name);
            int color = habit.habitColor;
            ImageView imageView = iconTextHolder.icon;
            imageView.setBackgroundColor(color);
            imageView.setImageResource(2131231014);
            iconTextHolder.itemView.setOnClickListener(new ActionClickListener2(5, this, habit));
            return;
        }
        ProjectEntity task = (ProjectEntity) this.tasks.get(i);
        iconTextHolder.title.setText(task.title);
        StringBuilder sb = new StringBuilder();
        // The project id, as a string, is the key for its stored image. A null Uri means there is
        // none, so the row falls back to the project's color behind a fixed icon.
        sb.append(task.id);
        String idText = sb.toString();
        Uri imageUri = AppUtils.getImageUri(this.context, idText);
        ImageView imageView = iconTextHolder.icon;
        if (imageUri != null) {
            imageView.setImageURI(imageUri);
        } else {
            imageView.setBackgroundColor(task.color);
            imageView.setImageResource(2131231162);
        }
        iconTextHolder.itemView.setOnClickListener(new ActionClickListener2(6, this, task));
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        int layoutId = NPFog.d(2132774248);
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // passed only for its layout params.
        View inflate = ((LayoutInflater) this.context.getSystemService("layout_inflater")).inflate(layoutId, viewGroup, false);
        IconTextHolder iconTextHolder = new IconTextHolder(inflate);
        iconTextHolder.icon = (ImageView) inflate.findViewById(NPFog.d(2132446978));
        iconTextHolder.title = (TextView) inflate.findViewById(NPFog.d(2132446981));
        return iconTextHolder;
    }

    /**
     * The argument order matters: putting the List first selects grouped mode.
     */
    public GroupedTaskAdapter(ArrayList list, Context context2, GroupActionListener groupActionListener) {
        this.groups = list;
        this.context = context2;
        this.listener = groupActionListener;
        this.tasks = null;
        this.grouped = true;
    }
}
