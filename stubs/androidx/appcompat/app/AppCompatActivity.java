// Stand-in for AndroidX AppCompatActivity: the activity base on android.app.Activity.
package androidx.appcompat.app;

import android.app.Activity;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;

public class AppCompatActivity extends Activity {

    /** As in AppCompatActivity; marked non-null, so Kotlin callers infer the view type from the target. */
    @Override
    @NonNull
    public <T extends View> T findViewById(int id) {
        return super.findViewById(id);
    }

    /** The Kotlin extension enableEdgeToEdge() as the activities call it on themselves. */
    public void enableEdgeToEdge() {
        EdgeToEdge.enable(this);
    }
}
