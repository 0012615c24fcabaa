// Stand-in for Lottie's FileExtension (library internals, compile-only).
package app.adapter;

public enum FileExtension {
    JSON,
    ZIP,
    GZIP
}
