// Stand-in for Google Sign-In's GoogleSignInResult (minified B2.c_2): a status and the account, if any.
package B2;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public final class c_2 {
    public final Status a;
    public final GoogleSignInAccount b;

    public c_2(GoogleSignInAccount account, Status status) {
        this.b = account;
        this.a = status;
    }
}
