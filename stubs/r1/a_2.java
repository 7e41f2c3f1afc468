package r1;

import java.util.concurrent.Executor;

/**
 * Stand-in for the transport runtime's DefaultScheduler under its shrunk name (the library is not
 * served): the same class as app.scheduling.DefaultScheduler, which holds its fields.
 */
public final class a_2 extends app.scheduling.DefaultScheduler {
    public a_2(Executor executor, n1.f backendRegistry, s1.c_2 workScheduler, t1.d_2 eventStore, u1.c_2 guard) {
        super(executor, backendRegistry, workScheduler, eventStore, guard);
    }
}
