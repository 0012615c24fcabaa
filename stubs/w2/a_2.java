// Stand-in for Google Sign-In's Auth (minified w2.a_2): names the GOOGLE_SIGN_IN_API.
package w2;

public final class a_2 {
    /** Auth.GOOGLE_SIGN_IN_API. */
    public static final String a = "Auth.GOOGLE_SIGN_IN_API";

    private a_2() {
    }
}
