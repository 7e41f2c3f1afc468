package app.todo.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import recycler.ViewHolder;

// ✅ ViewHolder for habit rows
public final class ItemViewHolder extends ViewHolder {

    // ✅ Color accent marker, tinted with the habit color
    public ImageView colorView;

    // ✅ Display label for the item name
    public TextView titleText;

    // ✅ Streak count
    public TextView dateText;

    // ✅ CheckX icon shown when the habit is done
    public ImageView checkIcon;

    // ✅ Placeholder shown while the habit is not done
    public View placeholder;

    /**
     * Fields stay null until ChecklistAdapter fills them right after this constructor in habit
     * mode.
     */
    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
