/*
 * Receives the success value of Google Play tasks and picks one action by the kind fixed at
 * construction, casting the stored target and the result to the types that kind expects. Most
 * kinds refill an activity's list from a Firestore query, converting each document with toObject
 * and then notifying the adapter. Others close or fill verification and deposit screens from a
 * user document, finish the profile save once the image URL is known, or write the verification
 * retry update to Firestore. The remaining kinds pass the result on to a ResultCallback, a
 * TaskCompletionSource, a single-use callback or RemoteConfigManager, and a mismatched type fails
 * with ClassCastException.
 */
package app.tasks;

import app.completion.CompletionDispatcher;
import app.success.FollowUpListener;

import com.google.firebase.firestore.QuerySnapshot.ResultIterator;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;

import com.google.firebase.firestore.QuerySnapshot.IteratorBox;

import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.draleno.blacklionbank.DepositAccountBirrActivity;
import com.draleno.blacklionbank.DepositAccountCryptoActivity;
import com.draleno.blacklionbank.DepositCardBirrActivity;
import com.draleno.blacklionbank.DepositCardCryptoActivity;
import com.draleno.blacklionbank.DepositDetailsActivity;
import com.draleno.blacklionbank.DepositListActivity;
import com.draleno.blacklionbank.PendingPaymentActivity;
import com.draleno.blacklionbank.ProfileEditActivity;
import com.draleno.blacklionbank.VerificationActivity;
import com.draleno.blacklionbank.VerificationFailedActivity;
import com.draleno.blacklionbank.classes.Bank;
import com.draleno.blacklionbank.model.Deposit;

import java.util.HashMap;
import java.util.Iterator;

import s.g0_2;

// Routes a task's success result to the handler selected by kind.
public final class TaskSuccessHandler implements OnSuccessListener<Object> {
    /**
     * Selects the branch in onSuccess; kinds 0 to 3 all hand the result unchanged to a
     * ResultCallback, and any kind outside 0 to 16 reaches the default branch.
     */
    public final int kind;
    public final Object target;

    /**
     * Takes the target first and the kind second, so callers must pass them in that order.
     */
    public TaskSuccessHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onSuccess(Object result) {
        Object target = this.target;
        switch (kind) {
            case 0: {
                ((ResultCallback)target).invoke(result);
                break;
            }
            case 1: {
                ((ResultCallback)target).invoke(result);
                break;
            }
            case 2: {
                ((ResultCallback)target).invoke(result);
                break;
            }
            case 3: {
                ((ResultCallback)target).invoke(result);
                break;
            }
            case 4: {
                final DepositAccountBirrActivity depositAccountBirrActivity = (DepositAccountBirrActivity) target;
                final QuerySnapshot documents = (QuerySnapshot)result;
                // The list is cleared before filling, so a repeated query replaces entries instead
                // of appending; an empty result leaves it empty and the adapter is still notified.
                depositAccountBirrActivity.banks.clear();
                final Iterator iterator = documents.iterator();
                // Read every document of the query result until the wrapped iterator is exhausted.
                while (true) {
                    final ResultIterator documentIterator = (ResultIterator)iterator;
                    // hasNext is asked of the iterator wrapped two levels inside, while next() is
                    // called on the outer ResultIterator; the loop stops once no documents remain.
                    if (!((Iterator)((IteratorBox)documentIterator.b).b).hasNext()) {
                        break;
                    }
                    // Each document becomes a Bank through toObject; the cast at the top of the
                    // loop is repeated on each pass but always applies to the same iterator.
                    depositAccountBirrActivity.banks.add((Bank)((DocumentSnapshot)documentIterator.next()).toObject(Bank.class));
                }
                depositAccountBirrActivity.banksAdapter.notifyDataSetChanged();
                break;
            }
            case 5: {
                final DepositAccountCryptoActivity depositAccountCryptoActivity = (DepositAccountCryptoActivity) target;
                final QuerySnapshot documents = (QuerySnapshot)result;
                depositAccountCryptoActivity.banksList.clear();
                final Iterator iterator = documents.iterator();
                while (true) {
                    final ResultIterator documentIterator = (ResultIterator)iterator;
                    if (!((Iterator)((IteratorBox)documentIterator.b).b).hasNext()) {
                        break;
                    }
                    depositAccountCryptoActivity.banksList.add((Bank)((DocumentSnapshot)documentIterator.next()).toObject(Bank.class));
                }
                depositAccountCryptoActivity.adapter.notifyDataSetChanged();
                // Only kinds 5 and 7 hide the loading bar after the refill; kinds 4, 6, 9 and 10
                // leave it as it is.
                depositAccountCryptoActivity.loadingBar.setVisibility(View.GONE);
                break;
            }
            case 6: {
                final DepositCardBirrActivity depositCardBirrActivity = (DepositCardBirrActivity) target;
                final QuerySnapshot documents = (QuerySnapshot)result;
                depositCardBirrActivity.banksList.clear();
                final Iterator iterator = documents.iterator();
                while (true) {
                    final ResultIterator documentIterator = (ResultIterator)iterator;
                    if (!((Iterator)((IteratorBox)documentIterator.b).b).hasNext()) {
                        break;
                    }
                    depositCardBirrActivity.banksList.add((Bank)((DocumentSnapshot)documentIterator.next()).toObject(Bank.class));
                }
                depositCardBirrActivity.adapter.notifyDataSetChanged();
                break;
            }
            case 7: {
                final DepositCardCryptoActivity depositCardCryptoActivity = (DepositCardCryptoActivity) target;
                final QuerySnapshot documents = (QuerySnapshot)result;
                depositCardCryptoActivity.bankList.clear();
                final Iterator iterator = documents.iterator();
                while (true) {
                    final ResultIterator documentIterator = (ResultIterator)iterator;
                    if (!((Iterator)((IteratorBox)documentIterator.b).b).hasNext()) {
                        break;
                    }
                    depositCardCryptoActivity.bankList.add((Bank)((DocumentSnapshot)documentIterator.next()).toObject(Bank.class));
                }
                depositCardCryptoActivity.bankAdapter.notifyDataSetChanged();
                depositCardCryptoActivity.loadingBar.setVisibility(View.GONE);
                break;
            }
            case 8: {
                final DepositDetailsActivity depositDetailsActivity = (DepositDetailsActivity) target;
                // The result is ignored; any success shows the toast and closes the details
                // screen.
                Toast.makeText(depositDetailsActivity, "Deposit cancelled", Toast.LENGTH_SHORT).show();
                depositDetailsActivity.finish();
                break;
            }
            case 9: {
                final DepositListActivity depositListActivity = (DepositListActivity) target;
                final QuerySnapshot documents = (QuerySnapshot)result;
                depositListActivity.deposits.clear();
                final Iterator iterator = documents.iterator();
                while (true) {
                    final ResultIterator documentIterator = (ResultIterator)iterator;
                    if (!((Iterator)((IteratorBox)documentIterator.b).b).hasNext()) {
                        break;
                    }
                    depositListActivity.deposits.add((Deposit)((DocumentSnapshot)documentIterator.next()).toObject(Deposit.class));
                }
                depositListActivity.depositAdapter.notifyDataSetChanged();
                break;
            }
            case 10: {
                final PendingPaymentActivity pendingPaymentActivity = (PendingPaymentActivity) target;
                final QuerySnapshot documents = (QuerySnapshot)result;
                pendingPaymentActivity.bankList.clear();
                final Iterator iterator = documents.iterator();
                while (true) {
                    final ResultIterator documentIterator = (ResultIterator)iterator;
                    if (!((Iterator)((IteratorBox)documentIterator.b).b).hasNext()) {
                        break;
                    }
                    pendingPaymentActivity.bankList.add((Bank)((DocumentSnapshot)documentIterator.next()).toObject(Bank.class));
                }
                pendingPaymentActivity.bankAdapter.notifyDataSetChanged();
                break;
            }
            case 11: {
                final g0_2 profileArgs = (g0_2)target;
                // The result is the uploaded image's download URL; profileImageUrl is assigned
                // before updateProfileFields, so that call runs with the new URL already on the
                // activity.
                final String uri = ((Uri)result).toString();
                final ProfileEditActivity activity = (ProfileEditActivity)profileArgs.f;
                activity.profileImageUrl = uri;
                // Slots a to e must hold phone, date of birth, city, country and address in that
                // order, matching how the profile click filled them and the parameter order of
                // updateProfileFields.
                activity.updateProfileFields((String)profileArgs.a, (String)profileArgs.b, (String)profileArgs.c, (String)profileArgs.d, (String)profileArgs.e);
                break;
            }
            case 12: {
                final VerificationActivity verificationActivity = (VerificationActivity) target;
                final DocumentSnapshot documentSnapshot = (DocumentSnapshot)result;
                // When exists() is false, nothing on the screen changes.
                if (documentSnapshot.exists()) {
                    final String firstName = documentSnapshot.getString("firstName");
                    final String lastName = documentSnapshot.getString("lastName");
                    final String phoneNumber = documentSnapshot.getString("phoneNumber");
                    final String dateOfBirth = documentSnapshot.getString("dateOfBirth");
                    final String address = documentSnapshot.getString("address");
                    // Each input is set only when its field is present, so a missing value leaves
                    // what the input already shows.
                    if (firstName != null) {
                        verificationActivity.firstNameInput.setText(firstName);
                    }
                    if (lastName != null) {
                        verificationActivity.lastNameInput.setText(lastName);
                    }
                    if (phoneNumber != null) {
                        verificationActivity.phoneInput.setText(phoneNumber);
                    }
                    if (dateOfBirth != null) {
                        verificationActivity.dobField.setText(dateOfBirth);
                    }
                    if (address != null) {
                        verificationActivity.addressInput.setText(address);
                        break;
                    }
                    break;
                } else {
                    break;
                }
            }
            case 13: {
                final VerificationFailedActivity verificationFailedActivity = (VerificationFailedActivity) target;
                final DocumentSnapshot documentSnapshot = (DocumentSnapshot)result;
                if (documentSnapshot.exists()) {
                    verificationFailedActivity.firstName = documentSnapshot.getString("firstName");
                    verificationFailedActivity.lastName = documentSnapshot.getString("lastName");
                    verificationFailedActivity.email = documentSnapshot.getString("email");
                    verificationFailedActivity.phoneNumber = documentSnapshot.getString("phoneNumber");
                    // The title is first name, a space and last name, then trimmed: firstName Sam
                    // with lastName null gives "Sam " and then "Sam"; when both are null the title
                    // keeps its old text.
                    if (verificationFailedActivity.firstName != null || verificationFailedActivity.lastName != null) {
                        final StringBuilder sb = new StringBuilder();
                        final String statusTitle = verificationFailedActivity.firstName;
                        String titlePart;
                        if (statusTitle == null) {
                            titlePart = "";
                        }
                        else {
                            titlePart = statusTitle;
                        }
                        sb.append(titlePart).append(" ");
                        final String statusDetail = verificationFailedActivity.lastName;
                        String detailPart;
                        if (statusDetail == null) {
                            detailPart = "";
                        }
                        else {
                            detailPart = statusDetail;
                        }
                        verificationFailedActivity.titleText.setText(sb.append(detailPart).toString().trim());
                    }
                    if (verificationFailedActivity.email != null) {
                        verificationFailedActivity.subtitleText.setText(verificationFailedActivity.email);
                    }
                    // The retry area is shown whenever exists() is true, whatever the fields held.
                    verificationFailedActivity.retryContainer.setVisibility(View.VISIBLE);
                    final String reason = documentSnapshot.getString("rejectionReason");
                    // A null, empty or whitespace-only reason, such as three spaces, falls back to
                    // the fixed message below.
                    if (reason != null && !reason.trim().isEmpty()) {
                        verificationFailedActivity.rejectionReason = reason;
                    }
                    else {
                        verificationFailedActivity.rejectionReason = "Your identity verification details were rejected. Please re-upload.";
                    }
                    verificationFailedActivity.rejectionText.setText(verificationFailedActivity.rejectionReason);
                    break;
                }
                break;
            }
            case 14: {
                final FollowUpListener listener = (FollowUpListener)target;
                final String idImageUrl = ((Uri)result).toString();
                final HashMap<String, Object> update = new HashMap<String, Object>();
                // Stores the new image URL, sets the status to Pending, stores verified as the
                // string false and clears rejectionReason to an empty string.
                update.put("idImageUrl", idImageUrl);
                update.put("accountStatus", "Pending");
                update.put("verified", "false");
                update.put("rejectionReason", "");
                final VerificationFailedActivity verificationFailedActivity = (VerificationFailedActivity)listener.target;
                // Targets users/<userId>; a Firestore update on a document that does not exist
                // fails through its task instead of creating it.
                final DocumentReference userDoc = verificationFailedActivity.firestoreDb.collection("users").document(verificationFailedActivity.userId);
                // The completion goes to a CompletionDispatcher of kind 6 that carries the same
                // FollowUpListener.
                userDoc.update(update).addOnCompleteListener(new CompletionDispatcher(listener, 6));
                break;
            }
            case 15: {
                final w7.c_2 callback = (w7.c_2)target;
                final l7.h downstream = (l7.h)callback.b;
                // The result reaches downstream only when both the read and the swap found a state
                // other than DISPOSED; the swap leaves DISPOSED behind, so a later success through
                // this callback skips straight to callback.b().
                if (callback.get() != q7.a_2.DISPOSED) {
                    final n7.b_2 previous = (n7.b_2)callback.getAndSet(q7.a_2.DISPOSED);
                    if (previous != q7.a_2.DISPOSED) {
                        try {
                            // A null result is turned into a NullPointerException delivered
                            // through onError instead of onSuccess.
                            if (result == null) {
                                downstream.onError(new NullPointerException("onSuccess called with null. Null values are generally not allowed in 2.x operators and sources."));
                            }
                            else {
                                downstream.onSuccess(result);
                            }
                        }
                        finally {
                            // Sits in finally so the previous value gets its d() call even if
                            // downstream throws.
                            if (previous != null) {
                                previous.d();
                            }
                        }
                    }
                }
                // Runs on every path, whether or not the result was delivered.
                callback.b();
                break;
            }
            // setResult throws IllegalStateException when the source's task is already complete,
            // so this kind may fire at most once per source.
            case 16: {
                ((TaskCompletionSource)target).setResult(result);
                break;
            }
            default: {
                // A result that is not a Boolean fails the cast with ClassCastException before b
                // is called.
                RemoteConfigManager.b((RemoteConfigManager)target, (Boolean)result);
                break;
            }
        }
    }
}
