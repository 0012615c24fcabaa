// Stand-in for a CameraX runnable that fails a pending capture request (library internal, compile-only).
package app.dispatch;

public class SearchTextWatcher implements Runnable {
    public SearchTextWatcher(int kind, Object pending, Object error) {
    }

    @Override
    public void run() {
    }
}
