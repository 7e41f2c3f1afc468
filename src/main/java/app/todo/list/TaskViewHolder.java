/*
 * Holder for a task row: the check icon and its frame, title, subtitle, duration or streak text,
 * divider line, action icon and nested subtask list. TaskAdapter.onCreateViewHolder looks each one
 * up and assigns it.
 */
package app.todo.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldenex.todo.Adapters.SubCheckRecycler;

import recycler.ViewHolder;

public final class TaskViewHolder extends ViewHolder {
    public ImageView actionIcon;
    public View iconFrame;
    public View dividerLine;
    public ImageView checkIcon;
    public TextView titleText;
    public View row;
    public SubCheckRecycler subCheckList;
    public TextView subtitleText;
    public TextView durationText;

    public TaskViewHolder(View itemView) {
        super(itemView);
    }
}
