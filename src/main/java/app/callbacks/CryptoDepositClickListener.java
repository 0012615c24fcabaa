/*
 * Handles the clicks of a multi-step crypto deposit screen, and the mode passed to the constructor
 * picks which button it serves. Mode 0 opens the image picker. Mode 2 moves the step view to step
 * 1. Mode 3 moves to step 2 after checking the amount, and any other mode moves to step 3 after
 * checking the bank and proof. Mode 1 checks every input, uploads the proof image to Firebase
 * Storage and passes the result to DepositUploadSuccessListener. The listener reads and writes the
 * activity's fields directly, so they must be initialised before any click.
 */
package app.callbacks;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.storage.StorageReference;
import com.draleno.blacklionbank.DepositCardCryptoActivity;

public final class CryptoDepositClickListener implements View.OnClickListener {
    public final int mode;
    public final DepositCardCryptoActivity activity;

    public CryptoDepositClickListener(DepositCardCryptoActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                // The picked image comes back to the activity tagged with request code 100.
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                activity.startActivityForResult(intent, 100);
                break;
            case 1:
                String amount = activity.amountInput.getText().toString();

                // Checks run in order and stop at the first missing input, so each click shows at
                // most one message.
                if (amount.isEmpty()) {
                    Snackbar.make(activity.rootView,"Please enter deposit amount", Snackbar.LENGTH_LONG).show();
                    return;
                }
                if (activity.bankDetailsText == null) {
                    Snackbar.make(activity.rootView,"Please select a Bank account", Snackbar.LENGTH_LONG).show();
                    return;
                }
                if (activity.selectedImageUri == null) {
                    Snackbar.make(activity.rootView,"Please upload payment proof (screenshot)", Snackbar.LENGTH_LONG).show();
                    return;
                }

                // The dialog can't be dismissed by the user; CryptoDepositFailureListener with
                // mode 2 dismisses it when the upload fails.
                activity.progressDialog.setMessage("Submitting Deposit Request...");
                activity.progressDialog.setCancelable(false);
                activity.progressDialog.show();

                // Prepare deposit data
                String userId = FirebaseAuth.getInstance().getCurrentUser().getUid();
                // document() with no path creates a new random id without writing anything. The
                // same id names the storage file and is passed to the success listener, so the
                // proof and the deposit share it.
                String depositId = activity.firestore.collection("deposits").document().getId();

                // Upload image to Firebase Storage
                StorageReference storageRef = activity.firebaseStorage.getReference().child("deposit_proofs/" + depositId);

                // The amount is passed on as the raw input string; the numbers 3 and 2 select the
                // upload branches of the two listeners.
                storageRef.putFile(activity.selectedImageUri)
                        .addOnSuccessListener(new DepositUploadSuccessListener(activity, storageRef, userId, depositId, amount,3))
                        .addOnFailureListener(new CryptoDepositFailureListener(activity, 2));
                break;
            case 2:
                // The step count must exceed the target index, so a step view with only one step
                // shows "Invalid step!" instead of moving.
                if (1 < activity.stepView.getStepCount()) {
                    activity.currentStep = 1;
                    activity.stepView.go(activity.currentStep, true);
                    activity.showStep(activity.currentStep);
                } else {
                    Toast.makeText(activity, "Invalid step!", Toast.LENGTH_SHORT).show();
                }
                break;
            case 3:
                if (activity.amountInput.getText().toString().isEmpty()) {
                    Toast.makeText(activity, "Please enter deposit amount", Toast.LENGTH_SHORT).show();
                } else if (Double.parseDouble(activity.amountInput.getText().toString().replaceAll("[^\\d]", "")) < 10) {

                    Toast.makeText(activity, "Minimum deposit is 10 USDT", Toast.LENGTH_SHORT).show();
                } else {
                    if (2 < activity.stepView.getStepCount()) {
                        activity.currentStep = 2;
                        activity.stepView.go(activity.currentStep, true);
                        activity.showStep(activity.currentStep);
                    } else {
                        Toast.makeText(activity, "Invalid step!", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            default:
                // The final step needs both a chosen bank and a proof image; each missing one
                // stops the click with its own toast.
                if (activity.bankDetailsText == null) {
                    Toast.makeText(activity, "Please choose a Bank account", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (activity.selectedImageUri == null) {
                    Toast.makeText(activity, "Please upload payment proof (screenshot)", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (3 < activity.stepView.getStepCount()) {
                    activity.currentStep = 3;
                    activity.stepView.go(activity.currentStep, true);
                    activity.showStep(activity.currentStep);
                } else {
                    Toast.makeText(activity, "Invalid step!", Toast.LENGTH_SHORT).show();
                }
                break;
        }

    }
}
