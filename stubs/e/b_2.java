package e;

import androidx.activity.result.ActivityResultCallback;

/**
 * Stand-in for AndroidX's ActivityResultCallback under its shrunk name: a is onActivityResult.
 */
public interface b_2 extends ActivityResultCallback<Object> {
    /** onActivityResult */
    void a(Object result);

    @Override
    default void onActivityResult(Object result) {
        a(result);
    }
}
