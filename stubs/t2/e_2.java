package t2;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for Play Core's AppUpdateManager under its shrunk name (Play in-app update is not
 * served): it answers that no update is available, and so never starts an update flow.
 */
public final class e_2 {
    private final Context context;

    public e_2(Context context) {
        this.context = context;
    }

    /** getAppUpdateInfo: a task that is already complete, with "no update available" */
    public final P1.e_2<a_2> a() {
        P1.e_2<a_2> task = new P1.e_2<>();
        task.setResult(new a_2(context.getPackageName()));
        return task;
    }

    /** startUpdateFlowForResult: there is never an update to start, so false */
    public final boolean startUpdateFlowForResult(a_2 info, int appUpdateType, Activity activity, int requestCode) {
        return false;
    }
}
