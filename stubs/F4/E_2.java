// Stand-in for Firebase Firestore's SetOptions (minified name): overwrite (b) or merge (c).
package F4;

public class E_2 {

    public static final E_2 b = new E_2(false);
    public static final E_2 c = new E_2(true);

    final boolean merge;

    protected E_2(boolean merge) {
        this.merge = merge;
    }
}
