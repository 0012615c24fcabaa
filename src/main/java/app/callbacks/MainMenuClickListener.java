/*
 * Dispatches taps on the main screen by the integer given at construction, reading and writing
 * state held on the shared MainActivity. Types 0, 7 and 8 open a screen directly, and type 1
 * toggles masking of the card details. Every other type first checks the account status text and
 * proceeds only when it reads exactly "Account: Active". The actions are a freeze or unfreeze
 * confirmation dialog, the transfer screen, a deposit bottom sheet, the balance screen or the
 * transactions screen. "Pending" and "Closed" each get their own toast, and any other text gets
 * "Error".
 */
package app.callbacks;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.draleno.blacklionbank.AccountBalanceActivity;
import com.draleno.blacklionbank.MainActivity;
import com.draleno.blacklionbank.PendingPaymentActivity;
import com.draleno.blacklionbank.ProfileActivity;
import com.draleno.blacklionbank.SettingsActivity;
import com.draleno.blacklionbank.TransactionsActivity;
import com.draleno.blacklionbank.TransferMoneyActivity;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class MainMenuClickListener implements View.OnClickListener {

    /**
     * Action code: 0 is pending payments, 1 the mask toggle, 2 freeze, 3 unfreeze, 4 transfer, 5
     * the deposit sheet, 6 and 9 the balance screen, 7 profile and 8 settings. Any other value
     * opens transactions.
     */
    public final int type;
    public final MainActivity activity;

    public MainMenuClickListener(MainActivity mainActivity, int type) {
        this.type = type;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // Opens without any account status check, as do the profile and settings cases.
                this.activity.startActivity(new Intent(this.activity, PendingPaymentActivity.class));
                return;
            case 1:
                // Both branches flip the single flag isCardMasked, so consecutive taps alternate
                // between revealing and masking the number, CVV and balance.
                if (activity.isCardMasked) {
                    activity.isCardMasked = false;
                    // The regex appends a space after every full group of four characters, so
                    // "1234567812345678" becomes "1234 5678 1234 5678 " with a trailing space. A
                    // three-digit CVV has no full group and is shown unchanged.
                    String spacedCardNumber = String.valueOf(activity.cardNumber).replaceAll("(.{4})", "$1 ");
                    String spacedCvv = String.valueOf(activity.cvv).replaceAll("(.{4})", "$1 ");
                    activity.cardNumberText.setText(spacedCardNumber);
                    activity.cvvText.setText(spacedCvv);
                    // The balance is concatenated directly, so a value of 50.0 shows as "$50.0".
                    activity.cardBalanceText.setText("$" + activity.cardBalance);
                    return;
                }
                activity.isCardMasked = true;
                // The card number is masked by MainActivity.maskCardNumber, while the CVV is
                // masked inline below.
                String maskedCardNumber = MainActivity.maskCardNumber(String.valueOf(activity.cardNumber));
                // Every digit becomes an asterisk, so a CVV of 123 shows as "***".
                String maskedCvv = String.valueOf(activity.cvv).replaceAll("\\d", "*");
                activity.cardNumberText.setText(maskedCardNumber);
                activity.cvvText.setText(maskedCvv);
                // The balance is hidden behind a fixed four-asterisk string, whatever its length.
                activity.cardBalanceText.setText("****");
                return;
            case 2:
                // The comparison is exact and case-sensitive. Any status wording other than these
                // three literals falls through to the "Error" toast, and the same three-way check
                // guards cases 3, 4, 5, 6, 9 and the default.
                if (activity.accountStatusText.getText().equals("Account: Pending")) {
                    Toast.makeText(activity, "Account is Pending", Toast.LENGTH_SHORT).show();
                    return;
                } else if (activity.accountStatusText.getText().equals("Account: Closed")) {
                    Toast.makeText(activity, "Account is Closed", Toast.LENGTH_SHORT).show();
                    return;
                } else if (activity.accountStatusText.getText().equals("Account: Active")) {
                    AlertDialog.Builder freezeBuilder = new AlertDialog.Builder(activity);
                    // The dialog is configured by writing straight into the builder's AlertParams
                    // object P instead of calling setter methods.
                    AlertController.AlertParams freezeParams = freezeBuilder.P;
                    freezeParams.mTitle = "Confirm Freeze";
                    freezeParams.mMessage = "Are you sure you want to freeze your card?";
                    // Passing this lets the dialog listener reach the activity through this
                    // object's activity field when Freeze is pressed.
                    CardToggleDialogListener freezeListener = new CardToggleDialogListener(this, 0);
                    freezeParams.mPositiveButtonText = "Freeze";
                    freezeParams.mPositiveButtonListener = freezeListener;
                    // No negative listener is set, so Cancel only dismisses the dialog.
                    freezeParams.mNegativeButtonText = "Cancel";
                    AlertDialog freezeDialog = freezeBuilder.create();
                    freezeDialog.show();
                    // The dialog is kept on the activity in cardActionDialog after it is shown.
                    activity.cardActionDialog = freezeDialog;
                    return;
                } else {
                    Toast.makeText(activity, "Error", Toast.LENGTH_SHORT).show();
                    return;
                }
            case 3:
                if (activity.accountStatusText.getText().equals("Account: Pending")) {
                    Toast.makeText(activity, "Account is Pending", Toast.LENGTH_SHORT).show();
                    return;
                } else if (activity.accountStatusText.getText().equals("Account: Closed")) {
                    Toast.makeText(activity, "Account is Closed", Toast.LENGTH_SHORT).show();
                    return;
                } else if (activity.accountStatusText.getText().equals("Account: Active")) {
                    AlertDialog.Builder unfreezeBuilder = new AlertDialog.Builder(activity);
                    AlertController.AlertParams unfreezeParams = unfreezeBuilder.P;
                    unfreezeParams.mTitle = "Confirm Unfreeze";
                    unfreezeParams.mMessage = "Are you sure you want to unfreeze your card?";
                    // Type 1 makes the dialog listener call unfreezeCard instead of freezeCard.
                    CardToggleDialogListener unfreezeListener = new CardToggleDialogListener(this, 1);
                    unfreezeParams.mPositiveButtonText = "Unfreeze";
                    unfreezeParams.mPositiveButtonListener = unfreezeListener;
                    unfreezeParams.mNegativeButtonText = "Cancel";
                    AlertDialog unfreezeDialog = unfreezeBuilder.create();
                    unfreezeDialog.show();
                    activity.cardActionDialog = unfreezeDialog;
                    return;
                } else {
                    Toast.makeText(activity, "Error", Toast.LENGTH_SHORT).show();
                    return;
                }
            case 4:
                if (activity.accountStatusText.getText().equals("Account: Pending")) {
                    Toast.makeText(activity, "Account is Pending", Toast.LENGTH_SHORT).show();
                    return;
                } else if (activity.accountStatusText.getText().equals("Account: Closed")) {
                    Toast.makeText(activity, "Account is Closed", Toast.LENGTH_SHORT).show();
                    return;
                } else if (activity.accountStatusText.getText().equals("Account: Active")) {
                    Intent intent = new Intent(activity, TransferMoneyActivity.class);
                    // The transfer screen receives the full name under the key "username", along
                    // with the email and the profile image URL.
                    intent.putExtra("username", activity.fullName);
                    intent.putExtra("email", activity.email);
                    intent.putExtra("profile_image", activity.profileImageUrl);
                    activity.startActivity(intent);
                    return;
                } else {
                    Toast.makeText(activity, "Error", Toast.LENGTH_SHORT).show();
                    return;
                }
            case 5:
                if (activity.accountStatusText.getText().equals("Account: Pending")) {
                    Toast.makeText(activity, "Account is Pending", Toast.LENGTH_SHORT).show();
                    return;
                } else if (activity.accountStatusText.getText().equals("Account: Closed")) {
                    Toast.makeText(activity, "Account is Closed", Toast.LENGTH_SHORT).show();
                    return;
                } else if (activity.accountStatusText.getText().equals("Account: Active")) {
                    // The layout and view ids here are numeric resource ids used as they are.
                    View sheetView = LayoutInflater.from(activity).inflate(2131492946, (ViewGroup) null);
                    // The deposit destination is cleared each time the sheet opens, before any
                    // option in it can be tapped.
                    activity.depositDestination = "";
                    BottomSheetDialog sheet = new BottomSheetDialog(activity);
                    sheet.setContentView(sheetView);
                    sheet.show();
                    LinearLayout accountTypeOne = (LinearLayout) sheetView.findViewById(2131296540);
                    LinearLayout accountTypeTwo = (LinearLayout) sheetView.findViewById(2131296541);
                    LinearLayout depositOptionOne = (LinearLayout) sheetView.findViewById(2131296859);
                    LinearLayout depositOptionTwo = (LinearLayout) sheetView.findViewById(2131296858);
                    View depositOptionThree = sheetView.findViewById(2131296423);
                    LinearLayout accountTypeExtra = (LinearLayout) sheetView.findViewById(2131296860);
                    // Both account-type rows get the same three views and differ only in the final
                    // integer: 1 for the first row and 0 for the second.
                    accountTypeOne.setOnClickListener(new AccountTypeClickListener(activity, accountTypeTwo, accountTypeOne, accountTypeExtra, 1));
                    accountTypeTwo.setOnClickListener(new AccountTypeClickListener(activity, accountTypeTwo, accountTypeOne, accountTypeExtra, 0));
                    // The three deposit options share the same sheet and are told apart only by
                    // the codes 0, 1 and 2.
                    depositOptionOne.setOnClickListener(new DepositOptionClickListener(activity, sheet, 0));
                    depositOptionTwo.setOnClickListener(new DepositOptionClickListener(activity, sheet, 1));
                    depositOptionThree.setOnClickListener(new DepositOptionClickListener(activity, sheet, 2));
                    return;
                } else {
                    Toast.makeText(activity, "Error", Toast.LENGTH_SHORT).show();
                    return;
                }
            case 6:
                if (activity.accountStatusText.getText().equals("Account: Pending")) {
                    Toast.makeText(activity, "Account is Pending", Toast.LENGTH_SHORT).show();
                    return;
                } else if (activity.accountStatusText.getText().equals("Account: Closed")) {
                    Toast.makeText(activity, "Account is Closed", Toast.LENGTH_SHORT).show();
                    return;
                } else if (activity.accountStatusText.getText().equals("Account: Active")) {
                    // Cases 6 and 9 build the same intent with the same eight extras, so both taps
                    // open the balance screen with identical data.
                    Intent accountBalanceIntent = new Intent(activity, AccountBalanceActivity.class);
                    accountBalanceIntent.putExtra("user_id", activity.userId);
                    accountBalanceIntent.putExtra("card_balance", activity.cardBalance);
                    accountBalanceIntent.putExtra("userEmail", activity.email);
                    accountBalanceIntent.putExtra("phoneNumber", activity.phoneNumber);
                    accountBalanceIntent.putExtra("userName", activity.fullName);
                    accountBalanceIntent.putExtra("card_id", activity.cardId);
                    accountBalanceIntent.putExtra("card_number", activity.cardNumber);
                    accountBalanceIntent.putExtra("card_type", activity.cardType);
                    activity.startActivity(accountBalanceIntent);
                    return;
                } else {
                    Toast.makeText(activity, "Error", Toast.LENGTH_SHORT).show();
                    return;
                }
            case 7:
                this.activity.startActivity(new Intent(this.activity, ProfileActivity.class));
                return;
            case 8:
                this.activity.startActivity(new Intent(this.activity, SettingsActivity.class));
                return;
            case 9:
                if (activity.accountStatusText.getText().equals("Account: Pending")) {
                    Toast.makeText(activity, "Account is Pending", Toast.LENGTH_SHORT).show();
                    return;
                } else if (activity.accountStatusText.getText().equals("Account: Closed")) {
                    Toast.makeText(activity, "Account is Closed", Toast.LENGTH_SHORT).show();
                    return;
                } else if (activity.accountStatusText.getText().equals("Account: Active")) {
                    Intent balanceIntent = new Intent(activity, AccountBalanceActivity.class);
                    balanceIntent.putExtra("user_id", activity.userId);
                    balanceIntent.putExtra("card_balance", activity.cardBalance);
                    balanceIntent.putExtra("userEmail", activity.email);
                    balanceIntent.putExtra("phoneNumber", activity.phoneNumber);
                    balanceIntent.putExtra("userName", activity.fullName);
                    balanceIntent.putExtra("card_id", activity.cardId);
                    balanceIntent.putExtra("card_number", activity.cardNumber);
                    balanceIntent.putExtra("card_type", activity.cardType);
                    activity.startActivity(balanceIntent);
                    return;
                } else {
                    Toast.makeText(activity, "Error", Toast.LENGTH_SHORT).show();
                    return;
                }
            default:
                if (activity.accountStatusText.getText().equals("Account: Pending")) {
                    Toast.makeText(activity, "Account is Pending", Toast.LENGTH_SHORT).show();
                    return;
                } else if (activity.accountStatusText.getText().equals("Account: Closed")) {
                    Toast.makeText(activity, "Account is Closed", Toast.LENGTH_SHORT).show();
                    return;
                } else if (activity.accountStatusText.getText().equals("Account: Active")) {
                    Intent transactionsIntent = new Intent(activity, TransactionsActivity.class);
                    // The card status URL is sent under "transaction_url" and the public key under
                    // "key".
                    transactionsIntent.putExtra("transaction_url", activity.cardStatusUrl);
                    transactionsIntent.putExtra("key", activity.publicKey);
                    transactionsIntent.putExtra("card_id", activity.cardId);
                    transactionsIntent.putExtra("card_number", activity.cardNumber);
                    // The holder name is taken from the text currently displayed rather than from
                    // a stored field.
                    transactionsIntent.putExtra("card_holder_name", activity.holderNameText.getText().toString());
                    transactionsIntent.putExtra("card_type", activity.cardType);
                    transactionsIntent.putExtra("userEmail", activity.email);
                    activity.startActivity(transactionsIntent);
                    return;
                } else {
                    Toast.makeText(activity, "Error", Toast.LENGTH_SHORT).show();
                    return;
                }
        }
    }
}
