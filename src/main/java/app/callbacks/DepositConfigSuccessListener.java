/*
 * Applies Firestore results to the Birr deposit screen, and the constructor's mode picks the kind
 * of result. Mode 0 reads the deposit config document, stores duration, flat fee and percentage on
 * the activity, and shows a fast, delayed or unavailable status. The fast and delayed statuses
 * reveal the form and then load the P2P settings and Birr banks. Any other mode reads a price
 * document and takes its average field as the USDT rate, enabling the amount input or calling
 * showPriceError. Failure paths offer a Retry snackbar whose RetryDepositClickListener receives
 * this listener.
 */
package app.callbacks;

import android.view.View;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldPath;
import com.draleno.blacklionbank.DepositCardBirrActivity;
import com.draleno.blacklionbank.R;

public final class DepositConfigSuccessListener implements OnSuccessListener {
    public final int mode;
    public final DepositCardBirrActivity activity;

    public DepositConfigSuccessListener(DepositCardBirrActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        switch (mode) {
            case 0:
                // The result is cast to DocumentSnapshot in both branches, so this listener only
                // fits single-document gets.
                DocumentSnapshot documentSnapshot = (DocumentSnapshot) result;

                if (documentSnapshot.exists()) {
                    // depositDuration stays a string. It is parsed as an integer below to choose
                    // the status and is displayed unchanged.
                    activity.depositDuration = documentSnapshot.getString("depositDuration");
                    // These parses sit outside the try below. Double.parseDouble throws
                    // NullPointerException for a missing field and NumberFormatException for
                    // non-numeric text.
                    activity.serviceCharge = Double.parseDouble(documentSnapshot.getString("depositFlatFee"));
                    activity.depositPercentage = Double.parseDouble(documentSnapshot.getString("depositPercentage"));

                    try {
                        // 1 to 59 counts as fast, 60 and up as delayed, and 0 or negative falls to
                        // unavailable. For example, "45" shows Fast Deposit and "90" shows the
                        // delay notice. Text such as "1.5", or a null duration, throws
                        // NumberFormatException and lands in the catch.
                        if (Integer.parseInt(activity.depositDuration) >= 1 && Integer.parseInt(activity.depositDuration) <= 59) {
                            activity.statusIcon.setImageResource(R.drawable.baseline_bolt_24);
                            activity.statusIcon.setBackgroundResource(R.drawable.rounded_drop_down);
                            activity.statusCard.setBackgroundResource(2131099700);
                            activity.statusTitleText.setText("Fast Deposit");
                            activity.statusMessageText.setText("Your deposit will be processed quickly and added to your card balance.");
                            activity.durationText.setText(activity.depositDuration);

                            activity.headerLayout.setVisibility(View.VISIBLE);
                            activity.amountNextButton.setVisibility(View.VISIBLE);
                            activity.durationLayout.setVisibility(View.VISIBLE);
                            activity.stepView.setVisibility(View.VISIBLE);

                            // The P2P settings and bank list are loaded only when deposits are
                            // open, so neither request starts in the unavailable case.
                            DepositCardBirrActivity.loadP2pSettings(activity);
                            DepositCardBirrActivity.loadBirrBanks(activity);
                        } else if (Integer.parseInt(activity.depositDuration) >= 60) {
                            activity.statusIcon.setImageResource(R.drawable.baseline_clock_24);
                            activity.statusIcon.setBackgroundResource(R.drawable.rounded_warning);
                            activity.statusCard.setBackgroundResource(2131099700);
                            activity.statusTitleText.setText("Deposits Maybe Delayed");
                            activity.statusMessageText.setText("We are currently experiencing delays. Your deposit will be added to your card balance as soon as possible.");
                            activity.durationText.setText(activity.depositDuration);

                            activity.headerLayout.setVisibility(View.VISIBLE);
                            activity.amountNextButton.setVisibility(View.VISIBLE);
                            activity.durationLayout.setVisibility(View.VISIBLE);
                            activity.stepView.setVisibility(View.VISIBLE);

                            DepositCardBirrActivity.loadP2pSettings(activity);
                            DepositCardBirrActivity.loadBirrBanks(activity);
                        } else {
                            activity.statusIcon.setImageResource(R.drawable.baseline_close_24);
                            activity.statusIcon.setBackgroundResource(2131099700);
                            activity.statusTitleText.setText("Deposits Unavailable");
                            activity.statusMessageText.setText("We are currently unable to process deposits. Please try again later.");
                            activity.statusCard.setBackgroundResource(R.drawable.rounded_warning);

                            activity.headerLayout.setVisibility(View.GONE);
                            activity.amountNextButton.setVisibility(View.GONE);
                            activity.durationLayout.setVisibility(View.VISIBLE);
                            activity.stepView.setVisibility(View.GONE);
                            activity.loadingBar.setVisibility(View.GONE);
                        }
                    } catch (NumberFormatException e) {
                        e.getMessage();
                        activity.statusIcon.setImageResource(R.drawable.baseline_close_24);
                        activity.statusIcon.setBackgroundResource(2131099700);
                        activity.statusTitleText.setText("Deposits Unavailable");
                        activity.statusMessageText.setText("We are currently unable to process deposits. Please try again later.");
                        activity.statusCard.setBackgroundResource(R.drawable.rounded_warning);

                        activity.headerLayout.setVisibility(View.GONE);
                        activity.amountNextButton.setVisibility(View.GONE);
                        activity.durationLayout.setVisibility(View.VISIBLE);
                        activity.loadingBar.setVisibility(View.GONE);
                        activity.stepView.setVisibility(View.GONE);
                        Snackbar.make(activity.rootView,"Deposits Unavailable", 60000).
                                setAction("Retry", new RetryDepositClickListener(this,0)).show();
                    }
                } else {
                    activity.statusIcon.setImageResource(R.drawable.baseline_close_24);
                    activity.statusIcon.setBackgroundResource(2131099700);
                    activity.statusTitleText.setText("Deposits Unavailable");
                    activity.statusMessageText.setText("We are currently unable to process deposits. Please try again later.");
                    activity.cardView.setVisibility(View.VISIBLE);
                    activity.statusCard.setBackgroundResource(R.drawable.rounded_warning);

                    activity.headerLayout.setVisibility(View.GONE);
                    activity.amountNextButton.setVisibility(View.GONE);
                    activity.durationLayout.setVisibility(View.VISIBLE);
                    activity.loadingBar.setVisibility(View.GONE);
                    activity.stepView.setVisibility(View.GONE);
                    Snackbar.make(activity.rootView,"Failed to check deposit data", 60000)
                            .setAction("Retry", new RetryDepositClickListener(this,1)).show();
                }
                break;
            default:
                // The average field is read as Object, so a stored number or string both become
                // text through String.valueOf.
                DocumentSnapshot binanceSnapshot = (DocumentSnapshot) result;
                if (binanceSnapshot.exists()) {
                    Object avg = binanceSnapshot.get(FieldPath.of("average"));
                    if (avg != null) {
                        // The amount field is enabled only once a rate exists. For example, an
                        // average of 120.5 gives "1 USDT = 120.5 Birr from Binance".
                        activity.usdtPriceText = String.valueOf(avg);

                        String text = "1 USDT = " + activity.usdtPriceText + " Birr from Binance";
                        activity.priceErrorText.setText(text);

                        activity.amountInput.setEnabled(true);
                        // INVISIBLE hides the bar but keeps its layout space, unlike the GONE used
                        // in mode 0.
                        activity.loadingBar.setVisibility(View.INVISIBLE);
                    } else {
                        DepositCardBirrActivity.showPriceError(activity);
                    }
                } else {
                    DepositCardBirrActivity.showPriceError(activity);
                }
                break;
        }

    }
}
