package app.callbacks;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.draleno.blacklionbank.DepositAccountBirrActivity;
import com.draleno.blacklionbank.DepositAccountCryptoActivity;
import com.draleno.blacklionbank.DepositCardBirrActivity;
import com.draleno.blacklionbank.DepositCardCryptoActivity;
import com.draleno.blacklionbank.DepositListActivity;
import com.draleno.blacklionbank.MainActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Every branch sends the same four extras: "userName" carries fullName (first and last name),
 * "userEmail" carries email and "phoneNumber" carries phoneNumber. The target screens read these
 * keys, so rename them on both sides.
 */
public final class DepositOptionClickListener implements View.OnClickListener {
    public final int mode;
    public final MainActivity activity;
    public final BottomSheetDialog dialog;

    /**
    * Constructor initializing activity, bottom sheet dialog, and click behavior mode.
    * `mode` 0 launches the crypto deposit flow, 1 launches the birr deposit flow,
    * and any other value opens the deposit list screen.
     */
    public DepositOptionClickListener(MainActivity activity, BottomSheetDialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * Handles clicks on crypto deposit, birr deposit, or deposit list option.
     * For crypto/birr modes, checks depositDestination to determine flow: if depositDestination equals "account",
     * launches the account screen; if "card", launches the card screen;
     * if empty, asks the user to choose where to deposit funds first; otherwise shows an error.
     */
    @Override
    public void onClick(View view) {
        Intent depIntent;
        switch (mode) {

            case 0:
                // isEmpty() is called directly, so depositDestination must never be null when this listener
                // runs.
                if (activity.depositDestination.isEmpty()) {
                    Toast.makeText(activity, "Choose where to deposit your funds first", Toast.LENGTH_SHORT).show();
                } else {
                    // Only "account" and "card" lead anywhere. Any other non-empty value shows the
                    // generic error and leaves the sheet open.
                    if (activity.depositDestination.equals("account")) {
                        // The sheet is dismissed only when a screen is launched. After a toast it
                        // stays open so the user can choose again.
                        dialog.dismiss();
                        depIntent = new Intent(activity, DepositAccountCryptoActivity.class);
                        // cardId is set only after the asynchronous card lookup in
                        // UserDataCompleteListener. Before that it holds whatever MainActivity
                        // started with.
                        depIntent.putExtra("cardID", activity.cardId);
                        depIntent.putExtra("userName", activity.fullName);
                        depIntent.putExtra("userEmail", activity.email);
                        depIntent.putExtra("phoneNumber", activity.phoneNumber);
                        activity.startActivity(depIntent);
                    } else {
                        if (activity.depositDestination.equals("card")) {
                            dialog.dismiss();
                            depIntent = new Intent(activity, DepositCardCryptoActivity.class);
                            depIntent.putExtra("cardID", activity.cardId);
                            depIntent.putExtra("userName", activity.fullName);
                            depIntent.putExtra("userEmail", activity.email);
                            depIntent.putExtra("phoneNumber", activity.phoneNumber);
                            activity.startActivity(depIntent);
                        } else {
                            Toast.makeText(activity, "Error", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;

            // Mirrors case 0 with the birr screens; keep both branches in step.
            case 1:
                if (activity.depositDestination.isEmpty()) {
                    Toast.makeText(activity, "Choose where to deposit your funds first", Toast.LENGTH_SHORT).show();
                } else {
                    if (activity.depositDestination.equals("account")) {
                        dialog.dismiss();
                        depIntent = new Intent(activity, DepositAccountBirrActivity.class);
                        depIntent.putExtra("cardID", activity.cardId);
                        depIntent.putExtra("userName", activity.fullName);
                        depIntent.putExtra("userEmail", activity.email);
                        depIntent.putExtra("phoneNumber", activity.phoneNumber);
                        activity.startActivity(depIntent);
                    } else {
                        if (activity.depositDestination.equals("card")) {
                            dialog.dismiss();
                            depIntent = new Intent(activity, DepositCardBirrActivity.class);
                            depIntent.putExtra("cardID", activity.cardId);
                            depIntent.putExtra("userName", activity.fullName);
                            depIntent.putExtra("userEmail", activity.email);
                            depIntent.putExtra("phoneNumber", activity.phoneNumber);
                            activity.startActivity(depIntent);
                        } else {
                            Toast.makeText(activity, "Error", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;

            // The list screen needs no destination, so depositDestination is not checked here.
            default:
                dialog.dismiss();
                depIntent = new Intent(activity, DepositListActivity.class);
                depIntent.putExtra("cardID", activity.cardId);
                depIntent.putExtra("userName", activity.fullName);
                depIntent.putExtra("userEmail", activity.email);
                depIntent.putExtra("phoneNumber", activity.phoneNumber);
                activity.startActivity(depIntent);
                break;
        }
    }
}
