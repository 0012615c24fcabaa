/*
 * Success listener for the withdraw screen's Firestore document reads. Kind 0 loads the withdraw
 * settings (duration, limits, percentage), shows the duration in the title, and then queries the
 * banks whose currency is Birr. Any other kind reads an "average" price, shows it in ETB, enables
 * amount entry and converts the account balance at that price. Settings failures show an
 * unavailable state with a retry Snackbar, while price failures go to the screen's shared
 * fetch-error handler.
 */
package app.callbacks;

import android.view.View;
import com.google.firebase.firestore.FieldPath;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.Source;
import com.google.android.material.snackbar.Snackbar;

import com.google.android.gms.tasks.OnSuccessListener;
import com.draleno.blacklionbank.WithdrawActivity;

public final class WithdrawDataListener implements OnSuccessListener {
    /**
     * 0 means the settings document and any other value means the price document, so each read
     * needs its own instance.
     */
    public final int kind;
    public final WithdrawActivity activity;

    public WithdrawDataListener(WithdrawActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    // Kind 0 reads the withdraw settings, any other kind the average exchange price.
    @Override
    public final void onSuccess(Object result) {
        Object average;
        Snackbar bar;
        boolean exists;
        DocumentSnapshot document;
        WithdrawActivity activity;
        switch(this.kind) {
            case 0:
                document = (DocumentSnapshot)result;
                exists = document.exists();
                activity = this.activity;
                if (exists) {
                    activity.withdrawDuration = document.getString("withdrawDuration");
                    activity.maxWithdraw = document.getDouble("maxWithdraw");
                    activity.minWithdraw = document.getDouble("minWithdraw");

                    try {
                        // A missing "withdrawPercentage" makes parseDouble throw
                        // NullPointerException, and non-numeric text throws NumberFormatException,
                        // so both go to the catch below.
                        activity.withdrawPercentage = Double.parseDouble(document.getString("withdrawPercentage"));
                        // The duration is in minutes. Above 60 it shows as whole hours through
                        // integer division, so 150 reads "2 Hours", while 60 itself reads "60
                        // Minutes".
                        if (Integer.parseInt(activity.withdrawDuration) > 60) {
                            activity.titleText.setText(Integer.parseInt(activity.withdrawDuration) / 60 + " Hours");
                        } else {
                            activity.titleText.setText(activity.withdrawDuration + " Minutes");
                        }

                        // The bank list is requested only after the settings parse, and
                        // Source.SERVER makes it skip the local cache. Success and failure are
                        // handled by BankListSuccessListener kind 1 and WithdrawFailureHandler
                        // kind 2.
                        activity.firestore.collection("banks").whereEqualTo("currency", "Birr").get(Source.SERVER).addOnSuccessListener(new BankListSuccessListener(activity, 1)).addOnFailureListener(new WithdrawFailureHandler(activity, 2));
                        activity.loadingIndicator.setVisibility(View.INVISIBLE);
                    } catch (NumberFormatException | NullPointerException e) {
                        e.getMessage();
                        activity.titleText.setText("Withdraw Unavailable");
                        activity.loadingIndicator.setVisibility(View.INVISIBLE);
                        // 60000 is a custom Snackbar duration in milliseconds, so retry stays
                        // offered for a minute.
                        bar = Snackbar.make(activity.rootView, "Withdraw Unavailable", 60000);
                        // Retry kind 0 follows a parse failure, and kind 1 below follows a missing
                        // settings document.
                        bar.setAction("Retry", new WithdrawRetryClickListener(this, 0));
                        bar.show();
                    }
                } else {
                    activity.titleText.setText("Withdraw Unavailable");
                    activity.loadingIndicator.setVisibility(View.INVISIBLE);
                    bar = Snackbar.make(activity.rootView, "Failed to check withdraw data", 60000);
                    bar.setAction("Retry", new WithdrawRetryClickListener(this, 1));
                    bar.show();
                }
                break;
            default:
                document = (DocumentSnapshot)result;
                exists = document.exists();
                activity = this.activity;
                if (exists) {
                    average = document.get(FieldPath.of("average"));
                    if (average != null) {
                        // String.valueOf turns whatever type Firestore stored into text, so a
                        // number 120.5 becomes "120.5", which is parsed back below.
                        activity.p2pPrice = String.valueOf(average);
                        String priceText = activity.p2pPrice + " ETB";
                        activity.priceErrorText.setText(priceText);
                        // Amount entry is enabled only after a price has been found.
                        activity.amountInput.setEnabled(true);
                        activity.loadingIndicator.setVisibility(View.INVISIBLE);

                        try {
                            double price = Double.parseDouble(activity.p2pPrice);
                            // rate holds the account balance. With a price of 120.5 and a balance
                            // of 10, the product 1205 is formatted by numberFormat and given an
                            // ETB suffix.
                            double rate = activity.accountBalance;
                            String converted = activity.numberFormat.format(price * rate);
                            activity.balanceErrorText.setText(converted + " ETB");
                        } catch (NumberFormatException e) {
                            activity.balanceErrorText.setText("Error calculating account balance in ETB");
                        }
                    } else {
                        // A document without "average" is handled the same way as a missing
                        // document.
                        WithdrawActivity.showFetchError(activity);
                    }
                } else {
                    WithdrawActivity.showFetchError(activity);
                }
        }

    }
}
