package app.tasks;

import app.scheduling.DefaultScheduler;
import app.transport.DeliveryContext;
import app.transport.DeliveryEvent;
import app.ui.listeners.MultiListener;

/**
 * Stand-in for the transport runtime's DefaultScheduler.schedule task (the library is not served),
 * run on the scheduler's executor: kind 1, the only kind used, persists the event for its context
 * in the scheduler's event store. No upload backend is served here, so the work scheduler is not
 * asked to upload; the sender's callback (MultiListener kind 8) ignores the result, so nothing is
 * reported to it.
 */
public final class TaskRunnable implements Runnable {
    private final DefaultScheduler scheduler;
    private final DeliveryContext context;
    private final DeliveryEvent event;
    private final int kind;

    public TaskRunnable(DefaultScheduler scheduler, DeliveryContext context, MultiListener callback, DeliveryEvent event,
            int kind) {
        this.scheduler = scheduler;
        this.context = context;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                scheduler.eventStore.persist(context, event);
                return;
            default:
                throw new IllegalStateException("Unknown task kind " + kind);
        }
    }
}
