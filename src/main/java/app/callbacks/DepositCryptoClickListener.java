package app.callbacks;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.draleno.blacklionbank.DepositAccountCryptoActivity;

import com.google.android.material.snackbar.Snackbar;

public final class DepositCryptoClickListener implements View.OnClickListener {
    public final int action;
    public final DepositAccountCryptoActivity activity;

    public DepositCryptoClickListener(DepositAccountCryptoActivity depositAccountCryptoActivity, int action) {
        this.action = action;
        this.activity = depositAccountCryptoActivity;
    }

    public final void onClick(View view) {
        int action = this.action;
        DepositAccountCryptoActivity depositAccountCryptoActivity = this.activity;
        switch (action) {
            case 0:
                Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                depositAccountCryptoActivity.startActivityForResult(intent, 100);
                return;
            case 1:
                if (1 < depositAccountCryptoActivity.stepView.getStepCount()) {
                    depositAccountCryptoActivity.currentStep = 1;
                    depositAccountCryptoActivity.stepView.go(1, true);
                    depositAccountCryptoActivity.showStep(depositAccountCryptoActivity.currentStep);
                    return;
                }
                Toast.makeText(depositAccountCryptoActivity, "Invalid step!", Toast.LENGTH_SHORT).show();
                return;
            case 2:
                if (depositAccountCryptoActivity.amountInput.getText().toString().isEmpty()) {
                    Toast.makeText(depositAccountCryptoActivity, "Please enter deposit amount", Toast.LENGTH_SHORT).show();
                    return;
                }
                double amountValue = Double.parseDouble(depositAccountCryptoActivity.amountInput.getText().toString().replaceAll("[^\\d]", ""));
                if (amountValue < 10.0d) {
                    Toast.makeText(depositAccountCryptoActivity, "Minimum deposit is 10 USDT", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (2 < depositAccountCryptoActivity.stepView.getStepCount()) {
                    depositAccountCryptoActivity.currentStep = 2;
                    depositAccountCryptoActivity.stepView.go(2, true);
                    depositAccountCryptoActivity.showStep(depositAccountCryptoActivity.currentStep);
                    return;
                }
                Toast.makeText(depositAccountCryptoActivity, "Invalid step!", Toast.LENGTH_SHORT).show();
                return;
            case 3:
                if (depositAccountCryptoActivity.bankSelectionText == null) {
                    Toast.makeText(depositAccountCryptoActivity, "Please choose a Bank account", Toast.LENGTH_SHORT).show();
                    return;
                } else if (depositAccountCryptoActivity.selectedImageUri == null) {
                    Toast.makeText(depositAccountCryptoActivity, "Please upload payment proof (screenshot)", Toast.LENGTH_SHORT).show();
                    return;
                } else if (3 < depositAccountCryptoActivity.stepView.getStepCount()) {
                    depositAccountCryptoActivity.currentStep = 3;
                    depositAccountCryptoActivity.stepView.go(3, true);
                    depositAccountCryptoActivity.showStep(depositAccountCryptoActivity.currentStep);
                    return;
                } else {
                    Toast.makeText(depositAccountCryptoActivity, "Invalid step!", Toast.LENGTH_SHORT).show();
                    return;
                }
            default:
                String amount = depositAccountCryptoActivity.amountInput.getText().toString();
                if (amount.isEmpty()) {
                    Snackbar.make(depositAccountCryptoActivity.rootView, "Please enter deposit amount", Snackbar.LENGTH_LONG).show();
                    return;
                } else if (depositAccountCryptoActivity.bankSelectionText == null) {
                    Snackbar.make(depositAccountCryptoActivity.rootView, "Please select a Bank account", Snackbar.LENGTH_LONG).show();
                    return;
                } else if (depositAccountCryptoActivity.selectedImageUri == null) {
                    Snackbar.make(depositAccountCryptoActivity.rootView, "Please upload payment proof (screenshot)", Snackbar.LENGTH_LONG).show();
                    return;
                } else {
                    depositAccountCryptoActivity.progressDialog.setMessage("Submitting Deposit Request...");
                    depositAccountCryptoActivity.progressDialog.setCancelable(false);
                    depositAccountCryptoActivity.progressDialog.show();
                    String userId = FirebaseAuth.getInstance().getCurrentUser().getUid();
                    String depositId = depositAccountCryptoActivity.firestore.collection("deposits").document().getId();
                    StorageReference proofRef = depositAccountCryptoActivity.storage.getReference().child("deposit_proofs/" + depositId);
                    UploadTask uploadTask = proofRef.putFile(depositAccountCryptoActivity.selectedImageUri);
                    DepositUploadSuccessListener uploadListener = new DepositUploadSuccessListener(depositAccountCryptoActivity, proofRef, userId, depositId, amount, 1);
                    // Register the success callback on the upload's internal listener queue.
                    uploadTask.addOnSuccessListener(uploadListener);
                    uploadTask.addOnFailureListener(new DepositAccountCryptoFailureListener(depositAccountCryptoActivity, 2));
                    return;
                }
        }
    }
}
