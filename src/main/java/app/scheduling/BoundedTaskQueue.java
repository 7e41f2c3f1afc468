package app.scheduling;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * A bounded, lock-free task queue with an internal circular buffer.
 * <p>
 * It supports offering tasks, polling the head, removing specific blocking/non-blocking tasks by index,
 * and tracking the number of blocking tasks in the buffer.
 * <p>
 * Implementation notes:
 * - The internal buffer size is 128 (power of two) for cheap masking via (index & 127).
 * - Capacity is effectively 127.
 */
public final class BoundedTaskQueue {
    // region Atomic field updaters, used to safely manipulate object fields.

    // Updaters for the producer and consumer indices of the queue
    public static final AtomicIntegerFieldUpdater<BoundedTaskQueue> producerIndexUpdater =
            AtomicIntegerFieldUpdater.newUpdater(BoundedTaskQueue.class, "producerIndex");
    public static final AtomicIntegerFieldUpdater<BoundedTaskQueue> consumerIndexUpdater =
            AtomicIntegerFieldUpdater.newUpdater(BoundedTaskQueue.class, "consumerIndex");
    public static final AtomicIntegerFieldUpdater<BoundedTaskQueue> blockingTasksInBufferUpdater =
            AtomicIntegerFieldUpdater.newUpdater(BoundedTaskQueue.class, "blockingTasksInBuffer");
    // endregion

    public static final AtomicReferenceFieldUpdater<BoundedTaskQueue, Object> lastScheduledTaskUpdater =
            AtomicReferenceFieldUpdater.newUpdater(BoundedTaskQueue.class, Object.class, "lastScheduledTask");

    private volatile int producerIndex;
    private volatile int consumerIndex;
    private volatile int blockingTasksInBuffer;

    private volatile Object lastScheduledTask;
    public final AtomicReferenceArray<ScheduledTask> buffer = new AtomicReferenceArray<>(128);

    /**
     * Tries to enqueue a task.
     *
     * @param task task to add
     * @return the same task if the queue is full; otherwise null (publish succeeded)
     */
    public ScheduledTask offer(ScheduledTask task) {
        // Full when the producer is 127 ahead of the consumer. One slot always stays unused, so
        // equal indices can only mean empty. The subtraction still holds after int overflow, e.g.
        // producer 130 and consumer 3 give 127, which is full.
        if (producerIndexUpdater.get(this) - consumerIndexUpdater.get(this) == 127) {
            return task; // full: maximum capacity is 127
        }

        // The blocking count rises before the task is published, so the count never trails a
        // visible blocking task.
        if (task.meta.kind == 1) {
            blockingTasksInBufferUpdater.incrementAndGet(this);
        }

        int localIdx = producerIndexUpdater.get(this) & 127;
        // A consumer may have claimed this index but not yet cleared the slot, so wait until it is
        // emptied.
        while (buffer.get(localIdx) != null) {
            Thread.yield(); // wait for the slot to be empty
        }
        // The slot is written before the producer index advances, so a consumer that sees the new
        // index finds the task.
        buffer.lazySet(localIdx, task);
        producerIndexUpdater.incrementAndGet(this);

        return null;
    }

    /**
     * Consumer-side polling; returns the next task or null if empty.
     */
    public ScheduledTask poll() {
        while (true) {
            int index = consumerIndexUpdater.get(this);
            // Equal indices mean nothing is queued.
            if (index - producerIndexUpdater.get(this) == 0) {
                return null;
            }

            int localIdx = index & 127;
            // The CAS claims one index per consumer. On a lost race, reread and retry.
            if (consumerIndexUpdater.compareAndSet(this, index, index + 1)) {
                var task = buffer.getAndSet(localIdx, null);
                // A null slot means removeAt already took the task. The claimed index is skipped
                // and the loop moves on.
                if (task != null) {
                    if (task.meta.kind == 1) {
                        blockingTasksInBufferUpdater.decrementAndGet(this);
                    }
                    return task;
                }
            }
        }
    }

    /**
     * Removes the task at the given index if it matches the blocking/non-blocking mode.
     *
     * @param index    queue index; masked to the buffer size
     * @param blocking whether the caller expects a blocking task (true) or non-blocking (false)
     * @return the removed task, or null if the slot is empty or the kind doesn't match
     */
    public ScheduledTask removeAt(int index, boolean blocking) {
        // Only the low 7 bits select the slot, e.g. 130 maps to slot 2.
        index &= 127;

        ScheduledTask task = buffer.get(index);
        if (task == null || (task.meta.kind == 1) != blocking) {
            return null;
        }

        // The CAS lets only one of poll or removeAt take the task. Retry only while the slot still
        // holds that same task.
        do {
            if (buffer.compareAndSet(index, task, null)) {
                if (blocking) {
                    blockingTasksInBufferUpdater.decrementAndGet(this);
                }
                return task;
            }
        } while (buffer.get(index) == task);

        return null;
    }
}
