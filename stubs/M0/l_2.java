package M0;

import androidx.work.impl.Processor;

/**
 * Stand-in for WorkManager's work launcher (the Processor, androidx.work.impl.Processor, seen
 * through its launcher interface) under its shrunk name: wraps the real processor.
 */
public final class l_2 {
    public final Processor processor;

    public l_2(Processor processor) {
        this.processor = processor;
    }

    /**
     * Stops the work the token started (the launcher's stopWork(token, reason)). WorkManager 2.8.1's
     * Processor takes no stop reason, so the reason is not passed on.
     */
    public final void i(E0.l_2 token, int reason) {
        processor.stopWork(token.token);
    }
}
