package s1;

/**
 * Stand-in for the transport runtime's WorkInitializer (the library is not served): b is its event
 * store, c its work scheduler.
 */
public final class k_2 {
    public final Object b;
    public final Scheduler c;

    public k_2(Object store, Scheduler scheduler) {
        this.b = store;
        this.c = scheduler;
    }

    /** WorkScheduler.schedule(context, attemptNumber, force). */
    public interface Scheduler {
        void a(m1.i context, int attemptNumber, boolean force);
    }
}
