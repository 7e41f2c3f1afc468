package e;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

/**
 * Stand-in for AndroidX's ActivityResult under its shrunk name: h is the result code and i the
 * data, both taken from the real result.
 */
public final class a_2 {
    public final ActivityResult result;
    /** getResultCode */
    public final int h;
    /** getData */
    public final Intent i;

    public a_2(ActivityResult result) {
        this.result = result;
        this.h = result.getResultCode();
        this.i = result.getData();
    }
}
