package e0;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * Stand-in for AndroidX's ActivityResultContracts under a shrunk name that merges them by kind:
 * kind 2 is StartActivityForResult, the only one the app uses. It hands on to the real contract
 * and gives the result as e.a_2, the app's ActivityResult.
 */
public final class F_2 extends ActivityResultContract<Intent, e.a_2> {
    public final int kind;
    private final ActivityResultContracts.StartActivityForResult contract =
            new ActivityResultContracts.StartActivityForResult();

    public F_2(int kind) {
        if (kind != 2) {
            throw new IllegalArgumentException("Only kind 2 (StartActivityForResult) is known: " + kind);
        }
        this.kind = kind;
    }

    @Override
    public Intent createIntent(Context context, Intent input) {
        return contract.createIntent(context, input);
    }

    @Override
    public e.a_2 parseResult(int resultCode, Intent intent) {
        return new e.a_2(contract.parseResult(resultCode, intent));
    }
}
