package app.callbacks;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.draleno.blacklionbank.VerificationFailedActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class PhotoOptionClickListener implements View.OnClickListener {
    public final int mode;
    public final VerificationFailedActivity activity;
    public final BottomSheetDialog dialog;

    // 0 opens the camera, any other value opens the gallery picker
    public PhotoOptionClickListener(VerificationFailedActivity activity, BottomSheetDialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                // Both branches dismiss the sheet before launching, so it is closed however the
                // pick ends.
                dialog.dismiss();
                activity.launchCamera();
                break;

            default:
                dialog.dismiss();
                Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                photoPickerIntent.setType("image/*");
                // Request code 101 marks the gallery result; the activity's result handling has to
                // check the same value.
                activity.startActivityForResult(photoPickerIntent, 101);
                break;
        }
    }
}
