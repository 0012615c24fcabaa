// Stand-in for Glide's DiskCacheStrategy (minified I1.l_2); only the constant used.
package I1;

public class l_2 {
    public static final l_2 c = new l_2();

    protected l_2() {
    }
}
