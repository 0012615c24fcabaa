// Stand-in for okio's Buffer (library internals, compile-only).
package app.data;

public class WriteBuffer {

    public WriteBuffer writeString(String text) {
        return null;
    }
}
