// Stand-in for a CameraX/core Consumer (library internals, compile-only).
package util;

public interface Consumer {

    void accept(Object value);
}
