// Stand-in for a Firebase deletion callable (library internal, compile-only).
package app.deletion;

public class DeletionHandler {
    public Object delete() {
        return null;
    }
}
