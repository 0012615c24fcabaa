package app.callbacks;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import java.util.List;

/**
 * Shared callback: pads the activities' root views by the system bar insets
 * and serves as consumer, action and function for several tasks.
 *
 * The 'index' field determines the specific logic to execute.
 */
public final class WindowInsetsAndTaskCallback 
    implements OnApplyWindowInsetsListener, E4.a_2, p7.b_2, p7.a_2, p7.c_2 {

    /**
     * Only indexes 22, 25 and 26 are checked by value; any other index takes the default branch of
     * accept and apply_2.
     */
    public final int index;

    // Constructor to set the type of callback function
    public WindowInsetsAndTaskCallback(int type) {
        this.index = type;
    }

    // --- OnApplyWindowInsetsListener implementation ---
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // WindowInsetsCompat.Type.systemBars() == 7
        int TYPE_SYSTEM_BARS = 7; 

        // The padding takes all four edges of the bar insets, and the insets are returned as
        // received.
        Insets bars = insets.mImpl.getInsets(TYPE_SYSTEM_BARS);
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }

    @Override
    public void accept(Object t) {
        // Index 22 does nothing; every other index calls the same method as run().
        switch (index) {
            case 22:
                break;
            default:
                C.p_2.s();
                break;
        }
    }

    @Override
    public Object apply_2(Object t) {
        // A target of the wrong type for the index throws ClassCastException.
        switch (index) {
            case 25:
                return ((T5.d_2) t).B();
            case 26:
                List list = (List) t;
                // The list goes through the "source is null" check before it is wrapped.
                r7.a_2.a(list, "source is null");
                return new w7.v_2(list, 1);
            default:
                return ((T5.b_2) t).C();
        }
    }

    @Override
    public void run() {
        C.p_2.s();
    }
}
