/*
 * Handles completed Firestore reads for the profile screen in two chained steps. Action 0 checks
 * that a document exists and then either sends the user to verification or requests the
 * users/{userId} document with a new listener of action 1. Action 1 fills the profile's text
 * fields and images from that document and caches both image URLs in the activity's
 * SharedPreferences.
 */
package app.callbacks;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.draleno.blacklionbank.ProfileActivity;
import com.draleno.blacklionbank.R;
import com.draleno.blacklionbank.VerificationActivity;

public final class ProfileCompleteListener implements OnCompleteListener {
    public final ProfileActivity activity;
    
    public final int action;
    
    public ProfileCompleteListener(ProfileActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
    
    @Override
    public final void onComplete(Task task) {
        switch(action) {
            case 0: {
                ProfileActivity profileActivity = activity;
                // A failed task only shows a toast; no navigation happens.
                if (task.isSuccessful()) {
                    DocumentSnapshot doc = (DocumentSnapshot) task.getResult();
                    // A null result or a false doc.exists() sends the user to VerificationActivity. The
                    // screen then finishes, so Back does not return here.
                    if (doc != null && doc.exists()) {
                        // userId is checked only after the document is found to exist. When it is
                        // null, the chain stops after the toast.
                        if (profileActivity.userId == null) {
                            Toast.makeText(profileActivity, "No user is logged in", Toast.LENGTH_SHORT).show();
                        } else {
                            // The second read reuses this class with action 1, so the fields are
                            // filled only after both reads succeed.
                            profileActivity.firestore.collection("users").document(profileActivity.userId).get()
                                    .addOnCompleteListener(new ProfileCompleteListener(profileActivity, 1));
                        }
                    } else {
                        profileActivity.startActivity(new Intent(profileActivity, VerificationActivity.class));
                        Toast.makeText(profileActivity, "Finish verification", Toast.LENGTH_LONG).show();
                        profileActivity.finish();
                    }
                } else {
                    Toast.makeText(profileActivity, "Error checking user data.", Toast.LENGTH_SHORT).show();
                }
            } break;
            default: {
                // When the task fails or has a null result, nothing runs, so the loading bar stays
                // visible.
                if (task.isSuccessful() && task.getResult() != null) {
                    DocumentSnapshot snapshot = (DocumentSnapshot) task.getResult();
                    String firstName = snapshot.getString("firstName");
                    String lastName = snapshot.getString("lastName");
                    ProfileActivity activity = this.activity;
                    // A missing name field prints as "null" in the joined name.
                    activity.nameText.setText(firstName + " " + lastName);
                    activity.emailText.setText(snapshot.getString("email"));
                    activity.phoneNumberText.setText(snapshot.getString("phoneNumber"));
                    activity.dateOfBirthText.setText(snapshot.getString("dateOfBirth"));
                    activity.cityText.setText(snapshot.getString("city"));
                    activity.countryText.setText(snapshot.getString("country"));
                    activity.addressText.setText(snapshot.getString("address"));
                    
                    activity.profileImageUrl = snapshot.getString("profileImageUrl");
                    activity.idImageUrl = snapshot.getString("idImageUrl");
                    
                    // The placeholder drawable is shown while each image loads.
                    com.bumptech.glide.Glide.getRetriever(activity).get(activity).load(activity.profileImageUrl).placeholder(R.drawable.person).into(activity.profileImage);

                    com.bumptech.glide.Glide.getRetriever(activity).get(activity).load(activity.idImageUrl).placeholder(R.drawable.person).into(activity.idImageView);

                    activity.loadingBar.setVisibility(View.GONE);
                    String url = activity.profileImageUrl;
                    
                    SharedPreferences.Editor editor = activity.prefs.edit();
                    editor.putString("profileImageUrl", url);
                    // The profile screen's cache test needs this key too; nothing else writes it.
                    editor.putString("idImageUrl", activity.idImageUrl);
                    // apply() writes the preferences asynchronously and does not report failures.
                    editor.apply();
                }
            }
        }
    }
}
