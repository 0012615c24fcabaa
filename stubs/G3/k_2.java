// Stand-in for Play Core's app-update service client (minified G3.k_2): with no app store there is no connection (a stays null).
package G3;

public final class k_2 {
    public static final C2.i e = new C2.i("AppUpdateService");

    /** The store service connection; null: no store to bind to. */
    public H3.r_2 a;
}
