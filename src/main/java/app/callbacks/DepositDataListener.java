/*
 * Handles the result of a Firestore document read for the Birr deposit screen by writing the
 * values it reads into the activity's public fields and switching the activity's views between an
 * available, a delayed and an unavailable look. onSuccess casts the result to a DocumentSnapshot
 * and branches on the kind given at construction. Kind 0 stores the duration and percentage, and
 * in either available state it asks the activity to load P2P info and banks. Its failure paths
 * show a Snackbar whose Retry action is built from this listener and a code. The other kind fills
 * usdtPrice and enables the amount input, and it leaves every failure to the activity's
 * showUsdtPriceError.
 */
package app.callbacks;

import android.view.View;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldPath;
import com.draleno.blacklionbank.DepositAccountBirrActivity;
import com.draleno.blacklionbank.R;
import com.google.android.material.snackbar.Snackbar;

/**
 * Success handler for two document reads on the deposit screen. Kind 0 reads the deposit duration
 * and percentage; any other kind reads the "average" price field.
 */
public final class DepositDataListener implements OnSuccessListener {


    /**
     * Fixed at construction and read on every success, so one instance always takes the same
     * branch; the retry actions receive this same instance.
     */
    public final int kind;
    public final DepositAccountBirrActivity activity;
    /**
     * Kind is not checked, so any value other than 0 falls through to the default branch.
     */
    public DepositDataListener(DepositAccountBirrActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }


    @Override
    public final void onSuccess(Object result) {
        switch (kind) {
            case 0: {
                // The cast assumes the read task yields a DocumentSnapshot; any other result type
                // throws ClassCastException.
                DocumentSnapshot document = (DocumentSnapshot) result;
                // A missing document goes to the outer else, which reports "Failed to check
                // deposit data" with retry code 1, while a bad duration reports with retry code 0.
                if (document.exists()) {
                    // Get data from snapshot
                    activity.depositDuration = document.getString("depositDuration");
                    // depositDuration is kept as a string and parsed as an int below. A
                    // non-numeric depositPercentage throws NumberFormatException here, before the
                    // try, so the catch below does not cover it.
                    activity.depositPercentage = Double.parseDouble(document.getString("depositPercentage"));

                    // A missing depositDuration leaves the field null, and Integer.parseInt(null)
                    // throws NumberFormatException, so that case also reaches the catch below.
                    try {
                        // Duration ranges: 1 to 59 shows the fast state, 60 or more the delayed
                        // state, and 0 or below the unavailable state. For example, "30" is fast,
                        // "90" is delayed and "0" is unavailable. Both available states show the
                        // same controls and load the P2P info and banks.
                        if (Integer.parseInt(activity.depositDuration) >= 1 && Integer.parseInt(activity.depositDuration) <= 59) {
                            // The fast and delayed branches set the same views and differ only in
                            // the icon, its background and the two texts.
                            activity.iconView.setImageResource(R.drawable.baseline_access_time_filled_24);
                            activity.iconView.setBackgroundResource(R.drawable.bg_hold);
                            activity.summaryLayout.setBackgroundResource(R.color.backgroundColor);
                            activity.minimumView.setText("Fast Deposit");
                            activity.rateView.setText("Your deposit will be processed quickly and added to your account balance.");
                            activity.durationMinutesView.setText(activity.depositDuration);
                            activity.durationsLayout.setVisibility(View.VISIBLE);
                            activity.submitPaymentButton.setVisibility(View.VISIBLE);
                            activity.durationStepLayout.setVisibility(View.VISIBLE);
                            activity.stepView.setVisibility(View.VISIBLE);
                            // Only the two available states start these loads, so the unavailable
                            // and error paths never ask for P2P info or banks.
                            DepositAccountBirrActivity.loadP2pInfo(activity);
                            DepositAccountBirrActivity.loadBanks(activity);

                        } else if (Integer.parseInt(activity.depositDuration) >= 60) {
                            activity.iconView.setImageResource(R.drawable.baseline_close_24);
                            activity.iconView.setBackgroundResource(R.drawable.bg_crossed);
                            activity.summaryLayout.setBackgroundResource(R.color.backgroundColor);
                            activity.minimumView.setText("Deposits Maybe Delayed");
                            activity.rateView.setText("We are currently experiencing delays. Your deposit will be added to your account balance as soon as possible.");
                            activity.durationMinutesView.setText(activity.depositDuration);
                            activity.durationsLayout.setVisibility(View.VISIBLE);
                            activity.submitPaymentButton.setVisibility(View.VISIBLE);
                            activity.durationStepLayout.setVisibility(View.VISIBLE);
                            activity.stepView.setVisibility(View.VISIBLE);
                            DepositAccountBirrActivity.loadP2pInfo(activity);
                            DepositAccountBirrActivity.loadBanks(activity);

                        } else {
                            // The unavailable look hides the durations, the submit button, the
                            // step view and the loading bar, but it keeps durationStepLayout
                            // visible.
                            activity.iconView.setImageResource(R.drawable.baseline_do_disturb_on_24);
                            activity.iconView.setBackgroundResource(R.color.backgroundColor);
                            activity.minimumView.setText("Deposits Unavailable");
                            activity.rateView.setText("We are currently unable to process deposits. Please try again later.");
                            activity.summaryLayout.setBackgroundResource(R.drawable.bg_crossed);
                            activity.durationsLayout.setVisibility(View.GONE);
                            activity.submitPaymentButton.setVisibility(View.GONE);
                            activity.durationStepLayout.setVisibility(View.VISIBLE);
                            activity.loadingBar.setVisibility(View.GONE);
                            activity.stepView.setVisibility(View.GONE);
                        }
                    } catch (NumberFormatException e) {
                        e.getMessage();
                        // Reached for a duration such as "soon" or an empty string, and it sets
                        // the same views as the unavailable branch above.
                        activity.iconView.setImageResource(R.drawable.baseline_do_disturb_on_24);
                        activity.iconView.setBackgroundResource(R.color.backgroundColor);
                        activity.minimumView.setText("Deposits Unavailable");
                        activity.rateView.setText("We are currently unable to process deposits. Please try again later.");
                        activity.summaryLayout.setBackgroundResource(R.drawable.bg_crossed);
                        activity.durationsLayout.setVisibility(View.GONE);
                        activity.submitPaymentButton.setVisibility(View.GONE);
                        activity.durationStepLayout.setVisibility(View.VISIBLE);
                        activity.loadingBar.setVisibility(View.GONE);
                        activity.stepView.setVisibility(View.GONE);

                        // Snackbar accepts a custom duration in milliseconds, so 60000 keeps the
                        // message up for one minute unless it is dismissed or its action is taken.
                        Snackbar snackbar =
                                Snackbar.make(
                                        activity.rootView,
                                        "Deposits Unavailable",
                                        60000);
                        // Code 0 marks this parse failure, as distinct from the missing-document
                        // path, which passes 1.
                        snackbar
                                .setAction(
                                        "Retry",
                                        new DepositAccountBirrRetryClickListener(
                                                this, 0));
                        snackbar.show();
                    }
                } else {
                    activity.iconView.setImageResource(R.drawable.baseline_do_disturb_on_24);
                    activity.iconView.setBackgroundResource(R.color.backgroundColor);
                    activity.minimumView.setText("Deposits Unavailable");
                    activity.rateView.setText("We are currently unable to process deposits. Please try again later.");
                    // Of the kind 0 paths shown here, only this one sets cardView visible.
                    activity.cardView.setVisibility(View.VISIBLE);
                    activity.summaryLayout.setBackgroundResource(R.drawable.bg_crossed);
                    activity.durationsLayout.setVisibility(View.GONE);
                    activity.submitPaymentButton.setVisibility(View.GONE);
                    activity.durationStepLayout.setVisibility(View.VISIBLE);
                    activity.loadingBar.setVisibility(View.GONE);
                    activity.stepView.setVisibility(View.GONE);

                    Snackbar snackbar =
                            Snackbar.make(
                                    activity.rootView,
                                    "Failed to check deposit data",
                                    60000);
                    // The Retry action wraps this listener with code 1, and the Snackbar shows on
                    // rootView for one minute, like the parse-failure message.
                    snackbar
                            .setAction(
                                    "Retry",
                                    new DepositAccountBirrRetryClickListener(
                                            this, 1));
                    snackbar.show();
                }

                break;
            }


            // Any other kind: the value of "average" is stored as a string, e.g. 57.3 becomes
            // "57.3" and is shown as "1 USDT = 57.3 Birr …".
            default: {
                DocumentSnapshot document = (DocumentSnapshot) result;
                if (document.exists()) {
                    // FieldPath.of treats "average" as a single top-level field name, and get
                    // returns null when that field is absent.
                    Object data = document.get(FieldPath.of("average"));
                    // A null average is handled the same way as a missing document; only a present
                    // value enables the amount field.
                    if (data != null) {
                        // String.valueOf gives the value's Java text, so a stored whole number
                        // read back as a Long 57 becomes "57", with no decimal part.
                        activity.usdtPrice = String.valueOf(data);
                        String priceText = "1 USDT = " + activity.usdtPrice + " Birr from Binance";
                        activity.usdtPriceView.setText(priceText);

                        // Enable the amount input field and hide loading bar
                        activity.amountInput.setEnabled(true);
                        // INVISIBLE hides the bar but keeps its layout space, whereas the
                        // unavailable paths above use GONE.
                        activity.loadingBar.setVisibility(View.INVISIBLE);
                    } else {
                        // The field is absent or null, so no price is set and the amount input is
                        // left as it is.
                        DepositAccountBirrActivity.showUsdtPriceError(activity);
                    }
                } else {
                    // The document itself does not exist; this path ends in the same error
                    // handling as a missing field.
                    DepositAccountBirrActivity.showUsdtPriceError(activity);
                }

                break;
            }



        }

    }
}
