package app.clicks;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.draleno.blacklionbank.ProfileActivity;
import com.draleno.blacklionbank.R;

/**
 * Long press on the profile picture (kind 1): shows the picture in the zoomable image dialog, as
 * the ID image is shown; nothing happens without a picture.
 */
public final class ProfileImageLongClickListener implements View.OnLongClickListener {
    public final ProfileActivity activity;
    public final int kind;

    public ProfileImageLongClickListener(ProfileActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final boolean onLongClick(View view) {
        ProfileActivity profileActivity = this.activity;
        String url = profileActivity.profileImageUrl;
        if (url == null || url.isEmpty()) {
            return false;
        }
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(view.getContext());
        View dialogView = LayoutInflater.from(view.getContext()).inflate(R.layout.zoomable_image_view, null);
        dialogBuilder.P.mView = dialogView;
        ImageView imageView = (ImageView) dialogView.findViewById(R.id.zoomable_image_view);
        com.bumptech.glide.Glide.getRetriever(profileActivity).get(profileActivity).load(url).placeholder(R.drawable.user).into(imageView);
        dialogBuilder.create().show();
        return true;
    }
}
