// Stand-in for AndroidX AppCompatActivity under the name ui.ActivityContext; the behaviour is in g.g_2.
package ui;

import android.app.Activity;

/**
 * Top of the activity chain, so that every activity (all extend g.g_2) can be cast to this name,
 * as BankAdapter does with its listener.
 */
public class ActivityContext extends Activity {
}
