/*
 * Handles clicks on the account balance screen, with one class serving three buttons through the
 * kind passed at construction. Kind 0 reports the earned balance in a toast, and kind 1 hands the
 * user's identity and card fields to the withdraw screen. Every other kind builds the card top-up
 * dialog and connects its parts. The confirm listener fills the fee summary, the submit listener
 * sends the request, the key listener steps back from the summary, and the close icon dismisses
 * the dialog through a dispatcher that holds it.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import app.clicks.ClickDispatcher;

import com.draleno.blacklionbank.AccountBalanceActivity;
import com.draleno.blacklionbank.WithdrawActivity;

public final class AccountBalanceClickListener implements View.OnClickListener {
    /**
     * Picks the branch taken in onClick and never changes, so each button needs its own instance.
     */
    public final int kind;
    /**
     * Supplies balances, user identity and card fields, read when the click happens, so the values
     * reflect the screen's current state.
     */
    public final AccountBalanceActivity activity;

    public AccountBalanceClickListener(AccountBalanceActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    // Kind 0 shows the earned balance, kind 1 opens the withdraw screen, any other kind the card top-up dialog.
    @Override
    public final void onClick(View view) {
        AccountBalanceActivity activity;
        switch(this.kind) {
            case 0:
                activity = this.activity;
                // Only a strictly positive amount is reported, so zero or a negative value shows
                // the no-balance toast. The double is concatenated as it is, so 12.5 reads
                // "$12.5".
                if (activity.accountEarned > 0.0D) {
                    Toast.makeText(activity, "You have earned $" + activity.accountEarned, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, "No Earned Balance", Toast.LENGTH_SHORT).show();
                }
                break;
            case 1:
                activity = this.activity;
                Intent intent = new Intent(activity, WithdrawActivity.class);
                // Each extra is keyed by a string that the withdraw screen must read back with the
                // same key, so renaming one side breaks the hand-off.
                intent.putExtra("user_id", activity.userId);
                intent.putExtra("card_id", activity.cardId);
                intent.putExtra("userEmail", activity.userEmail);
                intent.putExtra("phoneNumber", activity.phoneNumber);
                intent.putExtra("userName", activity.userName);
                activity.startActivity(intent);
                break;
            default:
                activity = this.activity;
                AlertDialog.Builder builder = new AlertDialog.Builder(activity, 2131886853);
                View dialogView = LayoutInflater.from(activity).inflate(2131492949, null);
                AlertController.AlertParams params = builder.P;
                // The inflated layout is set as the custom view on the builder's params before
                // create(), so the dialog built from the builder contains it.
                params.mView = dialogView;
                LinearLayout formLayout = (LinearLayout)dialogView.findViewById(2131296355);
                LinearLayout resultLayout = (LinearLayout)dialogView.findViewById(2131296494);
                LinearLayout secondaryLayout = (LinearLayout)dialogView.findViewById(2131296885);
                LinearLayout tertiaryLayout = (LinearLayout)dialogView.findViewById(2131296997);
                EditText amountInput = (EditText)dialogView.findViewById(2131296633);
                Button confirmButton = (Button)dialogView.findViewById(2131296634);
                ImageView closeIcon = (ImageView)dialogView.findViewById(2131296407);
                TextView balanceAfterView = (TextView)dialogView.findViewById(2131297097);
                TextView cardMaskView = (TextView)dialogView.findViewById(2131297099);
                TextView fixedFeeView = (TextView)dialogView.findViewById(2131297116);
                TextView percentFeeView = (TextView)dialogView.findViewById(2131297123);
                TextView feeAmountView = (TextView)dialogView.findViewById(2131297117);
                TextView totalView = (TextView)dialogView.findViewById(2131297118);
                TextView durationView = (TextView)dialogView.findViewById(2131297114);
                TextView remainingBalanceView = (TextView)dialogView.findViewById(2131297130);
                Button submitButton = (Button)dialogView.findViewById(2131296408);
                TextView firstInfoView = (TextView)dialogView.findViewById(2131297100);
                TextView thirdInfoView = (TextView)dialogView.findViewById(2131297115);
                TextView secondInfoView = (TextView)dialogView.findViewById(2131297098);
                // The dialog is created before the listeners are wired, so the close dispatcher
                // can be given the dialog itself.
                Dialog dialog = builder.create();
                // Pressing back while the summary layout shows returns to the form instead of
                // closing the dialog.
                dialog.setOnKeyListener(new BackKeyListener(resultLayout, formLayout));
                confirmButton.setOnClickListener(new TopupConfirmListener(this, amountInput, fixedFeeView, percentFeeView, feeAmountView, totalView, balanceAfterView, cardMaskView, durationView, remainingBalanceView, resultLayout, formLayout, secondaryLayout, tertiaryLayout));
                // The submit listener receives the same layouts and the close icon, so it can
                // change which parts of this dialog are visible after sending.
                submitButton.setOnClickListener(new CardTopupClickListener(this, resultLayout, secondaryLayout, closeIcon, formLayout, tertiaryLayout, firstInfoView, secondInfoView, thirdInfoView));
                closeIcon.setOnClickListener(new ClickDispatcher(dialog, 1));
                dialog.show();
        }

    }
}
