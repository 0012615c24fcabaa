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

import g.b_2;
import g.e;
import I1.i;

public final class MainMenuClickListener implements View.OnClickListener {

    public final int type;
    public final MainActivity activity;

    public MainMenuClickListener(MainActivity mainActivity, int i) {
        this.type = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.activity.startActivity(new Intent(this.activity, (Class<?>) PendingPaymentActivity.class));
                return;
            case 1:
                MainActivity mainActivity = this.activity;
                if (mainActivity.isFirstLaunch) {
                    mainActivity.isFirstLaunch = false;
                    String replaceAll = String.valueOf(mainActivity.cardNumber).replaceAll("(.{4})", "$1 ");
                    String replaceAll2 = String.valueOf(mainActivity.cvv).replaceAll("(.{4})", "$1 ");
                    mainActivity.cardNumberText.setText(replaceAll);
                    mainActivity.cvvText.setText(replaceAll2);
                    mainActivity.actionButton.setText("$" + mainActivity.pendingMessage);
                    return;
                }
                mainActivity.isFirstLaunch = true;
                String maskCardNumber = MainActivity.maskCardNumber(String.valueOf(mainActivity.cardNumber));
                String replaceAll3 = String.valueOf(mainActivity.cvv).replaceAll("\\d", "*");
                mainActivity.cardNumberText.setText(maskCardNumber);
                mainActivity.cvvText.setText(replaceAll3);
                mainActivity.actionButton.setText("****");
                return;
            case 2:
                MainActivity mainActivity2 = this.activity;
                if (mainActivity2.transactionLabel.getText().equals("Account: Pending")) {
                    Toast.makeText(mainActivity2, "Account is Pending", 0).show();
                    return;
                } else if (mainActivity2.transactionLabel.getText().equals("Account: Closed")) {
                    Toast.makeText(mainActivity2, "Account is Closed", 0).show();
                    return;
                } else if (mainActivity2.transactionLabel.getText().equals("Account: Active")) {
                    i freezeBuilder = new i(mainActivity2);
                    b_2 freezeParams = (b_2) freezeBuilder.c;
                    freezeParams.d = "Confirm Freeze";
                    freezeParams.f = "Are you sure you want to freeze your card?";
                    CardToggleDialogListener cardToggleDialogListener = new CardToggleDialogListener(this, 0);
                    freezeParams.g = "Freeze";
                    freezeParams.h = cardToggleDialogListener;
                    freezeParams.i = "Cancel";
                    e freezeDialog = freezeBuilder.d();
                    freezeDialog.show();
                    mainActivity2.helperCallback = freezeDialog;
                    return;
                } else {
                    Toast.makeText(mainActivity2, "Error", 0).show();
                    return;
                }
            case 3:
                MainActivity mainActivity3 = this.activity;
                if (mainActivity3.transactionLabel.getText().equals("Account: Pending")) {
                    Toast.makeText(mainActivity3, "Account is Pending", 0).show();
                    return;
                } else if (mainActivity3.transactionLabel.getText().equals("Account: Closed")) {
                    Toast.makeText(mainActivity3, "Account is Closed", 0).show();
                    return;
                } else if (mainActivity3.transactionLabel.getText().equals("Account: Active")) {
                    i unfreezeBuilder = new i(mainActivity3);
                    b_2 unfreezeParams = (b_2) unfreezeBuilder.c;
                    unfreezeParams.d = "Confirm Unfreeze";
                    unfreezeParams.f = "Are you sure you want to unfreeze your card?";
                    CardToggleDialogListener cardToggleDialogListener2 = new CardToggleDialogListener(this, 1);
                    unfreezeParams.g = "Unfreeze";
                    unfreezeParams.h = cardToggleDialogListener2;
                    unfreezeParams.i = "Cancel";
                    e unfreezeDialog = unfreezeBuilder.d();
                    unfreezeDialog.show();
                    mainActivity3.helperCallback = unfreezeDialog;
                    return;
                } else {
                    Toast.makeText(mainActivity3, "Error", 0).show();
                    return;
                }
            case 4:
                MainActivity mainActivity4 = this.activity;
                if (mainActivity4.transactionLabel.getText().equals("Account: Pending")) {
                    Toast.makeText(mainActivity4, "Account is Pending", 0).show();
                    return;
                } else if (mainActivity4.transactionLabel.getText().equals("Account: Closed")) {
                    Toast.makeText(mainActivity4, "Account is Closed", 0).show();
                    return;
                } else if (mainActivity4.transactionLabel.getText().equals("Account: Active")) {
                    Intent intent = new Intent(mainActivity4, (Class<?>) TransferMoneyActivity.class);
                    intent.putExtra("username", mainActivity4.cardToken);
                    intent.putExtra("email", mainActivity4.cardLabel);
                    intent.putExtra("profile_image", mainActivity4.profileImageUrl);
                    mainActivity4.startActivity(intent);
                    return;
                } else {
                    Toast.makeText(mainActivity4, "Error", 0).show();
                    return;
                }
            case 5:
                MainActivity mainActivity5 = this.activity;
                if (mainActivity5.transactionLabel.getText().equals("Account: Pending")) {
                    Toast.makeText(mainActivity5, "Account is Pending", 0).show();
                    return;
                } else if (mainActivity5.transactionLabel.getText().equals("Account: Closed")) {
                    Toast.makeText(mainActivity5, "Account is Closed", 0).show();
                    return;
                } else if (mainActivity5.transactionLabel.getText().equals("Account: Active")) {
                    View sheetView = LayoutInflater.from(mainActivity5).inflate(2131492946, (ViewGroup) null);
                    mainActivity5.cardExtra = "";
                    j3.e sheet = new j3.e(mainActivity5);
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
                    Toast.makeText(mainActivity5, "Error", 0).show();
                    return;
                }
            case 6:
                MainActivity mainActivity6 = this.activity;
                if (mainActivity6.transactionLabel.getText().equals("Account: Pending")) {
                    Toast.makeText(mainActivity6, "Account is Pending", 0).show();
                    return;
                } else if (mainActivity6.transactionLabel.getText().equals("Account: Closed")) {
                    Toast.makeText(mainActivity6, "Account is Closed", 0).show();
                    return;
                } else if (mainActivity6.transactionLabel.getText().equals("Account: Active")) {
                    Intent intent2 = new Intent(mainActivity6, (Class<?>) AccountBalanceActivity.class);
                    intent2.putExtra("user_id", mainActivity6.userId);
                    intent2.putExtra("card_balance", mainActivity6.pendingMessage);
                    intent2.putExtra("userEmail", mainActivity6.cardLabel);
                    intent2.putExtra("phoneNumber", mainActivity6.cardRef);
                    intent2.putExtra("userName", mainActivity6.cardToken);
                    intent2.putExtra("card_id", mainActivity6.cardId);
                    intent2.putExtra("card_number", mainActivity6.cardNumber);
                    intent2.putExtra("card_type", mainActivity6.cardType);
                    mainActivity6.startActivity(intent2);
                    return;
                } else {
                    Toast.makeText(mainActivity6, "Error", 0).show();
                    return;
                }
            case 7:
                this.activity.startActivity(new Intent(this.activity, (Class<?>) ProfileActivity.class));
                return;
            case 8:
                this.activity.startActivity(new Intent(this.activity, (Class<?>) SettingsActivity.class));
                return;
            case 9:
                MainActivity mainActivity7 = this.activity;
                if (mainActivity7.transactionLabel.getText().equals("Account: Pending")) {
                    Toast.makeText(mainActivity7, "Account is Pending", 0).show();
                    return;
                } else if (mainActivity7.transactionLabel.getText().equals("Account: Closed")) {
                    Toast.makeText(mainActivity7, "Account is Closed", 0).show();
                    return;
                } else if (mainActivity7.transactionLabel.getText().equals("Account: Active")) {
                    Intent intent3 = new Intent(mainActivity7, (Class<?>) AccountBalanceActivity.class);
                    intent3.putExtra("user_id", mainActivity7.userId);
                    intent3.putExtra("card_balance", mainActivity7.pendingMessage);
                    intent3.putExtra("userEmail", mainActivity7.cardLabel);
                    intent3.putExtra("phoneNumber", mainActivity7.cardRef);
                    intent3.putExtra("userName", mainActivity7.cardToken);
                    intent3.putExtra("card_id", mainActivity7.cardId);
                    intent3.putExtra("card_number", mainActivity7.cardNumber);
                    intent3.putExtra("card_type", mainActivity7.cardType);
                    mainActivity7.startActivity(intent3);
                    return;
                } else {
                    Toast.makeText(mainActivity7, "Error", 0).show();
                    return;
                }
            default:
                MainActivity mainActivity8 = this.activity;
                if (mainActivity8.transactionLabel.getText().equals("Account: Pending")) {
                    Toast.makeText(mainActivity8, "Account is Pending", 0).show();
                    return;
                } else if (mainActivity8.transactionLabel.getText().equals("Account: Closed")) {
                    Toast.makeText(mainActivity8, "Account is Closed", 0).show();
                    return;
                } else if (mainActivity8.transactionLabel.getText().equals("Account: Active")) {
                    Intent intent4 = new Intent(mainActivity8, (Class<?>) TransactionsActivity.class);
                    intent4.putExtra("transaction_url", mainActivity8.cardStatusUrl);
                    intent4.putExtra("key", mainActivity8.publicKey);
                    intent4.putExtra("card_id", mainActivity8.cardId);
                    intent4.putExtra("card_number", mainActivity8.cardNumber);
                    intent4.putExtra("card_holder_name", mainActivity8.holderNameText.getText().toString());
                    intent4.putExtra("card_type", mainActivity8.cardType);
                    intent4.putExtra("userEmail", mainActivity8.cardLabel);
                    mainActivity8.startActivity(intent4);
                    return;
                } else {
                    Toast.makeText(mainActivity8, "Error", 0).show();
                    return;
                }
        }
    }
}
