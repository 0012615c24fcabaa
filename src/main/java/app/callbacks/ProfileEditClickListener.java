/*
 * Click handler for the profile edit screen, with one action code per control. Action 0 opens an
 * image picker, action 1 opens the date-of-birth dialog, and any other action asks the user to
 * confirm the update.
 */
package app.callbacks;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import app.clicks.ClickDispatcher;
import com.draleno.blacklionbank.ProfileEditActivity;

public final class ProfileEditClickListener implements View.OnClickListener {
    public final ProfileEditActivity activity;
    
    public final int action;
    
    public ProfileEditClickListener(ProfileEditActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View view) {
        switch(action) {
            case 0: {
                ProfileEditActivity editActivity = activity;
                Intent gallery = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                gallery.setType("image/*");
                // The picked image arrives in the activity's result handler with request code 1.
                editActivity.startActivityForResult(gallery, 1);
            } break;
            case 1: {
                ProfileEditActivity editActivity = activity;
                // The clicked view is passed on to the activity's date dialog helper.
                editActivity.showDatePickerDialog(view);
            } break;
            default: {
                // The update goes ahead only if the user taps "Yes" while the snackbar is showing.
                // If it is dismissed or times out, nothing happens.
                Snackbar snackbar = Snackbar.make(view, "Are you sure you want to update?", Snackbar.LENGTH_LONG);
                // The dispatcher receives this listener and code 17 and handles the "Yes" tap.
                ClickDispatcher confirmListener = new ClickDispatcher(this, 17);
                snackbar.setAction("Yes", confirmListener);
                snackbar.show();
            } break;
        }
    }
}
