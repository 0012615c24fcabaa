// Stand-in for the shared buffer class that pdf.PdfBaseObject reads on init (library internals, compile-only).
package buffer;

public final class Buffers {
    public static char[] chars;
}
