// Stand-in for Google Sign-In's internal sign-in intent helper (minified C2.h).
package C2;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class h {
    public static final i a = new i("GoogleSignInCommon");

    private h() {
    }

    /**
     * The sign-in intent. Nothing here answers it: the caller's onActivityResult gets whatever
     * result a run or test hands back for it.
     */
    public static Intent a(Context context, GoogleSignInOptions options) {
        a.a("getSignInIntent()");
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }
}
