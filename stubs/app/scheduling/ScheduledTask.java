package app.scheduling;

import kotlinx.coroutines.scheduling.Task;
import kotlinx.coroutines.scheduling.TaskContext;

/**
 * Stand-in for kotlinx coroutines' scheduler Task (kotlinx.coroutines.scheduling.Task) under the
 * app's name: a real scheduler task; meta stands for its task context, whose kind is the task
 * mode (0 non-blocking, 1 probably blocking).
 */
public abstract class ScheduledTask extends Task {
    public final Meta meta;

    public ScheduledTask(long submissionTime, TaskContext taskContext) {
        super(submissionTime, taskContext);
        this.meta = new Meta(taskContext.getTaskMode());
    }

    /** The task context as the queue reads it. */
    public static final class Meta {
        public final int kind;

        public Meta(int kind) {
            this.kind = kind;
        }
    }
}
