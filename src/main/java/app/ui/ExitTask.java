/*
 * Runnable that ends the process with System.exit(0) when built with mode 0; any other mode does
 * nothing.
 */
package app.ui;

public final class ExitTask implements Runnable {
    public final int mode;

    public ExitTask(int mode) {
        this.mode = mode;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                System.exit(0);
                return;
            default:
                return;
        }
    }
}
