/*
 * Handles clicks on the pending account-activation payment screen. Mode 1 checks the chosen fee,
 * the bank details and the receipt image, then uploads the receipt to Firebase Storage and chains
 * the next steps through TaskResultHandler mode 0 on success and PaymentFailureListener mode 1 on
 * failure. Mode 0 and every other mode open the gallery picker so the user can choose a receipt
 * image.
 */
package app.callbacks;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.draleno.blacklionbank.PendingPaymentActivity;
import com.google.android.material.snackbar.Snackbar;

public final class PaymentClickListener implements View.OnClickListener {
    public final int mode;
    public final PendingPaymentActivity activity;

    public PaymentClickListener(PendingPaymentActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PendingPaymentActivity pendingPaymentActivity;
        Intent pickIntent;
        switch (this.mode) {
            case 0:
                pendingPaymentActivity = this.activity;
                pickIntent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                pickIntent.setType("image/*");
                // The picked image comes back to the activity's onActivityResult under request
                // code 100, which must set receiptUri before mode 1 can submit.
                pendingPaymentActivity.startActivityForResult(pickIntent, 100);
                return;
            case 1:
                pendingPaymentActivity = this.activity;
                // The checks run in order and stop at the first that fails. selectedFee is filled
                // in by PaymentOptionClickListener; calling isEmpty on it would throw if no card
                // option has set it yet.
                if (pendingPaymentActivity.selectedFee.isEmpty()) {
                    Snackbar.make(pendingPaymentActivity.rootView, "Fee Error", Snackbar.LENGTH_LONG).show();
                    return;
                }
                if (pendingPaymentActivity.selectedBankDetails == null) {
                    Snackbar.make(pendingPaymentActivity.rootView, "Please select a payment method", Snackbar.LENGTH_LONG).show();
                    return;
                }
                if (pendingPaymentActivity.receiptUri == null) {
                    Snackbar.make(pendingPaymentActivity.rootView, "Please select a proof of payment screenshot", Snackbar.LENGTH_LONG).show();
                    return;
                }
                // The dialog cannot be cancelled, so it stays until a listener dismisses it;
                // PaymentFailureListener modes 0 and 1 do that.
                pendingPaymentActivity.progressDialog.setMessage("Submitting Account Activation Payment...");
                pendingPaymentActivity.progressDialog.setCancelable(false);
                pendingPaymentActivity.progressDialog.show();
                // Only an id is generated here; the pendingPayments document itself is not written
                // yet.
                String paymentId = pendingPaymentActivity.firestore.collection("pendingPayments").document().getId();
                // The object path is only the user id, so a later upload for the same user
                // replaces the earlier proof.
                com.google.firebase.storage.StorageReference proofRef = pendingPaymentActivity.storageInstance.getReference().child("pending_payment_proofs/" + pendingPaymentActivity.userId);
                com.google.firebase.storage.StorageTask uploadTask = proofRef.putFile(pendingPaymentActivity.receiptUri);
                // Success passes the storage reference and payment id on, so the next step can
                // fetch the download URL and store the payment under that id.
                TaskResultHandler uploadHandler = new TaskResultHandler(pendingPaymentActivity, proofRef, paymentId, 0);
                uploadTask.addOnSuccessListener(uploadHandler);
                uploadTask.addOnFailureListener(new PaymentFailureListener(pendingPaymentActivity, 1));
                return;
            default:
                pendingPaymentActivity = this.activity;
                pickIntent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                pickIntent.setType("image/*");
                pendingPaymentActivity.startActivityForResult(pickIntent, 100);
                return;
        }
    }
}
