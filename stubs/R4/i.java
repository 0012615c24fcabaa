// Stand-in for an In-App Messaging campaign trigger proto (library internal, compile-only).
package R4;

public class i {
    public Event A() {
        return null;
    }

    /** The trigger's event (B() = name). */
    public static class Event {
        public String B() {
            return null;
        }
    }
}
