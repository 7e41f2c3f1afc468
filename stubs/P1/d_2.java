package P1;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.concurrent.Executor;

/**
 * Stand-in for the Play services tasks library's success-listener entry under its shrunk name (the
 * library is not served): an OnSuccessListener with the executor it runs on.
 */
public final class d_2 {
    public final Executor executor;
    @SuppressWarnings("rawtypes")
    public final OnSuccessListener listener;

    @SuppressWarnings("rawtypes")
    public d_2(Executor executor, OnSuccessListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    /** Hands a completed task's result to the listener, on its executor, if the task succeeded. */
    @SuppressWarnings("unchecked")
    public final void onComplete(e_2<?> task) {
        if (task.isSuccessful()) {
            Object result = task.getResult();
            executor.execute(() -> listener.onSuccess(result));
        }
    }
}
