// Stand-in for a library session with pending callbacks (library internals, compile-only).
package app.session;

import java.util.List;

public class TransferSession {

    public Object lock;

    public List pendingCallbacks;

    public Closer closer;

    public SlotHolder registry;

    /** The part that finishes the session. */
    public static class Closer {

        public void finish() {
        }
    }
}
