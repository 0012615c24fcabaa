// Stand-in for a comparator wrapper used to sort map entries (library internal, compile-only).
package H;

import java.util.Comparator;

public class a_2 implements Comparator {
    public a_2(B.p0 comparator, int kind) {
    }

    @Override
    public int compare(Object first, Object second) {
        return 0;
    }
}
