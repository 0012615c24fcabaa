package app.callbacks;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;
import com.draleno.blacklionbank.DepositAccountBirrActivity;

import com.google.android.material.snackbar.Snackbar;

/**
 * Action 0 picks a proof image, action 1 submits the deposit, and actions 2, 3 and above move the
 * step view to steps 1, 2 and 3.
 */
public final class DepositAccountBirrClickListener implements View.OnClickListener {
    public final DepositAccountBirrActivity activity;
    
    public final int action;
    
    public DepositAccountBirrClickListener(DepositAccountBirrActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View view) {
        switch(action) {
            case 0: {
                DepositAccountBirrActivity depositActivity = activity;
                Intent gallery = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                gallery.setType("image/*");
                // The picked image comes back to the activity with request code 100.
                depositActivity.startActivityForResult(gallery, 100);
            } break;
            case 1: {
                DepositAccountBirrActivity depositActivity = activity;
                String amount = depositActivity.amountInput.getText().toString();
                
                // Checks run in order, so only the first missing input is reported.
                if (amount.isEmpty()) {
                    Snackbar.make(depositActivity.rootView, "Please enter deposit amount", Snackbar.LENGTH_LONG).show();
                } else if (depositActivity.bankSummary == null) {
                    Snackbar.make(depositActivity.rootView, "Please select a Bank account", Snackbar.LENGTH_LONG).show();
                } else if (depositActivity.selectedImageUri == null) {
                    Snackbar.make(depositActivity.rootView, "Please upload payment proof (screenshot)", Snackbar.LENGTH_LONG).show();
                } else {
                    depositActivity.progressDialog.setMessage("Submitting Deposit Request...");
                    // Back cannot dismiss the dialog while the upload is running.
                    depositActivity.progressDialog.setCancelable(false);
                    depositActivity.progressDialog.show();
                    String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
                    
                    // The new deposit id is taken before any write and is reused as the storage
                    // file name under deposit_proofs/. This ties the proof file to the deposit.
                    String depositId = depositActivity.firestore.collection("deposits").document().getId();
                    com.google.firebase.storage.StorageReference storageRef = depositActivity.storage.getReference().child("deposit_proofs/" + depositId);
                    com.google.firebase.storage.StorageTask putTask = storageRef.putFile(depositActivity.selectedImageUri);
                    DepositUploadSuccessListener listener = new DepositUploadSuccessListener(depositActivity, storageRef, uid, depositId,amount,0);
                    // Success continues in DepositUploadSuccessListener branch 0, failure in
                    // FailureDispatcher branch 2.
                    putTask.addOnSuccessListener(listener);
                    putTask.addOnFailureListener(new FailureDispatcher(depositActivity, 2));
                }
            } break;
            case 2: {
                DepositAccountBirrActivity depositActivity = activity;
                // The target step must be below getStepCount. Otherwise a toast shows and the step
                // stays unchanged.
                if (1 < depositActivity.stepView.getStepCount()) {
                    depositActivity.currentStep = 1;
                    depositActivity.stepView.go(1, true);
                    depositActivity.showStep(depositActivity.currentStep);
                } else {
                    Toast.makeText(depositActivity, "Invalid step!", Toast.LENGTH_SHORT).show();
                }
            } break;
            case 3: {
                DepositAccountBirrActivity depositActivity = activity;
                if (depositActivity.amountInput.getText().toString().isEmpty()) {
                    Toast.makeText(depositActivity, "Please enter deposit amount", Toast.LENGTH_SHORT).show();
                } else if (Double.parseDouble(depositActivity.amountInput.getText().toString().replaceAll("[^\\d]", "")) < 1000.0d) {
                    Toast.makeText(depositActivity, "Minimum deposit is 1000 Birr", Toast.LENGTH_SHORT).show();
                } else if (2 < depositActivity.stepView.getStepCount()) {
                    depositActivity.currentStep = 2;
                    depositActivity.stepView.go(2, true);
                    depositActivity.showStep(depositActivity.currentStep);
                } else {
                    Toast.makeText(depositActivity, "Invalid step!", Toast.LENGTH_SHORT).show();
                }
            } break;
            // Action 4 and above checks the bank and proof again before allowing step 3.
            default: {
                DepositAccountBirrActivity depositActivity = activity;
                if (depositActivity.bankSummary == null) {
                    Toast.makeText(depositActivity, "Please choose a Bank account", Toast.LENGTH_SHORT).show();
                } else if (depositActivity.selectedImageUri == null) {
                    Toast.makeText(depositActivity, "Please upload payment proof (screenshot)", Toast.LENGTH_SHORT).show();
                } else if (3 < depositActivity.stepView.getStepCount()) {
                    depositActivity.currentStep = 3;
                    depositActivity.stepView.go(3, true);
                    depositActivity.showStep(depositActivity.currentStep);
                } else {
                    Toast.makeText(depositActivity, "Invalid step!", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
