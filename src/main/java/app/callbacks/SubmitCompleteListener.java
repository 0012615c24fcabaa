package app.callbacks;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import app.handlers.SendMessageCallback;
import app.listeners.FollowUpListener;
import app.messaging.MessageSender;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.draleno.blacklionbank.ProfileEditActivity;
import com.draleno.blacklionbank.VerificationActivity;

// Completion callback for profile updates and verification submission
public final class SubmitCompleteListener implements OnCompleteListener {
    public final int mode;
    public final String email;
    public final String userId;
    public final String lastName;
    public final String firstName;
    public final String phone;
    public final Object owner;

    public SubmitCompleteListener(Object owner, String userId, String firstName, String lastName, String phone, String email, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.userId = userId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.phone = phone;
        this.email = email;
    }

    @Override
    public void onComplete(Task task) {
        switch (mode) {
            case 0 -> {
                ProfileEditActivity activity = (ProfileEditActivity) owner;
                activity.progressDialog.dismiss();
                if (task.isSuccessful()) {
                    Toast.makeText(activity, "Profile updated successfully", Toast.LENGTH_SHORT).show();

                    String name = activity.nameView.getText().toString();
                    String email = activity.emailView.getText().toString();
                    ProfileEditActivity.saveProfilePrefs(activity, name, email, this.userId, this.firstName, this.lastName, this.phone, this.email, activity.profileImageUrl);
                    activity.finish();
                    return;
                }
                Toast.makeText(activity, "Failed to update profile", Toast.LENGTH_SHORT).show();
            }
            default-> {
                VerificationHolder holder = ((VerificationSubmitCallback) owner).verificationHolder;
                holder.activity.progressDialog.dismiss();
                if (task.isSuccessful()) {
                    VerificationActivity activity = holder.activity;
                    activity.allStepsCompleted = true;
                    SharedPreferences.Editor editor = activity.getSharedPreferences("StepViewPrefs", Context.MODE_PRIVATE).edit();
                    editor.putBoolean("AllStepsCompleted", true);
                    editor.apply();
                    FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new FollowUpListener(5, this.userId, holder.activity));
                    holder.activity.statusMessage = "✅ New User\n\nName: " + this.firstName + " " + this.lastName + "\nPhone: " + this.phone + "\nEmail: " + this.email;
                    View contentView = holder.activity.findViewById(android.R.id.content);
                    MessageSender.send(holder.activity.statusMessage, new SendMessageCallback(5, this, contentView));
                } else {
                    Toast.makeText(holder.activity, "Failed to submit verification", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
