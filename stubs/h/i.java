package h;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for AppCompat's AppCompatActivity under its shrunk name: hands each member on to the
 * real one.
 */
public class i extends AppCompatActivity {

    /**
     * The activity's fragment controller (mFragments): its host h holds the real fragment manager
     * (getSupportFragmentManager) as h.k.
     */
    public final Fragments A = new Fragments(new e0.v_2(this));

    /** The fragment controller's part that the app reads: its host. */
    public static final class Fragments {
        public final e0.v_2 h;

        Fragments(e0.v_2 host) {
            this.h = host;
        }
    }

    /** getOnBackPressedDispatcher */
    public final c.A_2 m() {
        return new c.A_2(getOnBackPressedDispatcher());
    }

    /** registerForActivityResult */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final e.h_2 q(ActivityResultContract contract, ActivityResultCallback callback) {
        return new e.h_2(registerForActivityResult(contract, callback));
    }
}
