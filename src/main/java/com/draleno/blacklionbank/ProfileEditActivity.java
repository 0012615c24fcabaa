/*
 * Lets the signed-in user view and edit a profile: name and email are shown, while phone, date of
 * birth, city, country, address and picture can be changed. onCreate fills the form from the
 * "ProfilePrefs" cache when all eight keys exist; otherwise it shows the progress bar and reads
 * the user's document in the Firestore "users" collection through ProfileLoadListener. A picked
 * image comes back through onActivityResult and is previewed. saveProfileData writes the five
 * fields plus profileImageUrl to that document and passes the result to SubmitCompleteListener,
 * and saveProfilePrefs rewrites the cache with the keys onCreate checks.
 */
package com.draleno.blacklionbank;

import com.google.firebase.firestore.DocumentReference;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import app.callbacks.ProfileEditClickListener;
import app.callbacks.ProfileLoadListener;
import app.callbacks.DatePickerConfirmListener;
import app.callbacks.SubmitCompleteListener;
import app.callbacks.WindowInsetsAndTaskCallback;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;

import com.bumptech.glide.Glide;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.StorageReference;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import androidx.core.view.ViewCompat;

public class ProfileEditActivity extends AppCompatActivity {
    public EditText phoneField, dateOfBirthField, cityField, countryField, addressField;
    public CircleImageView profileImage;
    public Button saveButton;
    public TextView nameView, emailView;
    public ProgressBar progressBar;
    public FirebaseFirestore firestore;
    public StorageReference storage;
    public FirebaseAuth auth;
    public ProgressDialog progressDialog;
    /**
     * onActivityResult sets this when a picked image passes the 5 MB check; it is null until then.
     */
    public Uri imageUri;
    /**
     * userId comes from the current user in onCreate and names the document saveProfileData
     * updates; profileImageUrl is filled from the cache and sent as-is by each save.
     */
    public String userId, profileImageUrl;
    public SharedPreferences profilePrefs;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_profile_edit);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.root_view), new WindowInsetsAndTaskCallback(11));

        nameView = findViewById(R.id.tv_full_name);
        emailView = findViewById(R.id.etEmail);
        phoneField = findViewById(R.id.etPhone);
        dateOfBirthField = findViewById(R.id.etDateOfBirth);
        cityField = findViewById(R.id.etCity);
        countryField = findViewById(R.id.etCountry);
        addressField = findViewById(R.id.etAddress);
        profileImage = findViewById(R.id.profileImage);
        saveButton = findViewById(2131297150);
        progressBar = findViewById(R.id.progress_bar);

        firestore = FirebaseFirestore.getInstance();
        storage = com.google.firebase.storage.FirebaseStorage.getInstance().getReference();
        auth = FirebaseAuth.getInstance();
        progressDialog = new ProgressDialog(this);

        profilePrefs = getSharedPreferences("ProfilePrefs", MODE_PRIVATE);
        // Assumes a signed-in user: getCurrentUser must not be null when this screen opens.
        userId = auth.getCurrentUser().getUid();

        // The cache is used only when all eight keys are present. If any one is missing, the whole
        // profile is read again from Firestore, so a partly written cache never yields a
        // half-filled form.
        if (profilePrefs.contains("name") && profilePrefs.contains("email") && profilePrefs.contains("phoneNumber") &&
                profilePrefs.contains("dateOfBirth") && profilePrefs.contains("city") && profilePrefs.contains("country") &&
                profilePrefs.contains("address") && profilePrefs.contains("profileImageUrl")) {
            String name = profilePrefs.getString("name", "");
            String email = profilePrefs.getString("email", "");
            String phoneNumber = profilePrefs.getString("phoneNumber", "");
            String dateOfBirth = profilePrefs.getString("dateOfBirth", "");
            String city = profilePrefs.getString("city", "");
            String country = profilePrefs.getString("country", "");
            String address = profilePrefs.getString("address", "");
            String profileImgUrl = profilePrefs.getString("profileImageUrl", "");

            nameView.setText(name);
            emailView.setText(email);
            phoneField.setText(phoneNumber);
            dateOfBirthField.setText(dateOfBirth);
            cityField.setText(city);
            countryField.setText(country);
            addressField.setText(address);
            // Kept in the field so a later save writes this same URL back unless it has been
            // replaced.
            profileImageUrl = profileImgUrl;
            Glide.getRetriever(this).get(this).load(profileImageUrl).placeholder(R.drawable.avatar).into(profileImage);
        } else {
            String currentUserId = auth.getCurrentUser().getUid();
            // Shown before the asynchronous read starts; no code in this class hides it again.
            progressBar.setVisibility(View.VISIBLE);

            firestore.collection("users").document(currentUserId).get().addOnCompleteListener(new ProfileLoadListener(this, 0));
        }

        // All three views share one listener class and are told apart by the index passed with
        // this activity: 0 for the picture, 1 for the date field, 2 for the save button.
        profileImage.setOnClickListener(new ProfileEditClickListener(this, 0));
        dateOfBirthField.setOnClickListener(new ProfileEditClickListener(this, 1));
        saveButton.setOnClickListener(new ProfileEditClickListener(this, 2));
    }
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK and returned data is handled; any other result does
        // nothing beyond the superclass call.
        if (resultCode == RESULT_OK && data != null && requestCode == 1) {

            Uri localimageUri = data.getData();


            // The size starts at 0. If opening or reading the descriptor throws, the stack trace
            // is printed and the size stays 0 for the check below.
            long fileSize = 0;
            try {
                ParcelFileDescriptor descriptor = getContentResolver().openFileDescriptor(localimageUri, "r");
                fileSize = descriptor.getStatSize();
                descriptor.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // 5 * 1024 * 1024 is 5,242,880 bytes. An image of 5,242,881 bytes is refused with a
            // toast and imageUri keeps its earlier value, while one of exactly 5,242,880 bytes is
            // accepted.
            if (fileSize > 5 * 1024 * 1024) {
                Toast.makeText(this, "Image size should be less than 5MB", Toast.LENGTH_SHORT).show();
            } else {
                imageUri = localimageUri;


                Glide.getRetriever(this).get(this).load(imageUri).placeholder(R.drawable.avatar).into(profileImage);
            }
        }
    }


    /**
     * Builds a spinner-only DatePicker inside an AlertDialog; OK passes the click to
     * DatePickerConfirmListener, which holds this activity and the picker.
     */
    public void showDatePickerDialog(View view) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        DatePicker datePicker = new DatePicker(this);
        datePicker.setCalendarViewShown(false);
        datePicker.setSpinnersShown(true);

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this, 2131886157);
        // Filling the builder's AlertParams directly does the work of setView, setTitle and the
        // button setters, since create() copies these params into the dialog.
        AlertController.AlertParams alert = dialogBuilder.P;
        alert.mView = datePicker;
        alert.mTitle = "Select Your Date of Birth";
        DatePickerConfirmListener positiveButtonListener = new DatePickerConfirmListener(this, datePicker, 0);

        alert.mPositiveButtonText = "OK";
        alert.mPositiveButtonListener = positiveButtonListener;
        // Cancel has text but no listener, so pressing it only dismisses the dialog.
        alert.mNegativeButtonText = "Cancel";
        dialogBuilder.create().show();
    }

    public static final int NO_FLAG = 0;

    // The name the save confirmation (ClickDispatcher 17) and the picture upload
    // (TaskSuccessHandler 11) call it by.
    public final void updateProfileFields(String phone, String dateOfBirth, String city, String country, String address) {
        saveProfileData(phone, dateOfBirth, city, country, address);
    }

    /**
     * update() changes only the six listed fields and leaves others, such as name and email, as
     * stored; it fails if the document does not exist. The five strings also go to
     * SubmitCompleteListener so the result handler has the values just sent.
     */
    public final void saveProfileData(String phone, String dateOfBirth, String city, String country, String address) {
        Map<String, Object> profileData = new HashMap<>();
        profileData.put("phoneNumber", phone);
        profileData.put("dateOfBirth", dateOfBirth);
        profileData.put("city", city);
        profileData.put("country", country);
        profileData.put("address", address);
        profileData.put("profileImageUrl", profileImageUrl);

        DocumentReference documentReference = firestore.collection("users").document(userId);

        documentReference.update(profileData)
                .addOnCompleteListener(new SubmitCompleteListener(this, phone, dateOfBirth, city, country, address, 0));
    }
    /**
     * Static and given the activity so it can reach profilePrefs. It writes all eight keys that
     * onCreate checks, so the next onCreate reads from the cache instead of Firestore; apply()
     * updates memory at once and writes to disk in the background.
     */
    public static void saveProfilePrefs(ProfileEditActivity activity, String name, String email, String phoneNumber, String dateOfBirth, String city, String country, String address, String profileImage) {
        SharedPreferences.Editor editor = activity.profilePrefs.edit();
        editor.putString("name", name);
        editor.putString("email", email);
        editor.putString("phoneNumber", phoneNumber);
        editor.putString("dateOfBirth", dateOfBirth);
        editor.putString("city", city);
        editor.putString("country", country);
        editor.putString("address", address);
        editor.putString("profileImageUrl", profileImage);
        editor.apply();
    }
}
