// Stand-in for Google Sign-In's GoogleSignInClient (minified B2.a_2): holds the options the sign-in intent is built from.
package B2;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public class a_2 {
    private final Activity activity;
    private final GoogleSignInOptions options;

    public a_2(Activity activity, Object api, GoogleSignInOptions options, Y2.w_2 exceptionMapper) {
        this.activity = activity;
        this.options = options;
    }

    public Context getApplicationContext() {
        return activity.getApplicationContext();
    }

    public GoogleSignInOptions getApiOptions() {
        return options;
    }

    /**
     * The sign-in implementation, numbered from 1. With no Play services here there is nothing to
     * probe, so it is always 4: the plain sign-in intent, whose result a run or test supplies.
     */
    public int c() {
        return 4;
    }
}
