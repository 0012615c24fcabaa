package app.callbacks;

import static android.content.Context.MODE_PRIVATE;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.draleno.blacklionbank.LoginActivity;
import com.draleno.blacklionbank.VerificationFailedActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.success.FollowUpListener;

/**
 * Mode 0 opens the photo source sheet, mode 1 resubmits the photo, and any other value signs out.
 */
public final class FailedVerificationClickListener implements View.OnClickListener {
    public final int mode;
    public final VerificationFailedActivity activity;

    public FailedVerificationClickListener(VerificationFailedActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                // Open the bottom sheet offering camera or gallery, used to pick a new ID photo.
                BottomSheetDialog dialog = new BottomSheetDialog(activity);
                // With a null parent, the root view's layout params from the XML are ignored; the
                // dialog supplies the container.
                View sheetView = LayoutInflater.from(activity).inflate(2131492947, null);
                dialog.setContentView(sheetView);

                // Bind each option to its handler.
                sheetView.findViewById(2131296839)
                        .setOnClickListener(new PhotoOptionClickListener(activity, dialog, 0));

                // These modes match PhotoOptionClickListener: 0 opens the camera and 1 the
                // gallery.
                sheetView.findViewById(2131296838)
                        .setOnClickListener(new PhotoOptionClickListener(activity, dialog, 1));
                dialog.show();
                break;

            case 1:
                // Require a photo before allowing resubmission.
                if (activity.photoUri == null) {
                    Toast.makeText(activity, "Please select or capture your ID photo first.", Toast.LENGTH_SHORT).show();
                } else {
                    // Show a progress dialog while the verification is resubmitted.
                    activity.progressDialog.setMessage("Submitting Re-verification...");
                    activity.progressDialog.setCancelable(false);
                    activity.progressDialog.show();

                    // Upload the photo to the user's ID image path, then resubmit.
                    String imagePath = "id_images/" + activity.userId + "_id.jpg";
                    // The path depends only on userId, so every resubmission targets the same
                    // storage object.
                    com.google.firebase.storage.StorageReference photoRef = activity.storage.child(imagePath);
                    // Nothing here dismisses the dialog, and it cannot be cancelled, so the
                    // completion callback has to hide it on every outcome.
                    photoRef.putFile(activity.photoUri).addOnSuccessListener(new FollowUpListener(6, photoRef, activity));
                }
                break;

            default:
                // Sign out and clear the local step/card prefs, then return to the Login screen.
                activity.auth.signOut();
                SharedPreferences.Editor stepPrefsEditor = activity.getSharedPreferences("StepViewPrefs", MODE_PRIVATE).edit();
                // This drops the IsUserVerified and AllStepsCompleted flags that
                // VerificationStatusHandler writes.
                stepPrefsEditor.clear();
                stepPrefsEditor.apply();

                // Clear the locally stored card details.
                SharedPreferences.Editor cardPrefsEditor = activity.getSharedPreferences("CardPrefs", MODE_PRIVATE).edit();
                cardPrefsEditor.clear();
                cardPrefsEditor.apply();
                // FLAG_ACTIVITY_CLEAR_TASK only takes effect together with NEW_TASK. Together they
                // remove every activity in the task, so Back cannot return here.
                Intent intent = new Intent(activity, LoginActivity.class);
                // Clear the back stack back to Login.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                activity.finish();
                break;
        }
    }
}
