package app.scheduling;

import java.util.concurrent.Executor;

/**
 * Stand-in for the transport runtime's DefaultScheduler (the library is not served): the executor
 * that scheduling runs on and what it hands events to. r1.a_2, the shrunk name that ProjectDao's
 * provider role builds, extends it.
 */
public class DefaultScheduler {
    public final Executor executor;
    public final n1.f backendRegistry;
    public final s1.c_2 workScheduler;
    public final t1.d_2 eventStore;
    public final u1.c_2 guard;

    public DefaultScheduler(Executor executor, n1.f backendRegistry, s1.c_2 workScheduler, t1.d_2 eventStore,
            u1.c_2 guard) {
        this.executor = executor;
        this.backendRegistry = backendRegistry;
        this.workScheduler = workScheduler;
        this.eventStore = eventStore;
        this.guard = guard;
    }
}
