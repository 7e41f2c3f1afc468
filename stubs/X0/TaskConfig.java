package X0;

import com.airbnb.lottie.model.content.ShapeTrimPath;

/**
 * Stand-in for Lottie's ShapeTrimPath under its shrunk name: the values of one real trim path.
 * The renamer's names hide two of them: enabled is isHidden() and count is the trim type
 * (ordinal + 1: 1 simultaneously, 2 individually). The sources are its start, end and offset.
 */
public final class TaskConfig {
    public final boolean enabled;
    public final int count;
    public final TaskSource firstSource;
    public final TaskSource secondSource;
    public final TaskSource thirdSource;

    public TaskConfig(ShapeTrimPath trimPath) {
        this.enabled = trimPath.isHidden();
        this.count = trimPath.getType().ordinal() + 1;
        this.firstSource = new TaskSource(trimPath.getStart());
        this.secondSource = new TaskSource(trimPath.getEnd());
        this.thirdSource = new TaskSource(trimPath.getOffset());
    }
}
