/*
 * Handles the profile screen's buttons by kind: picking a new picture from the gallery, opening
 * the edit screen, switching between two tab-like sections and, for any kind above 3, showing the
 * ID image in a dialog. Every kind works on the ProfileActivity given at construction and reads or
 * changes its views and fields directly.
 */
package app.callbacks;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.draleno.blacklionbank.ProfileActivity;
import com.draleno.blacklionbank.ProfileEditActivity;
import com.draleno.blacklionbank.R;

public final class ProfileClickListener implements View.OnClickListener {
    public final int kind;
    public final ProfileActivity activity;

    public ProfileClickListener(ProfileActivity profileActivity, int kind) {
        this.kind = kind;
        this.activity = profileActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ProfileActivity profileActivity = this.activity;
        switch (this.kind) {
            case 0:
                Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                // The chosen image comes back to the activity's result callback tagged with
                // request code 1, so that callback must check for the same code.
                profileActivity.startActivityForResult(intent, 1);
                return;
            case 1:
                profileActivity.startActivity(new Intent(profileActivity, ProfileEditActivity.class));
                return;
            // Kinds 2 and 3 mirror each other. The pressed button gets the theme background with
            // white text and the other button is reset. The name tab shows the ID, address and
            // payment cards, while the email tab shows only the security card.
            case 2:
                profileActivity.editNameButton.setBackgroundColor(profileActivity.getResources().getColor(R.color.theamColor));
                profileActivity.editNameButton.setTextColor(profileActivity.getResources().getColor(R.color.whitColor));
                profileActivity.editEmailButton.setBackgroundColor(profileActivity.getResources().getColor(R.color.whitColor));
                profileActivity.editEmailButton.setTextColor(profileActivity.getResources().getColor(R.color.buttonColorTwo));
                profileActivity.securityCard.setVisibility(View.GONE);
                profileActivity.idCard.setVisibility(View.VISIBLE);
                profileActivity.addressCard.setVisibility(View.VISIBLE);
                profileActivity.paymentCard.setVisibility(View.VISIBLE);
                return;
            case 3:
                profileActivity.editEmailButton.setBackgroundColor(profileActivity.getResources().getColor(R.color.theamColor));
                profileActivity.editEmailButton.setTextColor(profileActivity.getResources().getColor(R.color.whitColor));
                profileActivity.editNameButton.setBackgroundColor(profileActivity.getResources().getColor(R.color.whitColor));
                profileActivity.editNameButton.setTextColor(profileActivity.getResources().getColor(R.color.buttonColorTwo));
                profileActivity.securityCard.setVisibility(View.VISIBLE);
                profileActivity.idCard.setVisibility(View.GONE);
                profileActivity.addressCard.setVisibility(View.GONE);
                profileActivity.paymentCard.setVisibility(View.GONE);
                return;
            default:
                // Shows the ID image in a zoomable dialog
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(view.getContext());
                // Inflated with a null parent because the dialog, not an existing view group, will
                // host this layout.
                View dialogView = LayoutInflater.from(view.getContext()).inflate(R.layout.zoomable_image_view, null);
                // Sets the inflated layout as the dialog's custom view through the builder's
                // parameters.
                dialogBuilder.P.mView = dialogView;
                ImageView imageView = (ImageView) dialogView.findViewById(R.id.zoomable_image_view);
                // The request manager is bound to the activity's lifecycle, and the user drawable
                // is shown until idImageUrl loads.
                com.bumptech.glide.Glide.getRetriever(profileActivity).get(profileActivity).load(profileActivity.idImageUrl).placeholder(R.drawable.user).into(imageView);
                dialogBuilder.create().show();
                return;
        }
    }
}
