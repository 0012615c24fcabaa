// Stand-in for the PDF library's byte output stream (the JDK one serves).
package source;

public class ByteArrayOutputStream extends java.io.ByteArrayOutputStream {
}
