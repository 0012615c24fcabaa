// Stand-in for a library event handler (library internals, compile-only).
package app.disposal;

import app.firestore.ResultData;

public interface EventHandler {

    void onEvent(ResultData result);
}
