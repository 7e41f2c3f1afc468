/*
 * Shows a list of ProjectEntity rows. Each row has the project's title and either its saved image
 * or its colour behind a fixed icon, with the image looked up by the project id. Taps go to
 * ProjectRowClickListener and ItemLongClickListener, which receive this adapter, the row's project
 * and its holder. The TaskActionListener given at construction is kept in a public field. Because
 * holders are reused, everything a row shows is set again on each bind, including the side actions
 * that only archived or deleted projects get.
 */
package app.todo.list;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import app.check.ProjectEntity;
import app.ui.AppUtils;
import recycler.ListAdapter;
import recycler.ViewHolder;

import np.NPFog;

import callbacks.TaskActionListener;

/**
 * Flat task list. Each row can show left and right side actions, offered only for archived or
 * deleted tasks.
 */
public final class ProjectAdapter extends ListAdapter {
    public Typeface boldTypeface;
    public final Context context;
    /**
     * The list passed in is used directly and is not copied here. Every element must be a
     * ProjectEntity, or onBindViewHolder throws ClassCastException.
     */
    public final List tasks;
    public final TaskActionListener listener;

    public ProjectAdapter(Context context2, List list, TaskActionListener taskActionListener) {
        this.context = context2;
        this.tasks = list;
        this.listener = taskActionListener;
        context2.getDrawable(NPFog.d(2132512164));
        context2.getDrawable(NPFog.d(2132512144));
    }

    @Override
    public final int getItemCount() {
        return this.tasks.size();
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Uses the same layout and icon/title ids as GroupedTaskAdapter, plus the row and both
        // action views.
        View inflate = ((LayoutInflater) this.context.getSystemService("layout_inflater")).inflate(NPFog.d(2132774248), viewGroup, false);
        // The holder's view fields are filled once here and reused on every bind.
        ProjectRowHolder taskRowHolder = new ProjectRowHolder(inflate);
        taskRowHolder.icon = (ImageView) inflate.findViewById(NPFog.d(2132446978));
        taskRowHolder.title = (TextView) inflate.findViewById(NPFog.d(2132446981));
        taskRowHolder.leftAction = inflate.findViewById(NPFog.d(2132446979));
        taskRowHolder.rightAction = inflate.findViewById(NPFog.d(2132446976));
        taskRowHolder.rowView = inflate.findViewById(NPFog.d(2132446980));
        return taskRowHolder;
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int i) {
        ProjectRowHolder taskRowHolder = (ProjectRowHolder) holder;
        ProjectEntity task = (ProjectEntity) this.tasks.get(i);
        taskRowHolder.title.setText(task.title);
        StringBuilder sb = new StringBuilder();
        sb.append(task.id);
        String idText = sb.toString();
        // The id as text is the image name. Id 42 looks up the image saved as "42", the same name
        // ProjectSheetActionHandler passes to AppUtils.saveImage.
        Uri imageUri = AppUtils.getImageUri(this.context, idText);
        ImageView imageView = taskRowHolder.icon;
        // A null uri means no saved image for this project, so the row falls back to the project
        // colour and a fixed icon.
        if (imageUri != null) {
            imageView.setImageURI(imageUri);
        } else {
            imageView.setBackgroundColor(task.color);
            imageView.setImageResource(2131231162);
        }
        // Listeners are made on every bind so they hold the task now in this row. The holder is
        // passed so positions are read at click time.
        ProjectRowClickListener taskRowClickListener = new ProjectRowClickListener(this, task, taskRowHolder, 0);
        View rowView = taskRowHolder.rowView;
        rowView.setOnClickListener(taskRowClickListener);
        // Plain taps use ProjectRowClickListener kind 0 and long presses use ItemLongClickListener
        // kind 1. The side actions below use ProjectRowClickListener kinds 1 and 2.
        rowView.setOnLongClickListener(new ItemLongClickListener(this, taskRowHolder, task, 1));
        if (this.boldTypeface == null) {
            Typeface typeface = taskRowHolder.title.getTypeface();
            this.boldTypeface = typeface;
            Typeface.create(typeface, 1);
        }
        boolean archived = task.archived;
        View rightAction = taskRowHolder.rightAction;
        View leftAction = taskRowHolder.leftAction;
        // the side actions are only offered for archived or deleted tasks
        if (archived || task.deleted) {
            leftAction.setVisibility(View.VISIBLE);
            leftAction.setOnClickListener(new ProjectRowClickListener(this, task, taskRowHolder, 1));
            rightAction.setVisibility(View.VISIBLE);
            rightAction.setOnClickListener(new ProjectRowClickListener(this, task, taskRowHolder, 2));
            return;
        }
        // Holders are recycled, so both actions must be hidden here. Otherwise a row that last
        // showed an archived task keeps its buttons. GONE also frees their space.
        leftAction.setVisibility(View.GONE);
        rightAction.setVisibility(View.GONE);
    }
}
