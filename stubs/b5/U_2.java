// Stand-in for In-App Messaging's shared-preferences utils (library internal, compile-only).
package b5;

public class U_2 {
    public void a(String key, boolean value) {
    }
}
