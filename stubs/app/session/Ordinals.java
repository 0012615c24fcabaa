// Stand-in for an enum-ordinal lookup of the PDF tokenizer (library internals, compile-only).
package app.session;

public class Ordinals {

    public static int indexOf(int token) {
        return 0;
    }
}
