// Stand-in for Firestore's FirestoreChannel (library internal, compile-only).
package remote;

import calls.CallProvider;
import util.AsyncQueue;

public class Channel {
    public AsyncQueue asyncQueue;
    public CallProvider callProvider;
}
