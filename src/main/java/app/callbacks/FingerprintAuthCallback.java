/*
 * Reacts to fingerprint results on the passcode screen. A failed match only shows a toast, while a
 * match shows a toast, opens the main screen and finishes the passcode screen.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.widget.Toast;

import com.draleno.blacklionbank.MainActivity;
import com.draleno.blacklionbank.PasscodeActivity;

public final class FingerprintAuthCallback extends FingerprintManager.AuthenticationCallback {
    public final PasscodeActivity activity;
    /**
     * Used as the toast context and stored separately from the activity.
     */
    public final Context context;

    public FingerprintAuthCallback(PasscodeActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public final void onAuthenticationFailed() {
        // The superclass callbacks are called first, and the toast and navigation follow.
        super.onAuthenticationFailed();
        Toast.makeText(this.context, "Fingerprint Authentication Failed", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        super.onAuthenticationSucceeded(result);
        Toast.makeText(this.context, "Fingerprint Authentication Succeeded", Toast.LENGTH_SHORT).show();
        PasscodeActivity activity = this.activity;
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        // finish() takes the passcode screen off the back stack, so back from the main screen does
        // not return to it.
        activity.finish();
    }
}
