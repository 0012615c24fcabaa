package app.callbacks;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.draleno.blacklionbank.ClosedAccountActivity;
import com.draleno.blacklionbank.MainActivity;
import com.draleno.blacklionbank.PendingPaymentActivity;
import com.draleno.blacklionbank.VerificationFailedActivity;

import java.io.IOException;
import java.util.Objects;

/**
 * The modes form a chain. Mode 1 reads the user document; only an active status re-reads it with
 * mode 2, which reads the card ID and then loads api/api with mode 0. Mode 0 starts the card
 * fetches. Card data is never requested before both a card ID and the API links are loaded.
 */
public final class UserDataCompleteListener implements OnCompleteListener {
    public final int mode;
    public final MainActivity activity;

    // 0 = API config document fetched: triggers card detail and card status fetching
    // 1 = user document fetched
    // other = user document fetched for the card ID
    public UserDataCompleteListener(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onComplete(Task task) {
        switch (mode) {
            case 0:
                // Proceed only if the Firestore API document was retrieved successfully.
                if (task.isSuccessful()) {
                    // Get the document snapshot from the completed task.
                    DocumentSnapshot document = (DocumentSnapshot) task.getResult();
                    // getResult() is called only after isSuccessful(), because it throws on a
                    // failed task. If the config document is absent, nothing happens: no toast,
                    // and actionProgress keeps its state.
                    if (document.exists()) {
                        // Read API configuration values required to fetch card data.
                        activity.publicKey = document.getString("publicKey");
                        // Field and member names differ: transactionLink goes to cardStatusUrl,
                        // cardLink to apiEndpoint, freezeLink to cardActionUrl and websiteURL to
                        // cardServiceUrl.
                        activity.cardStatusUrl = document.getString("transactionLink");
                        activity.apiEndpoint = document.getString("cardLink");
                        activity.cardActionUrl = document.getString("freezeLink");
                        // All five values must be non-null. A single missing field stops both card
                        // fetches and shows the credentials toast.
                        activity.cardServiceUrl = document.getString("websiteURL");

                        // Execute only if all critical API values exist.
                        if (activity.publicKey != null && activity.cardStatusUrl != null && activity.apiEndpoint != null && activity.cardActionUrl != null && activity.cardServiceUrl != null) {
                            try {
                                if (Boolean.parseBoolean("false")) {
                                    throw new IOException();
                                }
                                // Fetch the user's card details and check the current card status.
                                activity.fetchCardDetails();
                                activity.fetchCardStatus();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        } else {
                            Toast.makeText(activity, "API credentials not found", Toast.LENGTH_SHORT).show();
                            activity.actionProgress.setVisibility(View.GONE);
                        }
                    }
                } else {
                    Toast.makeText(activity, "Error fetching data", Toast.LENGTH_SHORT).show();
                    activity.actionProgress.setVisibility(View.GONE);
                }
                break;

            case 1:
                // Proceed only if the Firestore user document was retrieved successfully.
                if (task.isSuccessful()) {
                    // Get the document snapshot from the completed task.
                    DocumentSnapshot document = (DocumentSnapshot) task.getResult();
                    if (document.exists()) {
                        // Extract and store the user's profile image URL.
                        activity.profileImageUrl = document.getString("profileImageUrl");

                        // Load the user's profile picture into the profile image view.
                        com.bumptech.glide.Glide.getRetriever(activity).get(activity).load(activity.profileImageUrl).placeholder(2131231055).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.c).skipMemoryCache(false).into(activity.profileImageView);

                        // Save the profile image URL locally for future fallback use.
                        SharedPreferences.Editor prefEditor = activity.profilePrefs.edit();
                        // putString with a null value removes the key, so a missing
                        // profileImageUrl erases the stored fallback rather than keeping the old
                        // one.
                        prefEditor.putString("profileImageUrl", activity.profileImageUrl);
                        prefEditor.apply();

                        // Read account and personal details from the user document.
                        activity.accountStatus = document.getString("accountStatus");
                        activity.closedAccountText = document.getString("closedAccountText");
                        activity.rejectionReason = document.getString("rejectionReason");
                        activity.country = document.getString("country");
                        // String concatenation turns a missing part into "null": a missing
                        // lastName gives "<first> null", and both missing give "null null".
                        activity.fullName = document.getString("firstName") + " " + document.getString("lastName");
                        activity.email = document.getString("email");
                        activity.phoneNumber = document.getString("phoneNumber");

                        // Perform actions based on the user's account status.
                        if (activity.accountStatus != null) {
                            // Lower-casing means "Active" and "ACTIVE" both match here, unlike the
                            // exact comparisons in VerificationStatusHandler.
                            switch (activity.accountStatus.toLowerCase()) {
                                case "active":
                                    // Show active account UI and enable normal account features.
                                    activity.accountStatusText.setText("Account: Active");
                                    activity.activeCardView.setVisibility(View.VISIBLE);
                                    activity.cardSettingsView.setVisibility(View.GONE);
                                    activity.terminatedCardView.setVisibility(View.GONE);
                                    activity.transactionList.setVisibility(View.VISIBLE);
                                    activity.detailsButton.setVisibility(View.VISIBLE);

                                    // Fetch and display the latest wallet balance.
                                    activity.loadBalance();

                                    // Fetch this user's document again to read the card ID.
                                    activity.firestore.collection("users").document(activity.userId).get().addOnCompleteListener(new UserDataCompleteListener(activity, 2));
                                    break;

                                case "pending":
                                    // Open the pending payment screen.
                                    Intent paymentIntent = new Intent(activity, PendingPaymentActivity.class);
                                    paymentIntent.putExtra("country", activity.country);
                                    paymentIntent.putExtra("userName", activity.fullName);
                                    // Unlike the rejected and closed branches, MainActivity is not
                                    // finished. The UI changes below apply to it, and it stays on
                                    // the back stack.
                                    activity.startActivity(paymentIntent);

                                    // Update UI to reflect pending account verification state.
                                    Toast.makeText(activity, "Account Pending", Toast.LENGTH_SHORT).show();
                                    activity.accountStatusText.setText("Account: Pending");
                                    activity.statusLabel.setText("Account Pending");

                                    activity.activeCardView.setVisibility(View.INVISIBLE);
                                    activity.terminatedCardView.setVisibility(View.GONE);
                                    activity.transactionList.setVisibility(View.INVISIBLE);
                                    activity.detailsButton.setVisibility(View.INVISIBLE);
                                    activity.actionProgress.setVisibility(View.GONE);
                                    activity.cardSettingsView.setVisibility(View.VISIBLE);
                                    activity.accountBalanceText.setText("$0.00");

                                    activity.clearPreferences();
                                    break;

                                case "rejected":
                                    // Notify user that verification was rejected.
                                    Toast.makeText(activity, "Verification Rejected", Toast.LENGTH_SHORT).show();
                                    activity.clearPreferences();

                                    // Use the rejection reason from Firestore or provide a default message.
                                    String reason = activity.rejectionReason;
                                    // An empty reason is replaced here too, not only a null one.
                                    if (reason == null || reason.isEmpty()) {
                                        reason = "Your identity verification details were rejected. Please re-upload.";
                                    }

                                    // Open the verification failed screen with the rejection reason.
                                    Intent rejectionIntent = new Intent(activity, VerificationFailedActivity.class);
                                    rejectionIntent.putExtra("user_id", activity.userId);
                                    rejectionIntent.putExtra("rejection_reason", reason);
                                    activity.startActivity(rejectionIntent);
                                    activity.finish();
                                    break;

                                case "closed":
                                    // Show closed account UI and hide normal account features.
                                    Toast.makeText(activity, "Account Closed", Toast.LENGTH_SHORT).show();
                                    activity.accountStatusText.setText("Account: Closed");
                                    activity.statusTitle.setText("Account Closed");
                                    activity.activeCardView.setVisibility(View.INVISIBLE);
                                    activity.cardSettingsView.setVisibility(View.GONE);
                                    activity.transactionList.setVisibility(View.INVISIBLE);
                                    activity.detailsButton.setVisibility(View.INVISIBLE);
                                    activity.actionProgress.setVisibility(View.GONE);
                                    activity.terminatedCardView.setVisibility(View.VISIBLE);
                                    // closedAccountText is null when closedAccountText is absent; TextView
                                    // shows null as empty text.
                                    activity.statusMessage.setText(activity.closedAccountText);
                                    activity.accountBalanceText.setText("$0.00");

                                    activity.clearPreferences();

                                    // Open the closed account screen with account details.
                                    Intent closedIntent = new Intent(activity, ClosedAccountActivity.class);
                                    closedIntent.putExtra("user_id", activity.userId);
                                    closedIntent.putExtra("closed_message", activity.closedAccountText);
                                    activity.startActivity(closedIntent);
                                    activity.finish();
                                    break;

                                default:
                                    // An unknown status leaves actionProgress and the refresh
                                    // indicator as they were.
                                    Toast.makeText(activity, "No account status", Toast.LENGTH_SHORT).show();
                                    break;
                            }
                        } else {
                            // Handle missing or null account status values.
                            Toast.makeText(activity, "Account Status not found", Toast.LENGTH_SHORT).show();
                            activity.actionProgress.setVisibility(View.GONE);
                            activity.swipeRefresh.setRefreshing(false);
                        }
                        // Read card type from Firestore, 'cardType' field.
                        activity.cardType = document.getString("cardType");

                        // Apply the appropriate card logo based on card type.
                        activity.applyCardType(activity.cardType);

                        // Save the card type locally so it can be restored later if needed.
                        String cardType = activity.cardType;
                        // Runs for every status, including after finish() in the rejected and
                        // closed branches and when the status is null. A null cardType removes
                        // card_type from the prefs.
                        SharedPreferences.Editor editor = activity.cardPrefs.edit();
                        editor.putString("card_type", cardType);
                        editor.apply();

                    } else {
                        // Firestore user document was not found.
                        Toast.makeText(activity, "User data not found", Toast.LENGTH_SHORT).show();
                        activity.actionProgress.setVisibility(View.GONE);
                        activity.swipeRefresh.setRefreshing(false);
                    }
                } else {
                    // Network error occurred while fetching data.
                    Toast.makeText(activity, "Network error", Toast.LENGTH_SHORT).show();
                    activity.actionProgress.setVisibility(View.GONE);
                    // A retry runs after 1,000 ms on the main thread. This class keeps no attempt
                    // count, so each failure schedules another.
                    activity.swipeRefresh.setRefreshing(false);

                    // Retry fetching user data after a short delay.
                    new Handler(Looper.getMainLooper()).postDelayed(new MainRetryRunnable(activity, 1), 1_000L);
                }
                break;

            default:
                // Proceed only if the Firestore card document was retrieved successfully.
                if (task.isSuccessful()) {
                    // Get the document snapshot from the completed task.
                    DocumentSnapshot doc = (DocumentSnapshot) task.getResult();
                    // If the document is absent, nothing is shown and actionProgress keeps its
                    // state.
                    if (doc.exists()) {
                        // Read the card identifier from the document.
                        activity.cardId = doc.getString("cardId");

                        // Execute only if the card ID is not empty.
                        if (!Objects.equals(activity.cardId, "")) {
                            // Objects.equals treats null as different from "". A missing cardId
                            // field therefore passes the check and the config fetch still starts.
                            try {
                                if (Boolean.parseBoolean("false")) {
                                    throw new IOException();
                                }

                                // Fetch API configuration details from Firestore.
                                activity.firestore.collection("api").document("api").get().addOnCompleteListener(new UserDataCompleteListener(activity, 0));
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // User exists, but no card has been created yet.
                            Toast.makeText(activity, "Card not found", Toast.LENGTH_SHORT).show();
                            activity.actionProgress.setVisibility(View.GONE);

                            // Update UI to show that no card is available.
                            activity.statusLabel.setText("No Card Found");
                            activity.activeCardView.setVisibility(View.INVISIBLE);
                            activity.terminatedCardView.setVisibility(View.GONE);
                            activity.transactionList.setVisibility(View.INVISIBLE);
                            activity.detailsButton.setVisibility(View.INVISIBLE);
                            activity.cardProgress.setVisibility(View.GONE);

                            // Show placeholder view and disable card-related interactions.
                            activity.cardSettingsView.setVisibility(View.VISIBLE);
                            activity.cardSettingsView.setClickable(false);
                            activity.activeActions.setClickable(false);
                            activity.activeActions.setVisibility(View.GONE);
                            activity.frozenActions.setClickable(false);
                            activity.frozenActions.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // Error occurred while retrieving the user's card document from Firestore.
                    Toast.makeText(activity, "Error fetching user data", Toast.LENGTH_SHORT).show();
                    activity.actionProgress.setVisibility(View.GONE);
                }
                break;
        }
    }
}
