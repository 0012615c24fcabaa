/*
 * Finishes the profile picture upload started by MultiClickListener kind 0, reaching the activity
 * through the listener held by the FollowUpListener owner. On success it loads the activity's
 * current profile image URL into the image view, stores that URL in the activity's preferences and
 * closes the dialog. On failure it reports the error and leaves the dialog open so the user can
 * retry or cancel.
 */
package app.callbacks;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.draleno.blacklionbank.ProfileActivity;

import app.listeners.FollowUpListener;

public final class ProfileImageUploadListener implements OnCompleteListener {
    public final FollowUpListener owner;
    public final AlertDialog dialog;
    public final LinearLayout contentLayout;
    public final LinearLayout progressView;

    public ProfileImageUploadListener(FollowUpListener owner, AlertDialog uploadDialog, LinearLayout contentLayout, LinearLayout progressView) {
        this.owner = owner;
        this.dialog = uploadDialog;
        this.contentLayout = contentLayout;
        this.progressView = progressView;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        // The owner's listener must be the kind 0 MultiClickListener, whose context is the
        // ProfileActivity; any other type fails this cast.
        MultiClickListener listener = (MultiClickListener) this.owner.listener;
        boolean isSuccessful = task.isSuccessful();
        AlertDialog uploadDialog = this.dialog;
        if (isSuccessful) {
            Toast.makeText((ProfileActivity) listener.context, "Profile Picture Updated", Toast.LENGTH_SHORT).show();
            com.bumptech.glide.Glide.getRetriever((ProfileActivity) listener.context).get((ProfileActivity) listener.context).load(((ProfileActivity) listener.context).profileImageUrl).into(((ProfileActivity) listener.context).profileImage);
            ProfileActivity profileActivity = (ProfileActivity) listener.context;
            String str = profileActivity.profileImageUrl;
            // The URL saved is the one the activity already holds, the same value just loaded into
            // the image view.
            SharedPreferences.Editor edit = profileActivity.prefs.edit();
            edit.putString("profileImageUrl", str);
            edit.apply();
            // The dialog closes only on success; the failure path keeps it open.
            uploadDialog.dismiss();
            return;
        }
        task.getException();
        Toast.makeText((ProfileActivity) listener.context, "Failed to update profile picture", Toast.LENGTH_SHORT).show();
        // On failure the content layout replaces the progress view. The dialog becomes cancelable
        // again, undoing the setCancelable(false) applied when the upload started.
        this.contentLayout.setVisibility(View.VISIBLE);
        this.progressView.setVisibility(View.GONE);
        uploadDialog.setCancelable(true);
    }
}
