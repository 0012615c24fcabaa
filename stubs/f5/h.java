// Stand-in for In-App Messaging's InAppMessage (library internal, compile-only).
package f5;

public class h {
}
