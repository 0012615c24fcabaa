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
                this.activity.startActivity(new Intent(this.activity, PendingPaymentActivity.class));
                return;
            case 1:
                MainActivity mainActivity = this.activity;
                if (mainActivity.isCardMasked) {
                    mainActivity.isCardMasked = false;
                    String spacedCardNumber = String.valueOf(mainActivity.cardNumber).replaceAll("(.{4})", "$1 ");
                    String spacedCvv = String.valueOf(mainActivity.cvv).replaceAll("(.{4})", "$1 ");
                    mainActivity.cardNumberText.setText(spacedCardNumber);
                    mainActivity.cvvText.setText(spacedCvv);
                    mainActivity.cardBalanceText.setText("$" + mainActivity.cardBalance);
                    return;
                }
                mainActivity.isCardMasked = true;
                String maskedCardNumber = MainActivity.maskCardNumber(String.valueOf(mainActivity.cardNumber));
                String maskedCvv = String.valueOf(mainActivity.cvv).replaceAll("\\d", "*");
                mainActivity.cardNumberText.setText(maskedCardNumber);
                mainActivity.cvvText.setText(maskedCvv);
                mainActivity.cardBalanceText.setText("****");
                return;
            case 2:
                MainActivity mainActivity2 = this.activity;
                if (mainActivity2.transactionLabel.getText().equals("Account: Pending")) {
                    Toast.makeText(mainActivity2, "Account is Pending", Toast.LENGTH_SHORT).show();
                    return;
                } else if (mainActivity2.transactionLabel.getText().equals("Account: Closed")) {
                    Toast.makeText(mainActivity2, "Account is Closed", Toast.LENGTH_SHORT).show();
                    return;
                } else if (mainActivity2.transactionLabel.getText().equals("Account: Active")) {
                    AlertDialog.Builder freezeBuilder = new AlertDialog.Builder(mainActivity2);
                    AlertController.AlertParams freezeParams = freezeBuilder.P;
                    freezeParams.mTitle = "Confirm Freeze";
                    freezeParams.mMessage = "Are you sure you want to freeze your card?";
                    CardToggleDialogListener freezeListener = new CardToggleDialogListener(this, 0);
                    freezeParams.mPositiveButtonText = "Freeze";
                    freezeParams.mPositiveButtonListener = freezeListener;
                    freezeParams.mNegativeButtonText = "Cancel";
                    AlertDialog freezeDialog = freezeBuilder.create();
                    freezeDialog.show();
                    mainActivity2.cardActionDialog = freezeDialog;
                    return;
                } else {
                    Toast.makeText(mainActivity2, "Error", Toast.LENGTH_SHORT).show();
                    return;
                }
            case 3:
                MainActivity mainActivity3 = this.activity;
                if (mainActivity3.transactionLabel.getText().equals("Account: Pending")) {
                    Toast.makeText(mainActivity3, "Account is Pending", Toast.LENGTH_SHORT).show();
                    return;
                } else if (mainActivity3.transactionLabel.getText().equals("Account: Closed")) {
                    Toast.makeText(mainActivity3, "Account is Closed", Toast.LENGTH_SHORT).show();
                    return;
                } else if (mainActivity3.transactionLabel.getText().equals("Account: Active")) {
                    AlertDialog.Builder unfreezeBuilder = new AlertDialog.Builder(mainActivity3);
                    AlertController.AlertParams unfreezeParams = unfreezeBuilder.P;
                    unfreezeParams.mTitle = "Confirm Unfreeze";
                    unfreezeParams.mMessage = "Are you sure you want to unfreeze your card?";
                    CardToggleDialogListener unfreezeListener = new CardToggleDialogListener(this, 1);
                    unfreezeParams.mPositiveButtonText = "Unfreeze";
                    unfreezeParams.mPositiveButtonListener = unfreezeListener;
                    unfreezeParams.mNegativeButtonText = "Cancel";
                    AlertDialog unfreezeDialog = unfreezeBuilder.create();
                    unfreezeDialog.show();
                    mainActivity3.cardActionDialog = unfreezeDialog;
                    return;
                } else {
                    Toast.makeText(mainActivity3, "Error", Toast.LENGTH_SHORT).show();
                    return;
                }
            case 4:
                MainActivity mainActivity4 = this.activity;
                if (mainActivity4.transactionLabel.getText().equals("Account: Pending")) {
                    Toast.makeText(mainActivity4, "Account is Pending", Toast.LENGTH_SHORT).show();
                    return;
                } else if (mainActivity4.transactionLabel.getText().equals("Account: Closed")) {
                    Toast.makeText(mainActivity4, "Account is Closed", Toast.LENGTH_SHORT).show();
                    return;
                } else if (mainActivity4.transactionLabel.getText().equals("Account: Active")) {
                    Intent intent = new Intent(mainActivity4, TransferMoneyActivity.class);
                    intent.putExtra("username", mainActivity4.fullName);
                    intent.putExtra("email", mainActivity4.email);
                    intent.putExtra("profile_image", mainActivity4.profileImageUrl);
                    mainActivity4.startActivity(intent);
                    return;
                } else {
                    Toast.makeText(mainActivity4, "Error", Toast.LENGTH_SHORT).show();
                    return;
                }
            case 5:
                MainActivity mainActivity5 = this.activity;
                if (mainActivity5.transactionLabel.getText().equals("Account: Pending")) {
                    Toast.makeText(mainActivity5, "Account is Pending", Toast.LENGTH_SHORT).show();
                    return;
                } else if (mainActivity5.transactionLabel.getText().equals("Account: Closed")) {
                    Toast.makeText(mainActivity5, "Account is Closed", Toast.LENGTH_SHORT).show();
                    return;
                } else if (mainActivity5.transactionLabel.getText().equals("Account: Active")) {
                    View sheetView = LayoutInflater.from(mainActivity5).inflate(2131492946, (ViewGroup) null);
                    mainActivity5.depositDestination = "";
                    BottomSheetDialog sheet = new BottomSheetDialog(mainActivity5);
                    sheet.setContentView(sheetView);
                    sheet.show();
                    LinearLayout accountTypeOne = (LinearLayout) sheetView.findViewById(2131296540);
                    LinearLayout accountTypeTwo = (LinearLayout) sheetView.findViewById(2131296541);
                    LinearLayout depositOptionOne = (LinearLayout) sheetView.findViewById(2131296859);
                    LinearLayout depositOptionTwo = (LinearLayout) sheetView.findViewById(2131296858);
                    View depositOptionThree = sheetView.findViewById(2131296423);
                    LinearLayout accountTypeExtra = (LinearLayout) sheetView.findViewById(2131296860);
                    accountTypeOne.setOnClickListener(new AccountTypeClickListener(mainActivity5, accountTypeTwo, accountTypeOne, accountTypeExtra, 1));
                    accountTypeTwo.setOnClickListener(new AccountTypeClickListener(mainActivity5, accountTypeTwo, accountTypeOne, accountTypeExtra, 0));
                    depositOptionOne.setOnClickListener(new DepositOptionClickListener(mainActivity5, sheet, 0));
                    depositOptionTwo.setOnClickListener(new DepositOptionClickListener(mainActivity5, sheet, 1));
                    depositOptionThree.setOnClickListener(new DepositOptionClickListener(mainActivity5, sheet, 2));
                    return;
                } else {
                    Toast.makeText(mainActivity5, "Error", Toast.LENGTH_SHORT).show();
                    return;
                }
            case 6:
                MainActivity mainActivity6 = this.activity;
                if (mainActivity6.transactionLabel.getText().equals("Account: Pending")) {
                    Toast.makeText(mainActivity6, "Account is Pending", Toast.LENGTH_SHORT).show();
                    return;
                } else if (mainActivity6.transactionLabel.getText().equals("Account: Closed")) {
                    Toast.makeText(mainActivity6, "Account is Closed", Toast.LENGTH_SHORT).show();
                    return;
                } else if (mainActivity6.transactionLabel.getText().equals("Account: Active")) {
                    Intent accountBalanceIntent = new Intent(mainActivity6, AccountBalanceActivity.class);
                    accountBalanceIntent.putExtra("user_id", mainActivity6.userId);
                    accountBalanceIntent.putExtra("card_balance", mainActivity6.cardBalance);
                    accountBalanceIntent.putExtra("userEmail", mainActivity6.email);
                    accountBalanceIntent.putExtra("phoneNumber", mainActivity6.phoneNumber);
                    accountBalanceIntent.putExtra("userName", mainActivity6.fullName);
                    accountBalanceIntent.putExtra("card_id", mainActivity6.cardId);
                    accountBalanceIntent.putExtra("card_number", mainActivity6.cardNumber);
                    accountBalanceIntent.putExtra("card_type", mainActivity6.cardType);
                    mainActivity6.startActivity(accountBalanceIntent);
                    return;
                } else {
                    Toast.makeText(mainActivity6, "Error", Toast.LENGTH_SHORT).show();
                    return;
                }
            case 7:
                this.activity.startActivity(new Intent(this.activity, ProfileActivity.class));
                return;
            case 8:
                this.activity.startActivity(new Intent(this.activity, SettingsActivity.class));
                return;
            case 9:
                MainActivity mainActivity7 = this.activity;
                if (mainActivity7.transactionLabel.getText().equals("Account: Pending")) {
                    Toast.makeText(mainActivity7, "Account is Pending", Toast.LENGTH_SHORT).show();
                    return;
                } else if (mainActivity7.transactionLabel.getText().equals("Account: Closed")) {
                    Toast.makeText(mainActivity7, "Account is Closed", Toast.LENGTH_SHORT).show();
                    return;
                } else if (mainActivity7.transactionLabel.getText().equals("Account: Active")) {
                    Intent balanceIntent = new Intent(mainActivity7, AccountBalanceActivity.class);
                    balanceIntent.putExtra("user_id", mainActivity7.userId);
                    balanceIntent.putExtra("card_balance", mainActivity7.cardBalance);
                    balanceIntent.putExtra("userEmail", mainActivity7.email);
                    balanceIntent.putExtra("phoneNumber", mainActivity7.phoneNumber);
                    balanceIntent.putExtra("userName", mainActivity7.fullName);
                    balanceIntent.putExtra("card_id", mainActivity7.cardId);
                    balanceIntent.putExtra("card_number", mainActivity7.cardNumber);
                    balanceIntent.putExtra("card_type", mainActivity7.cardType);
                    mainActivity7.startActivity(balanceIntent);
                    return;
                } else {
                    Toast.makeText(mainActivity7, "Error", Toast.LENGTH_SHORT).show();
                    return;
                }
            default:
                MainActivity mainActivity8 = this.activity;
                if (mainActivity8.transactionLabel.getText().equals("Account: Pending")) {
                    Toast.makeText(mainActivity8, "Account is Pending", Toast.LENGTH_SHORT).show();
                    return;
                } else if (mainActivity8.transactionLabel.getText().equals("Account: Closed")) {
                    Toast.makeText(mainActivity8, "Account is Closed", Toast.LENGTH_SHORT).show();
                    return;
                } else if (mainActivity8.transactionLabel.getText().equals("Account: Active")) {
                    Intent transactionsIntent = new Intent(mainActivity8, TransactionsActivity.class);
                    transactionsIntent.putExtra("transaction_url", mainActivity8.cardStatusUrl);
                    transactionsIntent.putExtra("key", mainActivity8.publicKey);
                    transactionsIntent.putExtra("card_id", mainActivity8.cardId);
                    transactionsIntent.putExtra("card_number", mainActivity8.cardNumber);
                    transactionsIntent.putExtra("card_holder_name", mainActivity8.holderNameText.getText().toString());
                    transactionsIntent.putExtra("card_type", mainActivity8.cardType);
                    transactionsIntent.putExtra("userEmail", mainActivity8.email);
                    mainActivity8.startActivity(transactionsIntent);
                    return;
                } else {
                    Toast.makeText(mainActivity8, "Error", Toast.LENGTH_SHORT).show();
                    return;
                }
        }
    }
}
