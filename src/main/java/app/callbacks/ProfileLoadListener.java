/*
 * Handles completion of Firestore reads for the profile edit screen, with the constructor's mode
 * choosing the branch. Mode 0 treats the fetched document as a verification check. If the document
 * exists, it starts a read of the signed-in user's document in the "users" collection, handled by
 * a new listener in mode 1. If it does not exist, it sends the user to VerificationActivity and
 * closes this screen. Any other mode copies the user document into the activity's views, loads the
 * profile image and caches the values through saveProfilePrefs.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.draleno.blacklionbank.ProfileEditActivity;
import com.draleno.blacklionbank.VerificationActivity;

public final class ProfileLoadListener implements OnCompleteListener {
    /**
     * The activity is both the source of userId and Firestore and the target of every view update.
     */
    public final ProfileEditActivity activity;
    /**
     * 0 selects the verification check; any other value selects the profile-fill branch.
     */
    public final int mode;

    public ProfileLoadListener(ProfileEditActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task task) {
        switch (mode) {
            case 0:
                ProfileEditActivity m1_ProfileActivity = activity;
                // A failed read only shows a toast and leaves the user on this screen.
                if (task.isSuccessful()) {
                    DocumentSnapshot document = (DocumentSnapshot) task.getResult();
                    // A null snapshot and a missing document are both treated as not verified.
                    if (document != null && document.exists()) {
                        // User has completed verification, proceed with loading profile data
                        if (m1_ProfileActivity.userId == null) {
                            Toast.makeText(m1_ProfileActivity, "No user is logged in", Toast.LENGTH_SHORT).show();
                        } else {
                            // This second read reaches the default branch because its listener is
                            // built with mode 1.
                            m1_ProfileActivity.firestore.collection("users").document(m1_ProfileActivity.userId)
                                    .get()
                                    .addOnCompleteListener(new ProfileLoadListener(m1_ProfileActivity, 1));
                        }
                    } else {
                        // User has not completed verification, redirect to VerificationActivity
                        m1_ProfileActivity.startActivity(new Intent(m1_ProfileActivity, VerificationActivity.class));
                        Toast.makeText(m1_ProfileActivity, "Finish verification", Toast.LENGTH_SHORT).show();
                        // Finishing after the redirect removes this screen from the back stack.
                        m1_ProfileActivity.finish();
                    }
                } else {
                    Toast.makeText(m1_ProfileActivity, "Error checking user data.", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                ProfileEditActivity editActivity = this.activity;
                // On failure or a null result nothing is updated, so the progress bar stays
                // visible.
                if (task.isSuccessful() && task.getResult() != null) {
                    DocumentSnapshot document = (DocumentSnapshot) task.getResult();

                    String firstName = document.getString("firstName");
                    String lastName = document.getString("lastName");
                    // For example, "Ann" and "Lee" give "Ann Lee".
                    String fullName = firstName + " " + lastName;

                    // Update the header
                    editActivity.nameView.setText(fullName);
                    editActivity.emailView.setText(document.getString("email"));
                    editActivity.phoneField.setText(document.getString("phoneNumber"));
                    editActivity.dateOfBirthField.setText(document.getString("dateOfBirth"));

                    // Update fields
                    editActivity.cityField.setText(document.getString("city"));
                    editActivity.countryField.setText(document.getString("country"));
                    editActivity.addressField.setText(document.getString("address"));

                    // The URL is kept on the activity so the save below and later code can reuse
                    // it.
                    editActivity.profileImageUrl = document.getString("profileImageUrl");

                    // Load the profile image using Glide
                    com.bumptech.glide.Glide.getRetriever(editActivity)
                            .get(editActivity)
                            .load(editActivity.profileImageUrl)
                            .placeholder(2131231055)
                            .into(editActivity.profileImage);

                    // The progress bar is hidden only after every field has been filled.
                    editActivity.progressBar.setVisibility(View.GONE);

                    // Save profile data
                    ProfileEditActivity.saveProfilePrefs(
                            editActivity,
                            editActivity.nameView.getText().toString(),
                            editActivity.emailView.getText().toString(),
                            editActivity.phoneField.getText().toString(),
                            editActivity.dateOfBirthField.getText().toString(),
                            editActivity.cityField.getText().toString(),
                            editActivity.countryField.getText().toString(),
                            editActivity.addressField.getText().toString(),
                            editActivity.profileImageUrl);

                }
                // The values passed to saveProfilePrefs are read back from the views, so the cache
                // matches exactly what is shown on screen.
                break;
        }
    }
}
