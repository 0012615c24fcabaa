// Stand-in for an intent handler callback (library internal, compile-only).
package intents;

import android.content.Intent;

public interface IntentHandler {
    void handleIntent(Intent intent);
}
