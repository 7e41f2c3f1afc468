/*
 * Every subclass closes with the slide-in-left and slide-out-right animations, applied right after
 * finish. Because the method is final, subclasses cannot leave it out.
 */
package app.ui.listeners;

import androidx.appcompat.app.AppCompatActivity;

import com.taldenex.todo.R;

public abstract class TransitionActivity extends AppCompatActivity {
    @Override
    public final void finish() {
        super.finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
