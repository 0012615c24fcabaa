package app.actions;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.CancellationSignal;
import android.view.View;
import android.widget.Toast;

import app.callbacks.FailureCallback;
import app.callbacks.FingerprintAuthCallback;
import app.tasks.TaskSuccessHandler;

import com.draleno.blacklionbank.DepositDetailsActivity;
import com.draleno.blacklionbank.LoginActivity;
import com.draleno.blacklionbank.OnboardingActivity;
import com.draleno.blacklionbank.PasscodeActivity;
import com.draleno.blacklionbank.PasscodeSetupActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Button actions of the start, passcode and deposit screens. The kind fixes the activity's type:
 * - 3 DepositDetailsActivity: cancels the deposit (status "Cancelled"); TaskSuccessHandler 8 and
 *   FailureCallback 0 report it;
 * - 4 GetStartedActivity: "Create account" opens the intro pager;
 * - 5 OnboardingActivity: "Skip" goes to sign-in;
 * - 6 PasscodeActivity: the fingerprint icon starts fingerprint authentication;
 * - 7 PasscodeSetupActivity: saves the new passcode when both entries match and turns it on.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public ActionClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 3: {
                DepositDetailsActivity detailsActivity = (DepositDetailsActivity) activity;
                Map<String, Object> update = new HashMap<>();
                update.put("status", "Cancelled");
                detailsActivity.firestore.collection("deposits").document(detailsActivity.depositId)
                        .update(update)
                        .addOnSuccessListener(new TaskSuccessHandler(detailsActivity, 8))
                        .addOnFailureListener(new FailureCallback(detailsActivity, 0));
                break;
            }
            case 4:
                activity.startActivity(new Intent(activity, OnboardingActivity.class));
                activity.finish();
                break;
            case 5:
                activity.startActivity(new Intent(activity, LoginActivity.class));
                activity.finish();
                break;
            case 6: {
                PasscodeActivity passcodeActivity = (PasscodeActivity) activity;
                passcodeActivity.fingerprintManager.authenticate(null, new CancellationSignal(), 0,
                        new FingerprintAuthCallback(passcodeActivity, passcodeActivity), null);
                Toast.makeText(passcodeActivity, "Touch the fingerprint sensor", Toast.LENGTH_SHORT).show();
                break;
            }
            default: {
                PasscodeSetupActivity setupActivity = (PasscodeSetupActivity) activity;
                String pin = setupActivity.pinEntry.getText().toString();
                String confirmPin = setupActivity.confirmPinEntry.getText().toString();
                // The unlock screen checks the passcode once 4 digits are entered.
                if (pin.length() != 4) {
                    Toast.makeText(setupActivity, "Enter a 4-digit passcode", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!pin.equals(confirmPin)) {
                    Toast.makeText(setupActivity, "Passcodes do not match", Toast.LENGTH_SHORT).show();
                    setupActivity.confirmPinEntry.getText().clear();
                    return;
                }
                SharedPreferences.Editor editor = setupActivity.getSharedPreferences("StepViewPrefs", Activity.MODE_PRIVATE).edit();
                editor.putString("passcode", pin);
                editor.putBoolean("passcode_enabled", true);
                editor.apply();
                Toast.makeText(setupActivity, "Passcode Set", Toast.LENGTH_SHORT).show();
                setupActivity.finish();
                break;
            }
        }
    }
}
