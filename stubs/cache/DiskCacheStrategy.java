// Stand-in for Glide's DiskCacheStrategy under the name cache.DiskCacheStrategy; its constant c is I1.l_2.c.
package cache;

public class DiskCacheStrategy extends I1.l_2 {

    private DiskCacheStrategy() {
    }
}
