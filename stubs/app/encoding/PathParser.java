// Stand-in for okio's path parser (library internals, compile-only).
package app.encoding;

import app.data.Bytes;
import app.data.FilePath;
import app.data.WriteBuffer;

public class PathParser {

    public static Bytes SEPARATOR_BYTES;

    public static FilePath toPath(WriteBuffer buffer, boolean normalize) {
        return null;
    }
}
