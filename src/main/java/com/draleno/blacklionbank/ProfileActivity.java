/*
 * Shows the signed-in user's profile and lets them change the profile photo. Profile text and
 * image URLs come from the "ProfilePrefs" preferences when all nine cached keys exist; otherwise
 * onCreate fetches the users document behind a loading bar and hands the result to
 * ProfileCompleteListener. A picked photo returns through onActivityResult with request code 1:
 * files over 5 MiB are refused, and smaller ones open a preview dialog whose upload button goes to
 * MultiClickListener. Once selectedImageUri is set, onPostResume stops reloading the cached
 * profile.
 */
package com.draleno.blacklionbank;

import app.clicks.ProfileImageLongClickListener;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.callbacks.WindowInsetsAndTaskCallback;
import app.callbacks.ProfileClickListener;
import app.callbacks.MultiClickListener;
import app.callbacks.ProfileCompleteListener;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import de.hdodenhof.circleimageview.CircleImageView;

import com.google.firebase.auth.FirebaseUser;

import androidx.appcompat.app.AppCompatActivity;

import androidx.core.view.ViewCompat;

public class ProfileActivity extends AppCompatActivity {

    public static final int ZERO_CODE = 0;
    public TextView nameText;
    public TextView emailText;
    public TextView changePhotoText;
    public TextView phoneNumberText;
    public TextView addressText;
    public TextView cityText;
    public TextView countryText;
    public TextView dateOfBirthText;
    public ImageView idImageView;
    public ImageView placeholderImage;
    public CircleImageView profileImage;
    public ProgressBar loadingBar;
    public CardView idCard;
    public CardView addressCard;
    public CardView paymentCard;
    public CardView securityCard;
    public TextView editNameButton;
    public TextView editEmailButton;
    public FirebaseFirestore firestore;
    /**
     * Root reference of the default storage bucket.
     */
    public StorageReference storage;
    public FirebaseAuth firebaseAuth;
    public String userId;
    public TextView signOutButton;
    public SharedPreferences prefs;
    /**
     * Set from the cache in loadCachedProfile and read by the placeholder check in onCreate; null
     * until then.
     */
    public String profileImageUrl;
    public String idImageUrl;
    /**
     * Null until a photo within the size limit is picked.
     */
    public Uri selectedImageUri;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_profile);

        View mainView = findViewById(R.id.main);
        ViewCompat.setOnApplyWindowInsetsListener(mainView, new WindowInsetsAndTaskCallback(10));

        nameText = (TextView) findViewById(R.id.userName);
        emailText = (TextView) findViewById(R.id.userEmail);
        changePhotoText = (TextView) findViewById(R.id.changePhotoButton);
        phoneNumberText = (TextView) findViewById(R.id.phoneNumber);
        addressText = (TextView) findViewById(R.id.address);
        cityText = (TextView) findViewById(R.id.city);
        countryText = (TextView) findViewById(R.id.country);
        dateOfBirthText = (TextView) findViewById(R.id.dateOfBirth);
        profileImage = (CircleImageView) findViewById(R.id.profileImage);
        placeholderImage = (ImageView) findViewById(R.id.placeholderImage);
        idImageView = (ImageView) findViewById(R.id.idImageView);
        loadingBar = (ProgressBar) findViewById(R.id.loadingBar);
        idCard = (CardView) findViewById(R.id.idCard);
        addressCard = (CardView) findViewById(R.id.addressCard);
        paymentCard = (CardView) findViewById(R.id.paymentCard);
        securityCard = (CardView) findViewById(R.id.securityCard);
        editNameButton = (TextView) findViewById(R.id.editNameButton);
        editEmailButton = (TextView) findViewById(R.id.emailBtn);
        signOutButton = (TextView) findViewById(R.id.signOutBtn);

        // Initialize Firestore, Storage, and FirebaseAuth instances
        firestore = FirebaseFirestore.getInstance();
        storage = FirebaseStorage.getInstance().getReference();
        firebaseAuth = FirebaseAuth.getInstance();
        // Profile cache read by hasCachedProfile and loadCachedProfile.
        prefs = getSharedPreferences("ProfilePrefs", MODE_PRIVATE);

        FirebaseUser user = firebaseAuth.getCurrentUser();
        // A signed-in user is a precondition here, since getUid is called on the result directly.
        this.userId = user.getUid();

        // The cache is used only when all nine keys are present; one missing key sends the whole
        // profile load to Firestore.
        if (hasCachedProfile()) {
            loadCachedProfile();
        } else {
            String currentUserId = user.getUid();
            loadingBar.setVisibility(View.VISIBLE);
            firestore.collection("users").document(currentUserId).get()
                    .addOnCompleteListener(new ProfileCompleteListener(this, 0));
        }

        profileImage.setOnClickListener(new ProfileClickListener(this, 0));

        profileImage.setOnLongClickListener(new ProfileImageLongClickListener(this, 1));

        // This check runs right after the branch above: on a cache hit profileImageUrl is already
        // set, but on a Firestore fetch it is still null here, so the placeholder shows.
        if (profileImageUrl == null || profileImageUrl.isEmpty() || profileImageUrl.equals("")) {
            placeholderImage.setVisibility(View.VISIBLE);
        } else if (profileImageUrl != null && !profileImageUrl.isEmpty() && !profileImageUrl.equals("")) {
            placeholderImage.setVisibility(View.GONE);
        }

        // Set listeners for card clicks

        changePhotoText.setOnClickListener(new ProfileClickListener(this, 1));

        editNameButton.setOnClickListener(new ProfileClickListener(this, 2));

        editEmailButton.setOnClickListener(new ProfileClickListener(this, 3));

        signOutButton.setOnClickListener(new ProfileClickListener(this, 4));
    }

    @Override
    public final void onPostResume() {
        super.onPostResume();

        // onPostResume follows onCreate too, so with a cache the profile loads twice at start;
        // after a photo pick, onActivityResult runs first and sets selectedImageUri, which skips
        // this reload.
        if (selectedImageUri == null && hasCachedProfile()) {
            loadCachedProfile();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);

        // Request 1 is the profile image pick; anything else is ignored.
        if (resultCode == RESULT_OK && result != null) {
            if (requestCode == 1) {
                Uri data = result.getData();
                // fileSize stays 0 when the descriptor can't be opened or read, so such a file
                // passes the size check below.
                long fileSize = 0;

                try {
                    // Get file size in bytes
                    ParcelFileDescriptor descriptor = getContentResolver()
                            .openFileDescriptor(data, "r");
                    fileSize = descriptor.getStatSize();
                    descriptor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // 5242880 is 5 × 1024 × 1024 bytes: a 6,000,000-byte image gets the toast and is
                // not kept, while a 5,000,000-byte one goes on to the dialog.
                if (fileSize > 5242880L) {
                    Toast.makeText(ProfileActivity.this, "Image size should be less than 5MB", Toast.LENGTH_SHORT).show();
                } else {
                    selectedImageUri = data;

                    // Show image upload confirmation dialog
                    AlertDialog.Builder builder = new AlertDialog.Builder(ProfileActivity.this, R.style.ThemeOverlay_Material3_DynamicColors_DayNight);

                    LayoutInflater inflater = LayoutInflater.from(ProfileActivity.this);
                    // The builder's AlertParams are written directly; setting mView gives the
                    // dialog this custom layout.
                    AlertController.AlertParams params = builder.P;

                    View dialogView = inflater.inflate(R.layout.custom_upload_image_dialog, null);

                    params.mView = dialogView;

                    LinearLayout contentLayout = (LinearLayout) dialogView.findViewById(R.id.contentLayout);
                    LinearLayout loadingLayout = (LinearLayout) dialogView.findViewById(R.id.loadingLayout);
                    CircleImageView previewImage = (CircleImageView) dialogView.findViewById(R.id.previewImage);
                    Button uploadButton = (Button) dialogView.findViewById(R.id.uploadButton);

                    // Load the selected image preview using Glide
                    Glide.getRetriever(ProfileActivity.this)
                            .get(ProfileActivity.this)
                            .load(selectedImageUri)
                            .into(previewImage);

                    params.mView = dialogView;

                    // create() reads the params, so mView has to be set before this call.
                    Dialog alertDialog = builder.create();

                    // Each pick inflates a new dialog view, so the upload button and its listener
                    // are created anew for every pick.
                    uploadButton.setOnClickListener(new MultiClickListener(ProfileActivity.this, loadingLayout, contentLayout, alertDialog, 0));

                    alertDialog.show();
                }
            }

        }
    }

    /**
     * Checks presence only, so a key stored with an empty string still counts as cached.
     */
    public final boolean hasCachedProfile() {
        return prefs.contains("name")
                && prefs.contains("email")
                && prefs.contains("phoneNumber")
                && prefs.contains("dateOfBirth")
                && prefs.contains("city")
                && prefs.contains("country")
                && prefs.contains("address")
                && prefs.contains("idImageUrl")
                && prefs.contains("profileImageUrl");


    }

    public final void loadCachedProfile() {
        // Missing values fall back to "", though hasCachedProfile has already required every key.
        String name = prefs.getString("name", "");
        String email = prefs.getString("email", "");
        String phone = prefs.getString("phoneNumber", "");
        String dob = prefs.getString("dateOfBirth", "");
        String city = prefs.getString("city", "");
        String country = prefs.getString("country", "");
        String address = prefs.getString("address", "");
         // These locals shadow the fields, which are set from them just below.
         String profileImageUrl = prefs.getString("profileImageUrl", "");
         String idImageUrl = prefs.getString("idImageUrl", "");

        nameText.setText(name);
        emailText.setText(email);
        phoneNumberText.setText(phone);
        dateOfBirthText.setText(dob);
        cityText.setText(city);
        countryText.setText(country);
        addressText.setText(address);

        // The placeholder check in onCreate reads these fields.
        this.profileImageUrl = profileImageUrl;

        this.idImageUrl = idImageUrl;

        // The avatar drawable shows while the profile image loads, and memory caching stays
        // enabled.
        Glide.getRetriever(this)
                .get(this)
                .load(this.profileImageUrl)
                .placeholder(R.drawable.avatar)
                .diskCacheStrategy(DiskCacheStrategy.c)
                .skipMemoryCache(false)
                .into(profileImage);

        // The ID image uses the same placeholder and Glide's default disk cache setting.
        Glide.getRetriever(this)
                .get(this)
                .load(idImageUrl)
                .placeholder(R.drawable.avatar)
                .into(idImageView);

    }
}
