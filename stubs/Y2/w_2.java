// Stand-in for Google Play services' ApiExceptionMapper (minified Y2.w_2; the int is the merged-class kind).
package Y2;

public final class w_2 {
    public w_2(int kind) {
    }
}
