/*
 * Applies Firestore document results to the screen that created the listener: each branch reads
 * fields from a DocumentSnapshot into the activity and updates its views. The constructor stores
 * one activity reference twice, as target for the casts in onSuccess and as the inherited activity
 * field. Kind 0 and the default branch only store values. Kinds 1 and 2 sort a deposit duration
 * into fast, delayed or unavailable, and either load banks or attach a Retry action. Kind 3 fills
 * the fee labels and enables or disables the pay button. Every Retry or ClickDispatcher action
 * receives this dispatcher itself rather than the activity.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.draleno.blacklionbank.AccountBalanceActivity;
import com.draleno.blacklionbank.DepositAccountCryptoActivity;
import com.draleno.blacklionbank.DepositCardCryptoActivity;
import com.draleno.blacklionbank.PendingPaymentActivity;
import com.draleno.blacklionbank.R;
import com.draleno.blacklionbank.TransactionsActivity;
import com.google.android.material.snackbar.Snackbar;

import app.clicks.ClickDispatcher;

/**
 * One success callback shared by several screens. kind selects both the branch and the activity
 * type that target is cast to, so a kind that does not match its activity fails with
 * ClassCastException on the first result.
 */
public final class SuccessDispatcher extends CryptoDepositConfigListener implements OnSuccessListener {
    /**
     * Fixed at construction, so one instance always takes the same branch of onSuccess no matter
     * how many results it receives.
     */
    public final int kind;
    /**
     * Held as the common base type. Each branch casts it to the one activity its kind belongs to.
     */
    public final androidx.appcompat.app.AppCompatActivity target;

    /**
     * The constructor does not check that activityContext matches kind. A mismatch surfaces only
     * when onSuccess casts target.
     */
    public SuccessDispatcher(androidx.appcompat.app.AppCompatActivity activityContext, int kind) {
        this.kind = kind;
        this.target = activityContext;
        // activity is inherited from CryptoDepositConfigListener and receives the same reference
        // as target, so both fields always point at one screen.
        this.activity = activityContext;
    }

    /**
     * Every branch casts obj to DocumentSnapshot, so the task this listener is attached to must
     * produce a document snapshot. Any other result type fails with ClassCastException.
     */
    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        // Kind 0 is account balance, 1 crypto deposit to account, 2 crypto deposit to card, and 3
        // pending payment fees. Any other value is treated as the transactions screen.
        switch (this.kind) {
            case 0:
                DocumentSnapshot accountSnapshot = (DocumentSnapshot) obj;
                // The cast runs before exists() is checked, here and in every other branch, so a
                // wrong activity type fails even when the document is missing.
                final AccountBalanceActivity accountBalanceActivity = (AccountBalanceActivity) this.target;
                // The five deposit fields are overwritten only when exists() holds. Otherwise they keep
                // their previous values and only a toast is shown.
                if (accountSnapshot.exists()) {
                    // getString returns null for an absent field, and Double.parseDouble(null)
                    // throws NullPointerException. A document that exists but lacks a fee field
                    // therefore stops this branch partway through.
                    accountBalanceActivity.topupDuration = accountSnapshot.getString("depositDuration");
                    // Fee and percentage arrive as text and are parsed here. depositDuration stays
                    // a String because it is shown as text.
                    accountBalanceActivity.flatFee = Double.parseDouble(accountSnapshot.getString("depositFlatFee"));
                    // If depositFlatFee parsed but this line throws, topupDuration and flatFee
                    // already hold the new values while feePercentage and both limits keep their
                    // old ones.
                    accountBalanceActivity.feePercentage = Double.parseDouble(accountSnapshot.getString("depositPercentage"));
                    // The top-up limits are read with getDouble() rather than getString(), so no text parsing
                    // happens for them.
                    accountBalanceActivity.maxTopup = accountSnapshot.getDouble("maxTopup");
                    // minTopup is written last, so an exception in any earlier assignment leaves
                    // it at its previous value.
                    accountBalanceActivity.minTopup = accountSnapshot.getDouble("minTopup");
                } else {
                    // The toast is the only feedback here. Unlike kinds 1 to 3, no Retry action is
                    // attached, so loading again depends on code outside this listener.
                    Toast.makeText(accountBalanceActivity, "Card Top-up Unavailable", Toast.LENGTH_SHORT).show();
                }
                return;
            case 1: {
                DocumentSnapshot snapshot = (DocumentSnapshot) obj;
                final DepositAccountCryptoActivity depositAccountCryptoActivity = (DepositAccountCryptoActivity) this.target;
                if (snapshot.exists()) {
                    // depositDuration is kept as the raw string, so the same text is both parsed
                    // for the bucket check and shown unchanged in durationText.
                    depositAccountCryptoActivity.depositDuration = snapshot.getString("depositDuration");
                    // A missing or non-numeric depositPercentage throws here, outside the try. The
                    // exception leaves onSuccess before any status view is updated, so neither the
                    // unavailable state nor a snackbar appears.
                    depositAccountCryptoActivity.depositPercentage = Double.parseDouble(snapshot.getString("depositPercentage"));
                    // The try covers only the duration parsing. depositPercentage is parsed before
                    // it.
                    try {
                        // Duration buckets are 1 to 59 for fast and 60 or more for delayed.
                        // Anything else, including 0 and negatives, is unavailable. For example,
                        // "45" is fast, "60" is delayed, "0" is unavailable, and "30.5" or "" goes
                        // to the catch.
                        if (Integer.parseInt(depositAccountCryptoActivity.depositDuration) >= 1 && Integer.parseInt(depositAccountCryptoActivity.depositDuration) <= 59) {
                            // For depositDuration "15", parseInt gives 15, which passes both
                            // bounds, so the fast layout below is applied and banks are loaded.
                            depositAccountCryptoActivity.statusIcon.setImageResource(R.drawable.check_solid);
                            depositAccountCryptoActivity.statusIcon.setBackgroundResource(R.drawable.company_whit_circle);
                            depositAccountCryptoActivity.statusCard.setBackgroundResource(2131099700);
                            depositAccountCryptoActivity.statusTitle.setText("Fast Deposit");
                            depositAccountCryptoActivity.statusMessage.setText("Your deposit will be processed quickly and added to your account balance.");
                            // The original string is shown, not the parsed number. For example
                            // "007" parses as 7 and lands in the fast bucket, but displays as 007.
                            depositAccountCryptoActivity.durationText.setText(depositAccountCryptoActivity.depositDuration);
                            depositAccountCryptoActivity.durationLayout.setVisibility(View.VISIBLE);
                            depositAccountCryptoActivity.amountLayout.setVisibility(View.VISIBLE);
                            depositAccountCryptoActivity.cardView.setVisibility(View.VISIBLE);
                            depositAccountCryptoActivity.durationNextButton.setVisibility(View.VISIBLE);
                            // Only the two available buckets show the Next button and load the
                            // bank list. The unavailable bucket hides the button and the payment
                            // layout.
                            DepositAccountCryptoActivity.loadCryptoBanks(depositAccountCryptoActivity);
                        } else if (Integer.parseInt(depositAccountCryptoActivity.depositDuration) >= 60) {
                            depositAccountCryptoActivity.statusIcon.setImageResource(R.drawable.exclamation_circle_solid);
                            depositAccountCryptoActivity.statusIcon.setBackgroundResource(R.drawable.company_red_circle);
                            depositAccountCryptoActivity.statusCard.setBackgroundResource(2131099700);
                            depositAccountCryptoActivity.statusTitle.setText("Deposits Maybe Delayed");
                            depositAccountCryptoActivity.statusMessage.setText("We are currently experiencing delays. Your deposit will be added to your account balance as soon as possible.");
                            depositAccountCryptoActivity.durationText.setText(depositAccountCryptoActivity.depositDuration);
                            depositAccountCryptoActivity.durationLayout.setVisibility(View.VISIBLE);
                            depositAccountCryptoActivity.amountLayout.setVisibility(View.VISIBLE);
                            depositAccountCryptoActivity.cardView.setVisibility(View.VISIBLE);
                            depositAccountCryptoActivity.durationNextButton.setVisibility(View.VISIBLE);
                            // The delayed bucket reaches the same loadCryptoBanks call as the fast
                            // one, so a delay changes only the icon and texts, not the flow that
                            // follows.
                            DepositAccountCryptoActivity.loadCryptoBanks(depositAccountCryptoActivity);
                        } else {
                            // Reached when parsing succeeds but the number is 0 or below, such as
                            // "0" or "-5". No snackbar is shown and retryLayout is left as it was.
                            depositAccountCryptoActivity.statusIcon.setImageResource(R.drawable.xmark_solid);
                            depositAccountCryptoActivity.statusIcon.setBackgroundResource(2131099700);
                            depositAccountCryptoActivity.statusTitle.setText("Deposits Unavailable");
                            depositAccountCryptoActivity.statusMessage.setText("We are currently unable to process deposits. Please try again later.");
                            depositAccountCryptoActivity.statusCard.setBackgroundResource(R.drawable.company_red_circle);
                            depositAccountCryptoActivity.durationLayout.setVisibility(View.GONE);
                            depositAccountCryptoActivity.amountLayout.setVisibility(View.GONE);
                            // cardView is set visible on every path of this branch, including both
                            // error paths, so the status message is always on screen.
                            depositAccountCryptoActivity.cardView.setVisibility(View.VISIBLE);
                            depositAccountCryptoActivity.durationNextButton.setVisibility(View.GONE);
                            depositAccountCryptoActivity.paymentLayout.setVisibility(View.GONE);
                        }
                        // Every successful parse ends here, so only the NumberFormatException
                        // handler and the missing-document path attach a Retry action.
                        return;
                    } catch (NumberFormatException e) {
                        // The message is read and discarded. The parse error is neither logged nor
                        // shown, and the user sees only the generic unavailable state.
                        e.getMessage();
                        depositAccountCryptoActivity.statusIcon.setImageResource(R.drawable.xmark_solid);
                        depositAccountCryptoActivity.statusIcon.setBackgroundResource(2131099700);
                        depositAccountCryptoActivity.statusTitle.setText("Deposits Unavailable");
                        depositAccountCryptoActivity.statusMessage.setText("We are currently unable to process deposits. Please try again later.");
                        depositAccountCryptoActivity.statusCard.setBackgroundResource(R.drawable.company_red_circle);
                        depositAccountCryptoActivity.durationLayout.setVisibility(View.GONE);
                        depositAccountCryptoActivity.amountLayout.setVisibility(View.GONE);
                        depositAccountCryptoActivity.cardView.setVisibility(View.VISIBLE);
                        depositAccountCryptoActivity.paymentLayout.setVisibility(View.GONE);
                        depositAccountCryptoActivity.durationNextButton.setVisibility(View.GONE);
                        // 60000 is a custom duration in milliseconds, so the snackbar stays for
                        // one minute unless the user dismisses it or taps Retry.
                        Snackbar snackbar = Snackbar.make(depositAccountCryptoActivity.rootView, "Deposits Unavailable", 60000);
                        // Retry kind 0 follows a parse failure, and kind 1 below follows a false
                        // exists(). This number is the only thing that tells the two paths apart.
                        snackbar.setAction("Retry", new RetryClickListener(this, 0));
                        snackbar.show();
                        return;
                    }
                }
                // Reached only when exists() is false, since every path inside the if returns. Unlike
                // the parse-failure path, this one also shows retryLayout.
                depositAccountCryptoActivity.statusIcon.setImageResource(R.drawable.xmark_solid);
                // This block sets the same views as the parse-failure path, and also makes
                // retryLayout visible.
                depositAccountCryptoActivity.statusIcon.setBackgroundResource(2131099700);
                depositAccountCryptoActivity.statusTitle.setText("Deposits Unavailable");
                depositAccountCryptoActivity.statusMessage.setText("We are currently unable to process deposits. Please try again later.");
                depositAccountCryptoActivity.retryLayout.setVisibility(View.VISIBLE);
                depositAccountCryptoActivity.statusCard.setBackgroundResource(R.drawable.company_red_circle);
                depositAccountCryptoActivity.durationLayout.setVisibility(View.GONE);
                depositAccountCryptoActivity.amountLayout.setVisibility(View.GONE);
                depositAccountCryptoActivity.cardView.setVisibility(View.VISIBLE);
                depositAccountCryptoActivity.paymentLayout.setVisibility(View.GONE);
                depositAccountCryptoActivity.durationNextButton.setVisibility(View.GONE);
                // The text "Failed to check deposit data" differs from the parse-failure text
                // "Deposits Unavailable", so the two causes read differently on screen.
                Snackbar snackbar = Snackbar.make(depositAccountCryptoActivity.rootView, "Failed to check deposit data", 60000);
                snackbar.setAction("Retry", new RetryClickListener(this, 1));
                snackbar.show();
                return;
            }
            // Mirrors case 1 for the card screen. It also reads depositFlatFee, loads banks
            // through loadBanks, and uses DepositCardCryptoRetryClickListener with the same 0 and 1
            // meanings.
            case 2: {
                DocumentSnapshot snapshot = (DocumentSnapshot) obj;
                final DepositCardCryptoActivity depositCardCryptoActivity = (DepositCardCryptoActivity) this.target;
                if (snapshot.exists()) {
                    depositCardCryptoActivity.depositDuration = snapshot.getString("depositDuration");
                    // depositFlatFee is parsed first, so a bad flat fee throws before
                    // depositPercentage is written. Both parses sit outside the try, as in the
                    // account branch.
                    depositCardCryptoActivity.depositFlatFee = Double.parseDouble(snapshot.getString("depositFlatFee"));
                    depositCardCryptoActivity.depositPercentage = Double.parseDouble(snapshot.getString("depositPercentage"));
                    try {
                        // Same duration buckets as the account screen: 1 to 59 fast, 60 and up
                        // delayed, anything else unavailable.
                        if (Integer.parseInt(depositCardCryptoActivity.depositDuration) >= 1 && Integer.parseInt(depositCardCryptoActivity.depositDuration) <= 59) {
                            depositCardCryptoActivity.statusIcon.setImageResource(R.drawable.check_solid);
                            depositCardCryptoActivity.statusIcon.setBackgroundResource(R.drawable.company_whit_circle);
                            depositCardCryptoActivity.statusCard.setBackgroundResource(2131099700);
                            depositCardCryptoActivity.statusTitle.setText("Fast Deposit");
                            depositCardCryptoActivity.statusMessage.setText("Your deposit will be processed quickly and added to your card balance.");
                            // durationValueText plays the role here that durationText plays on the
                            // account screen, and it also shows the unparsed string.
                            depositCardCryptoActivity.durationValueText.setText(depositCardCryptoActivity.depositDuration);
                            depositCardCryptoActivity.durationLayout.setVisibility(View.VISIBLE);
                            depositCardCryptoActivity.amountLayout.setVisibility(View.VISIBLE);
                            // statusLayout takes the place of cardView from kind 1 and is likewise
                            // set visible on every path, error paths included.
                            depositCardCryptoActivity.statusLayout.setVisibility(View.VISIBLE);
                            depositCardCryptoActivity.amountNextButton.setVisibility(View.VISIBLE);
                            DepositCardCryptoActivity.loadBanks(depositCardCryptoActivity);
                        } else if (Integer.parseInt(depositCardCryptoActivity.depositDuration) >= 60) {
                            depositCardCryptoActivity.statusIcon.setImageResource(R.drawable.exclamation_circle_solid);
                            depositCardCryptoActivity.statusIcon.setBackgroundResource(R.drawable.company_red_circle);
                            depositCardCryptoActivity.statusCard.setBackgroundResource(2131099700);
                            depositCardCryptoActivity.statusTitle.setText("Deposits Maybe Delayed");
                            depositCardCryptoActivity.statusMessage.setText("We are currently experiencing delays. Your deposit will be added to your card balance as soon as possible.");
                            depositCardCryptoActivity.durationValueText.setText(depositCardCryptoActivity.depositDuration);
                            depositCardCryptoActivity.durationLayout.setVisibility(View.VISIBLE);
                            depositCardCryptoActivity.amountLayout.setVisibility(View.VISIBLE);
                            depositCardCryptoActivity.statusLayout.setVisibility(View.VISIBLE);
                            depositCardCryptoActivity.amountNextButton.setVisibility(View.VISIBLE);
                            // As in kind 1, the delayed bucket loads banks just like the fast
                            // bucket. Only the icon, title and message differ.
                            DepositCardCryptoActivity.loadBanks(depositCardCryptoActivity);
                        } else {
                            depositCardCryptoActivity.statusIcon.setImageResource(R.drawable.xmark_solid);
                            depositCardCryptoActivity.statusIcon.setBackgroundResource(2131099700);
                            depositCardCryptoActivity.statusTitle.setText("Deposits Unavailable");
                            depositCardCryptoActivity.statusMessage.setText("We are currently unable to process deposits. Please try again later.");
                            depositCardCryptoActivity.statusCard.setBackgroundResource(R.drawable.company_red_circle);
                            depositCardCryptoActivity.durationLayout.setVisibility(View.GONE);
                            depositCardCryptoActivity.amountLayout.setVisibility(View.GONE);
                            depositCardCryptoActivity.statusLayout.setVisibility(View.VISIBLE);
                            depositCardCryptoActivity.amountNextButton.setVisibility(View.GONE);
                            // Zero or negative durations hide paymentLayout and amountNextButton
                            // without a snackbar, so the card screen offers no Retry action in
                            // this case.
                            depositCardCryptoActivity.paymentLayout.setVisibility(View.GONE);
                        }
                        return;
                    } catch (NumberFormatException e) {
                        // As in the account branch, the exception text is discarded and never
                        // shown or logged.
                        e.getMessage();
                        depositCardCryptoActivity.statusIcon.setImageResource(R.drawable.xmark_solid);
                        depositCardCryptoActivity.statusIcon.setBackgroundResource(2131099700);
                        depositCardCryptoActivity.statusTitle.setText("Deposits Unavailable");
                        depositCardCryptoActivity.statusMessage.setText("We are currently unable to process deposits. Please try again later.");
                        depositCardCryptoActivity.statusCard.setBackgroundResource(R.drawable.company_red_circle);
                        depositCardCryptoActivity.durationLayout.setVisibility(View.GONE);
                        depositCardCryptoActivity.amountLayout.setVisibility(View.GONE);
                        depositCardCryptoActivity.statusLayout.setVisibility(View.VISIBLE);
                        depositCardCryptoActivity.paymentLayout.setVisibility(View.GONE);
                        depositCardCryptoActivity.amountNextButton.setVisibility(View.GONE);
                        // Same one-minute snackbar as the account branch. The Retry listener
                        // receives this dispatcher, not the activity.
                        Snackbar snackbar = Snackbar.make(depositCardCryptoActivity.rootView, "Deposits Unavailable", 60000);
                        snackbar.setAction("Retry", new DepositCardCryptoRetryClickListener(this, 0));
                        snackbar.show();
                        return;
                    }
                }
                // Only a false exists() reaches this block. retryLayout becomes visible here and
                // nowhere else in the card branch.
                depositCardCryptoActivity.statusIcon.setImageResource(R.drawable.xmark_solid);
                depositCardCryptoActivity.statusIcon.setBackgroundResource(2131099700);
                depositCardCryptoActivity.statusTitle.setText("Deposits Unavailable");
                depositCardCryptoActivity.statusMessage.setText("We are currently unable to process deposits. Please try again later.");
                depositCardCryptoActivity.retryLayout.setVisibility(View.VISIBLE);
                depositCardCryptoActivity.statusCard.setBackgroundResource(R.drawable.company_red_circle);
                depositCardCryptoActivity.durationLayout.setVisibility(View.GONE);
                depositCardCryptoActivity.amountLayout.setVisibility(View.GONE);
                depositCardCryptoActivity.statusLayout.setVisibility(View.VISIBLE);
                depositCardCryptoActivity.paymentLayout.setVisibility(View.GONE);
                depositCardCryptoActivity.amountNextButton.setVisibility(View.GONE);
                // The message matches the account branch's missing-document text, so users see the
                // same wording on both screens.
                Snackbar snackbar = Snackbar.make(depositCardCryptoActivity.rootView, "Failed to check deposit data", 60000);
                snackbar.setAction("Retry", new DepositCardCryptoRetryClickListener(this, 1));
                snackbar.show();
                return;
            }
            case 3:
                DocumentSnapshot feeSnapshot = (DocumentSnapshot) obj;
                final PendingPaymentActivity pendingPaymentActivity = (PendingPaymentActivity) this.target;
                // On success the pay button is re-enabled. The fee layout is shown only while the
                // pending layout is not visible, so the two never appear together.
                if (feeSnapshot.exists()) {
                    // confirmButton is enabled before the fee fields are read. The fee labels are
                    // filled in the same call, so the button and the fees change together.
                    pendingPaymentActivity.confirmButton.setEnabled(true);
                    // INVISIBLE keeps the loading bar's space in the layout on success, while the
                    // failure path uses GONE, which removes that space.
                    pendingPaymentActivity.loadingBar.setVisibility(View.INVISIBLE);
                    if (pendingPaymentActivity.pendingLayout.getVisibility() == View.VISIBLE) {
                        pendingPaymentActivity.paymentFormLayout.setVisibility(View.GONE);
                    } else {
                        pendingPaymentActivity.paymentFormLayout.setVisibility(View.VISIBLE);
                    }
                    // Fees are kept as raw strings and displayed unchanged, with no parsing.
                    pendingPaymentActivity.businessBirrFee = feeSnapshot.getString("BusinessBirr");
                    // An absent fee field gives null here. TextView.setText(null) shows empty
                    // text, so a missing fee appears as a blank label rather than an error.
                    pendingPaymentActivity.individualBirrFee = feeSnapshot.getString("IndividualBirr");
                    pendingPaymentActivity.businessUsdtFee = feeSnapshot.getString("BusinessUsdt");
                    pendingPaymentActivity.individualUsdtFee = feeSnapshot.getString("IndividualUsdt");
                    // The currency is chosen from the country label's current text. Exactly
                    // "Ethiopia" selects the Birr fees, and any other text selects the USDT fees.
                    if (pendingPaymentActivity.countryText.getText().equals("Ethiopia")) {
                        // The comparison is exact and case sensitive, so "ethiopia" or "Ethiopia "
                        // with a trailing space selects the USDT fees instead.
                        pendingPaymentActivity.individualFeeText.setText(pendingPaymentActivity.individualBirrFee);
                        pendingPaymentActivity.businessFeeText.setText(pendingPaymentActivity.businessBirrFee);
                    } else {
                        pendingPaymentActivity.individualFeeText.setText(pendingPaymentActivity.individualUsdtFee);
                        pendingPaymentActivity.businessFeeText.setText(pendingPaymentActivity.businessUsdtFee);
                    }
                } else {
                    // On failure the pay button stays disabled. Retry is handed to ClickDispatcher
                    // kind 16.
                    pendingPaymentActivity.confirmButton.setEnabled(false);
                    // The fee fields and labels are not touched on this path, so any values from
                    // an earlier successful load stay on screen.
                    pendingPaymentActivity.loadingBar.setVisibility(View.GONE);
                    Snackbar snackbar = Snackbar.make(pendingPaymentActivity.rootView, "Failed to check card fees", 60000);
                    // As with the deposit retries, the action receives this dispatcher rather than
                    // the activity, so it can reach the same screen through target.
                    snackbar.setAction("Retry", new ClickDispatcher(this, 16));
                    snackbar.show();
                }
                return;
            default:
                // This branch only stores three text fields for later use. When exists() is false,
                // nothing changes and no message is shown.
                DocumentSnapshot snapshot = (DocumentSnapshot) obj;
                TransactionsActivity transactionsActivity = (TransactionsActivity) this.target;
                if (snapshot.exists()) {
                    // getString returns null for a missing field. The branch stores that null,
                    // replacing any earlier value, so a partial document clears the fields it
                    // lacks.
                    transactionsActivity.companyAddress = snapshot.getString("companyAddress");
                    transactionsActivity.billingAddress = snapshot.getString("billingAddress");
                    transactionsActivity.bottomInfo = snapshot.getString("bottomInfo");
                    return;
                }
                // A missing document falls through to here and leaves all three fields unchanged.
                return;
        }
    }
}
