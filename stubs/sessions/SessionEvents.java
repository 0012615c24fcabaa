// Stand-in for Firebase Sessions' SessionEvents (library internal, compile-only).
package sessions;

public class SessionEvents {
    public static Encoder SESSION_EVENT_ENCODER;

    /** The session-event data encoder. */
    public static class Encoder {
        public String encode(Object value) {
            return null;
        }
    }
}
