package app.callbacks;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.draleno.blacklionbank.VerificationActivity;

/**
 * Click listener for the ID image controls of the verification screen:
 * capturing, picking from the gallery and removing the ID image.
 *
 * The 'index' field determines the specific logic to execute.
 */
public final class VerificationClickListener implements View.OnClickListener {
    public final int index;
    public final VerificationActivity activity;

    // Constructor to set the type of listener
    public VerificationClickListener(VerificationActivity verificationActivity, int index) {
        this.activity = verificationActivity;
        this.index = index;
    }

    @Override
    public final void onClick(android.view.View view) {
        // Indexes 0 and 1 do the same thing.
        switch (index) {
            case 0:
                activity.openIdCamera();
                break;
            case 1:
                activity.openIdCamera();
                break;
            case 2:
                // Pick the ID image from the gallery
                Intent intent = new Intent("android.intent.action.PICK",
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                // The result comes back under request code 101.
                activity.startActivityForResult(intent, 101);
                break;
            default:
                // Remove the selected ID image
                activity.previewLayout.setVisibility(View.GONE);
                activity.uploadPrompt.setVisibility(View.VISIBLE);
                activity.removeIdButton.setVisibility(View.GONE);
                // The Next button stays disabled until an ID image is set again.
                activity.captureNextButton.setEnabled(false);
                activity.idPhotoUri = null;
                break;
        }
    }
}
