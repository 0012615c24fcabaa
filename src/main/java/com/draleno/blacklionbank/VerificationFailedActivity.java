/*
 * Lets a user whose identity verification was rejected read the reason and supply a new ID photo.
 * onCreate takes the user id from the "user_id" extra or, failing that, from the signed-in user.
 * It shows a non-blank "rejection_reason" extra and requests the user's Firestore document, with
 * success and failure going to handler objects. The photo comes either from the camera app
 * (request 100), written to a fixed cache file whose FileProvider address is kept in photoUri, or
 * from a picked image (request 101). onActivityResult rejects images over 10 MB, shows the preview
 * and enables retryButton.
 */
package com.draleno.blacklionbank;

import app.callbacks.FailedVerificationClickListener;
import app.callbacks.FailureCallback;
import app.callbacks.WindowInsetsAndTaskCallback;

import app.tasks.TaskSuccessHandler;

import androidx.core.view.ViewCompat;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.core.content.FileProvider;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import com.google.firebase.auth.FirebaseUser;


import androidx.appcompat.app.AppCompatActivity;

import androidx.core.app.ActivityCompat;

import androidx.core.content.ContextCompat;

import java.io.File;

public class VerificationFailedActivity extends AppCompatActivity {

    public TextView rejectionText;
    public ImageView photoPreview;
    public View photoContainer, photoCard,retryContainer;
    public Button retryButton, uploadButton;
    public Uri photoUri;
    public TextView titleText, subtitleText;
    public String firstName = "";
    public String lastName = "";
    public  String email = "";
    public  String phoneNumber = "";
    /**
     * Holds the "rejection_reason" extra. If there is no user id and no usable reason, it is
     * replaced by a fixed note.
     */
    public String rejectionReason;
    public  FirebaseAuth auth;
    public FirebaseFirestore firestoreDb;
    public StorageReference storage;
    public ProgressDialog progressDialog;
    public String userId;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(2131492917);
        View mainView = findViewById(2131296734);
        ViewCompat.setOnApplyWindowInsetsListener(mainView, new WindowInsetsAndTaskCallback(19));

        auth = FirebaseAuth.getInstance();
        firestoreDb = FirebaseFirestore.getInstance();
        storage = FirebaseStorage.getInstance().getReference();


        // An id passed by the caller takes priority over the signed-in account.
        userId = getIntent().getStringExtra("user_id");
        if (userId == null) {
            // Fall back to the signed-in user
            FirebaseUser user = auth.getCurrentUser();
            if (user != null) userId = user.getUid();
        }
        rejectionReason = getIntent().getStringExtra("rejection_reason");
        // The camera app may outlast this screen; its photo goes to the address kept here.
        if (savedInstanceState != null) photoUri = savedInstanceState.getParcelable("photoUri");


        rejectionText = findViewById(2131296904);
        photoPreview = findViewById(2131296708);
        photoContainer = findViewById(2131297154);
        photoCard = findViewById(2131297151);
        retryButton = findViewById(2131296418);
        uploadButton = findViewById(2131296420);
        retryContainer = findViewById(2131297159);
        titleText   = findViewById(2131297141);
        subtitleText = findViewById(2131297140);

        progressDialog = new ProgressDialog(this);


            // Use passed reason if available
            if (rejectionReason != null && !rejectionReason.trim().isEmpty()) {
                rejectionText.setText(rejectionReason);
            }

        if (userId != null) {
            // Success goes to TaskSuccessHandler and any failed read goes to FailureCallback.
            firestoreDb.collection("users").document(userId).get().addOnSuccessListener(new TaskSuccessHandler(this,13)).addOnFailureListener(new FailureCallback(this,4));
        }else {
            // The fixed note is used only when no user id could be found, since otherwise the
            // document handlers run.
            if (rejectionReason == null || rejectionReason.trim().isEmpty()) {
                String fallbackNote = "Your identity verification details were rejected. Please re-upload.";
                rejectionReason = fallbackNote;
                rejectionText.setText(fallbackNote);
               }
        }

        photoCard.setOnClickListener(new FailedVerificationClickListener(this,0));


        retryButton.setOnClickListener(new FailedVerificationClickListener(this,1));

        uploadButton.setOnClickListener(new FailedVerificationClickListener(this,2));
    }

    /**
     * Without camera permission, this only asks for it. The grant in onRequestPermissionsResult
     * calls launchCamera again, so the capture intent is sent only with permission. It writes to
     * the same temp_photo_id.jpg cache file name that VerificationActivity uses.
     */
    public final void launchCamera() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1001);
            return;
        }

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File photoFile = new File(getCacheDir(), "temp_photo_id.jpg");
        photoUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photoFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intent, 100);
    }



    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the camera output address across recreation. onCreate restores it so the result
        // can still be decoded.
        outState.putParcelable("photoUri", photoUri);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture or pick leaves the current preview unchanged.
        if (resultCode != RESULT_OK) return;

        try {
            if (requestCode == 100) { // Camera
                File tempFile = new File(getCacheDir(), "temp_photo_id.jpg");
                // EXTRA_OUTPUT made the camera write to this file, so its length is the photo's
                // size. 10,485,760 bytes is the largest size accepted.
                long fileSize = tempFile.length();

                final long MAX_SIZE = 10 * 1024 * 1024; // 10MB
                if (fileSize > MAX_SIZE) {
                    Toast.makeText(this, "Image is too large. Please select a smaller image.", Toast.LENGTH_LONG).show();
                    return;
                }

                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), photoUri);
                photoPreview.setImageBitmap(bitmap);

            } else if (requestCode == 101 && data != null) {
                Uri pickedUri = data.getData();
                // The size is read through a descriptor that is closed at once. A null descriptor
                // skips the check and the image is accepted.
                ParcelFileDescriptor fileDescriptor = getContentResolver().openFileDescriptor(pickedUri, "r");
                if (fileDescriptor != null) {
                    long fileSize = fileDescriptor.getStatSize();
                    fileDescriptor.close();

                    final long MAX_SIZE = 10 * 1024 * 1024;
                    if (fileSize > MAX_SIZE) {
                        Toast.makeText(this, "Selected image is too large. Please choose a smaller image.", Toast.LENGTH_LONG).show();
                        return;
                    }
                }
                photoUri = pickedUri;

                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), photoUri);
                photoPreview.setImageBitmap(bitmap);
            }

            // Reached only after an image was loaded without an early return or an exception. It
            // swaps the empty photo container for the preview and enables retryButton.
            photoPreview.setVisibility(View.VISIBLE);
            photoContainer.setVisibility(View.GONE);
            retryButton.setEnabled(true);

        } catch (Exception e) {
            Toast.makeText(this, "Error loading image", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1001) {
            // A grant resumes the capture. A denial only shows a toast and keeps the screen open,
            // unlike VerificationActivity, which closes.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                launchCamera();
            } else {
                Toast.makeText(this, "Camera permission is required to take a photo.", Toast.LENGTH_SHORT).show();
            }
        }
    }

}
