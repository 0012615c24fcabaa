// Stand-in for okio's Path (library internals, compile-only).
package app.data;

public class FilePath {

    public static String SEPARATOR;
}
