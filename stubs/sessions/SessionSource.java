// Stand-in for a Firebase Sessions source (library internal, compile-only).
package sessions;

public class SessionSource {
}
