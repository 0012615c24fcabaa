// Stand-in for Firebase Sessions' SessionEvent (library internal, compile-only).
package sessions;

public class SessionEvent {
}
