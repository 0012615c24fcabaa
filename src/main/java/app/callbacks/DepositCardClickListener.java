package app.callbacks;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.draleno.blacklionbank.DepositCardBirrActivity;

import com.google.android.material.snackbar.Snackbar;

public final class DepositCardClickListener implements View.OnClickListener {
    public final int action;
    public final DepositCardBirrActivity activity;

    public DepositCardClickListener(DepositCardBirrActivity depositCardBirrActivity, int action) {
        this.action = action;
        this.activity = depositCardBirrActivity;
    }

    public final void onClick(View view) {
        int action = this.action;
        DepositCardBirrActivity depositCardBirrActivity = this.activity;
        switch (action) {
            case 0:
                Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                depositCardBirrActivity.startActivityForResult(intent, 100);
                return;
            case 1:
                String amount = depositCardBirrActivity.amountInput.getText().toString();
                if (amount.isEmpty()) {
                    Snackbar.make(depositCardBirrActivity.rootView, "Please enter deposit amount", Snackbar.LENGTH_LONG).show();
                    return;
                } else if (depositCardBirrActivity.bankSelectionText == null) {
                    Snackbar.make(depositCardBirrActivity.rootView, "Please select a Bank account", Snackbar.LENGTH_LONG).show();
                    return;
                } else if (depositCardBirrActivity.selectedImageUri == null) {
                    Snackbar.make(depositCardBirrActivity.rootView, "Please upload payment proof (screenshot)", Snackbar.LENGTH_LONG).show();
                    return;
                } else {
                    depositCardBirrActivity.progressDialog.setMessage("Submitting Deposit Request...");
                    depositCardBirrActivity.progressDialog.setCancelable(false);
                    depositCardBirrActivity.progressDialog.show();
                    String userId = FirebaseAuth.getInstance().getCurrentUser().getUid();
                    String depositId = depositCardBirrActivity.firestore.collection("deposits").document().getId();
                    StorageReference proofRef = depositCardBirrActivity.storage.getReference().child("deposit_proofs/" + depositId);
                    UploadTask uploadTask = proofRef.putFile(depositCardBirrActivity.selectedImageUri);
                    DepositUploadSuccessListener uploadListener = new DepositUploadSuccessListener(depositCardBirrActivity, proofRef, userId, depositId, amount, 2);
                    // Register the success callback on the upload's internal listener queue.
                    uploadTask.addOnSuccessListener(uploadListener);
                    uploadTask.addOnFailureListener(new BankDepositFailureListener(depositCardBirrActivity, 2));
                    return;
                }
            case 2:
                if (1 < depositCardBirrActivity.stepView.getStepCount()) {
                    depositCardBirrActivity.currentStep = 1;
                    depositCardBirrActivity.stepView.go(1, true);
                    depositCardBirrActivity.showStep(depositCardBirrActivity.currentStep);
                    return;
                }
                Toast.makeText(depositCardBirrActivity, "Invalid step!", Toast.LENGTH_SHORT).show();
                return;
            case 3:
                if (depositCardBirrActivity.amountInput.getText().toString().isEmpty()) {
                    Toast.makeText(depositCardBirrActivity, "Please enter deposit amount", Toast.LENGTH_SHORT).show();
                    return;
                }
                double amountValue = Double.parseDouble(depositCardBirrActivity.amountInput.getText().toString().replaceAll("[^\\d]", ""));
                if (amountValue < 1000.0d) {
                    Toast.makeText(depositCardBirrActivity, "Minimum deposit is 1000 Birr", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (2 < depositCardBirrActivity.stepView.getStepCount()) {
                    depositCardBirrActivity.currentStep = 2;
                    depositCardBirrActivity.stepView.go(2, true);
                    depositCardBirrActivity.showStep(depositCardBirrActivity.currentStep);
                    return;
                }
                Toast.makeText(depositCardBirrActivity, "Invalid step!", Toast.LENGTH_SHORT).show();
                return;
            default:
                if (depositCardBirrActivity.bankSelectionText == null) {
                    Toast.makeText(depositCardBirrActivity, "Please choose a Bank account", Toast.LENGTH_SHORT).show();
                    return;
                } else if (depositCardBirrActivity.selectedImageUri == null) {
                    Toast.makeText(depositCardBirrActivity, "Please upload payment proof (screenshot)", Toast.LENGTH_SHORT).show();
                    return;
                } else if (3 < depositCardBirrActivity.stepView.getStepCount()) {
                    depositCardBirrActivity.currentStep = 3;
                    depositCardBirrActivity.stepView.go(3, true);
                    depositCardBirrActivity.showStep(depositCardBirrActivity.currentStep);
                    return;
                } else {
                    Toast.makeText(depositCardBirrActivity, "Invalid step!", Toast.LENGTH_SHORT).show();
                    return;
                }
        }
    }
}
