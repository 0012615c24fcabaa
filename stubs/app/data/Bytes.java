// Stand-in for okio's ByteString (library internals, compile-only).
package app.data;

public class Bytes {

    public String text;

    public Bytes(byte[] data) {
    }
}
