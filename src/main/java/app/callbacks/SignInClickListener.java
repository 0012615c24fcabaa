/*
 * Serves two login screen buttons, chosen by index: index 0 shows the loading bar and starts a
 * sign-in activity whose result returns to the login activity under request code 101, and any
 * other index opens the registration screen.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.draleno.blacklionbank.LoginActivity;
import com.draleno.blacklionbank.RegistrationActivity;

/**
 * Click listener for the login screen:
 * - starts Google sign-in
 * - opens the registration screen
 *
 * The 'index' field determines the specific logic to execute.
 */
public final class SignInClickListener implements View.OnClickListener {
    /**
     * 0 selects sign-in; every other value falls to registration.
     */
    public final int index;
    public final LoginActivity activity;

    // Constructor to set the type of listener
    public SignInClickListener(LoginActivity loginActivity, int index) {
        this.index = index;
        this.activity = loginActivity;
    }

    @Override
    public final void onClick(android.view.View view) {
        Context context;
        switch (index) {
            case 0:
                activity.loadingBar.setVisibility(View.VISIBLE);
                GoogleSignInClient signInClient = activity.signInClient;
                context = signInClient.getApplicationContext();
                // The client's value is shifted down by one to pick the intent; a value of 0 ends
                // the click with a NullPointerException, because throwing null raises one.
                int signInOption = signInClient.c();
                int ordinal = signInOption - 1;
                if (signInOption == 0) {
                    throw null;
                }

                Intent signInIntent;
                // Example: a value of 3 gives 2 and the fallback action, 4 gives 3 and the plain
                // intent, while 1, 2 or any other value gives the no-implementation action.
                if (ordinal != 2) {
                    if (ordinal == 3) {
                        GoogleSignInOptions options = (GoogleSignInOptions) signInClient.getApiOptions();
                        signInIntent = C2.h.a(context, options);
                    } else {
                        GoogleSignInOptions options = (GoogleSignInOptions) signInClient.getApiOptions();
                        C2.h.a.a("getNoImplementationSignInIntent()");
                        signInIntent = C2.h.a(context, options);
                        signInIntent.setAction("com.google.android.gms.auth.NO_IMPL");
                    }
                } else {
                    GoogleSignInOptions options = (GoogleSignInOptions) signInClient.getApiOptions();
                    C2.h.a.a("getFallbackSignInIntent()");
                    signInIntent = C2.h.a(context, options);
                    signInIntent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                }
                // The loading bar shown above stays visible here; nothing in this listener hides
                // it again.
                activity.startActivityForResult(signInIntent, 101);
                break;

            default:
                context = this.activity;
                context.startActivity(new Intent(context, RegistrationActivity.class));
                break;
        }
    }
}
