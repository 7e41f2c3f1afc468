/*
 * Lists sub-items as rows with a check icon and a title, sized from the font size saved in the
 * appTheme preferences. Binding sets the text size, a square icon, the done or open look, and
 * fresh click and long-click listeners for that item. toggleDone flips an item's done flag under a
 * lock and restyles the row in place. When an item becomes done, the icon pops in through
 * ThemeUtils with a ToggleAnimationCallback and the device vibrates; when it is reopened, the
 * listener's updateCompletion is called straight away.
 */
package app.todo.list;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.LayerDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import app.actions2.WrappedTarget;
import app.check.SubCheck;
import app.theme.ThemeUtils;
import app.ui.AppUtils;
import com.taldenex.todo.R;
import recycler.ListAdapter;
import recycler.ViewHolder;

import np.NPFog;

import animation.ToggleAnimationCallback;

public final class TaskCheckAdapter extends ListAdapter {
    public final int doneTextColor;
    public final LayerDrawable doneDrawable;
    public final int fontSize;
    public int iconSize;
    public final int paddingStart;
    public final int textColor;
    public final WrappedTarget listener;
    public final Context context;
    public final List tasks;
    /**
     * Serialises toggleDone calls; because it is reentrant, a nested call on the same thread does
     * not block.
     */
    public final ReentrantLock lock = new ReentrantLock();

    public TaskCheckAdapter(Context context2, List list, int i, WrappedTarget wrappedTarget) {
        this.context = context2;
        this.tasks = list;
        this.listener = wrappedTarget;
        // Replaces the left padding of every inflated row; the other padding is kept.
        this.paddingStart = i;
        this.doneDrawable = ThemeUtils.createRoundedGradientLayer(context2, 28);
        context2.getColor(NPFog.d(2132119065));
        this.doneTextColor = AppUtils.resolveThemeAttr(context2, R.attr.colorOutline);
        this.textColor = AppUtils.resolveThemeAttr(context2, R.attr.colorOnSurfaceVariant);
        AppUtils.resolveThemeAttr(context2, R.attr.colorPrimary);
        // Font size in sp, read once at construction; 20 when the preference is unset.
        this.fontSize = context2.getSharedPreferences("appTheme", Context.MODE_PRIVATE).getInt("fontSize", 20);
        // the check icon scales with the font size, but never below 30dp
        float iconSizeDp = this.fontSize * 1.5f;
        this.iconSize = AppUtils.dpToPx(context2, iconSizeDp);
        // fontSize 16 gives 24dp, below the floor, so the icon is 30dp. 20 gives exactly 30dp, and
        // 24 gives 36dp.
        if (iconSizeDp < 30.0f) {
            this.iconSize = AppUtils.dpToPx(context2, 30.0f);
        }
    }

    @Override
    public final int getItemCount() {
        return this.tasks.size();
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(this.context).inflate(NPFog.d(2132774251), viewGroup, false);
        inflate.setPadding(this.paddingStart, inflate.getPaddingTop(), inflate.getPaddingEnd(), inflate.getPaddingBottom());
        SimpleTaskHolder simpleTaskHolder = new SimpleTaskHolder(inflate);
        simpleTaskHolder.icon = (ImageView) inflate.findViewById(NPFog.d(2132446719));
        simpleTaskHolder.title = (TextView) inflate.findViewById(NPFog.d(2132446718));
        return simpleTaskHolder;
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int i) {
        SimpleTaskHolder simpleTaskHolder = (SimpleTaskHolder) holder;
        SubCheck subTaskEntity = (SubCheck) this.tasks.get(i);
        simpleTaskHolder.title.setText(subTaskEntity.name);
        simpleTaskHolder.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) this.fontSize);
        ImageView imageView = simpleTaskHolder.icon;
        // The icon's layout params must be MarginLayoutParams or the cast throws. Width and height
        // are both iconSize, so the icon is square.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) imageView.getLayoutParams();
        int size = this.iconSize;
        marginLayoutParams.width = size;
        marginLayoutParams.height = size;
        imageView.setLayoutParams(marginLayoutParams);
        // Listeners are recreated on every bind so that a recycled row acts on its current item.
        TaskLongPressListener taskLongPressListener = new TaskLongPressListener(this, subTaskEntity);
        simpleTaskHolder.itemView.setOnLongClickListener(taskLongPressListener);
        ItemClickListener itemClickListener = new ItemClickListener(this, simpleTaskHolder, subTaskEntity, 1);
        simpleTaskHolder.itemView.setOnClickListener(itemClickListener);
        if (subTaskEntity.done) {
            imageView.setImageDrawable(this.doneDrawable);
        } else {
            imageView.setImageResource(2131230961);
        }
        // done items are struck through
        if (subTaskEntity.done) {
            TextView textView = simpleTaskHolder.title;
            textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            textView.setTextColor(this.doneTextColor);
            return;
        }
        TextView textView = simpleTaskHolder.title;
        // The flag is cleared explicitly because a recycled row may still carry the strike-through
        // from a done item.
        textView.getPaint().setFlags(textView.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        textView.setTextColor(this.textColor);
    }

    /**
     * i is only forwarded to ToggleAnimationCallback. The styling below matches onBindViewHolder
     * for the new state.
     */
    public final void toggleDone(SimpleTaskHolder simpleTaskHolder, SubCheck subTaskEntity, int i) {
        Context context2 = this.context;
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            subTaskEntity.done = !subTaskEntity.done;
            if (subTaskEntity.done) {
                ThemeUtils.animatePopIn(context2, simpleTaskHolder.icon, new ToggleAnimationCallback(this, simpleTaskHolder, subTaskEntity, i, 3));
                AppUtils.vibrateTap(context2);
            } else {
                simpleTaskHolder.icon.setImageResource(2131230961);
                // Reopening reports completion right away; the done branch does not call
                // updateCompletion here.
                this.listener.updateCompletion(subTaskEntity);
            }
            if (subTaskEntity.done) {
                TextView textView = simpleTaskHolder.title;
                textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                textView.setTextColor(this.doneTextColor);
                return;
            }
            TextView textView = simpleTaskHolder.title;
            textView.getPaint().setFlags(textView.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            textView.setTextColor(this.textColor);
        } finally {
            // Released in finally, so an exception while styling still leaves the lock free.
            reentrantLock.unlock();
        }
    }
}
