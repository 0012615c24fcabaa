/*
 * Serves the verification screen's buttons through one listener, with the index choosing the
 * action. The cases work on the activity's shared state: the face capture hands its cache file to
 * a SendMessageCallback, the step view moves to step 1 once the personal details validate and to
 * step 2 once selfieUri is set, and the final submit needs both selfieUri and idPhotoUri.
 * Submission shows a blocking progress dialog and uploads the face image to Storage, and a
 * VerificationHolder continues from there.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import androidx.camera.core.ImageCapture;
import androidx.core.content.ContextCompat;


import com.draleno.blacklionbank.VerificationActivity;

import java.io.File;

/**
 * Click listener for the verification screen:
 * - closing the screen
 * - capturing and retaking the face image
 * - validating the steps and moving between them
 * - picking the date of birth
 * - submitting the verification
 *
 * The 'index' field determines the specific logic to execute.
 */
public final class VerificationButtonClickListener implements View.OnClickListener {
    /**
     * Values 0 to 6 have their own cases; any other value submits the verification.
     */
    public final int index;
    public final VerificationActivity activity;

    // Constructor to set the type of listener
    public VerificationButtonClickListener(VerificationActivity verificationActivity, int index) {
        this.index = index;
        this.activity = verificationActivity;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (index) {
            // Indexes 0 and 1 both just close the screen.
            case 0:
                this.activity.finish();
                break;
            case 1:
                this.activity.finish();
                break;
            case 2: {
                VerificationActivity activity = this.activity;
                // Without a bound camera there is nothing to capture, so the click ends with a
                // message.
                if (activity.cameraHolder == null) {
                    Toast.makeText(activity, "Camera not initialized", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Every capture writes to the same file name in the cache directory, replacing the
                // previous image.
                File file = new File(activity.getCacheDir(), "temp_image.jpg");
                ImageCapture.OutputFileOptions outputOptions = new ImageCapture.OutputFileOptions(file);

                // The callback, built with type 4, runs on the main executor, so it may update
                // views directly.
                activity.cameraHolder.takePicture(
                        outputOptions,
                        ContextCompat.getMainExecutor(activity), // main thread
                        new SendMessageCallback(4, activity, file));
                break;
            }
            case 3:
                // Retake the face image
                this.activity.facePreview.setImageURI(null);
                this.activity.startCamera();
                this.activity.scanContainer.setVisibility(View.VISIBLE);
                this.activity.previewLayout.setVisibility(View.GONE);
                break;

            case 4: {
                VerificationActivity activity = this.activity;
                // Moving to step 2 needs a face image; the camera is stopped when none exists.
                if (activity.selfieUri == null) {
                    Toast.makeText(activity, "Scan your face first.", Toast.LENGTH_SHORT).show();
                    activity.stopCamera();
                    return;
                }

                int currentSteps = activity.stepView.getStepCount();
                // Example: a step view with 3 steps passes and goes to step 2, while one with 2
                // steps shows the invalid step message.
                if (2 < currentSteps) {
                    activity.currentStep = 2;
                    activity.stepView.go(2, true);
                    activity.showStep(activity.currentStep);
                } else {
                    Toast.makeText(activity, "Invalid step!", Toast.LENGTH_SHORT).show();
                }
                break;
            }

            case 5:
                this.activity.showDatePickerDialog(view);
                break;

            case 6: {
                // Validate the personal details before moving to the next step
                VerificationActivity activity = this.activity;
                String firstName = activity.firstNameInput.getText().toString().trim();
                String lastName = activity.lastNameInput.getText().toString().trim();
                String phoneNumber = activity.phoneInput.getText().toString().trim();
                // Unlike the other fields, the date of birth is not trimmed before its emptiness
                // check.
                String dateOfBirth = activity.dobField.getText().toString();
                String address = activity.addressInput.getText().toString().trim();
                // The first check sets hasError either way; later checks only ever set it to true,
                // so any single empty field blocks the step change while every field still gets
                // its error updated.
                boolean hasError;
                if (firstName.isEmpty()) {
                    activity.firstNameLayout.setError("First Name is required");
                    hasError = true;
                } else {
                    activity.firstNameLayout.setError(null);
                    hasError = false;
                }
                if (lastName.isEmpty()) {
                    activity.lastNameLayout.setError("Last Name is required");
                    hasError = true;
                } else {
                    activity.lastNameLayout.setError(null);
                }
                if (phoneNumber.isEmpty()) {
                    activity.phoneLayout.setError("Phone Number is required");
                    hasError = true;
                } else {
                    activity.phoneLayout.setError(null);
                }
                if (dateOfBirth.isEmpty()) {
                    activity.dobLayout.setError("Date of Birth is required");
                    hasError = true;
                } else {
                    activity.dobLayout.setError(null);
                }
                if (address.isEmpty()) {
                    activity.addressLayout.setError("Address is required");
                    hasError = true;
                } else {
                    activity.addressLayout.setError(null);
                }
                if (!hasError) {
                    // Step 1 is reached only when the step view has more than one step.
                    if (1 < activity.stepView.getStepCount()) {
                        activity.currentStep = 1;
                        activity.stepView.go(1, true);
                        activity.showStep(activity.currentStep);
                    } else {
                        Toast.makeText(activity, "Invalid step!", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }

            default: {
                // Submit the verification: upload the face scan image first
                VerificationActivity activity_4 = this.activity;
                // The submit path requires the ID image first; the camera is stopped when it is
                // missing.
                if (activity_4.idPhotoUri == null) {
                    Toast.makeText(activity_4, "Upload your ID first.", Toast.LENGTH_SHORT).show();
                    activity_4.stopCamera();
                    return;
                }

                // These values are taken as typed, without the trimming applied during step
                // validation.
                String firstName = activity_4.firstNameInput.getText().toString();
                String lastName = activity_4.lastNameInput.getText().toString();
                String phoneNumber = activity_4.phoneInput.getText().toString();
                String dateOfBirth = activity_4.dobField.getText().toString();
                String country = activity_4.countryValue;
                String city = activity_4.cityValue;
                String address = activity_4.addressInput.getText().toString();
                com.google.firebase.auth.FirebaseUser currentUser = activity_4.auth.getCurrentUser();
                if (currentUser == null) {
                    Toast.makeText(activity_4, "No user is logged in", Toast.LENGTH_SHORT).show();
                    return;
                }

                String email = currentUser.getEmail();
                String userId = currentUser.getUid();
                // Both images must be present before anything is uploaded, and the progress dialog
                // cannot be dismissed by the user while the upload runs.
                if (activity_4.selfieUri != null && activity_4.idPhotoUri != null) {
                    activity_4.progressDialog.setMessage("Submitting Verification...");
                    activity_4.progressDialog.setCancelable(false);
                    activity_4.progressDialog.show();
                    com.google.firebase.storage.StorageReference faceRef =
                            activity_4.storage.child("face_scan_images/" + userId + "_face.jpg");
                    // Once the upload succeeds, the holder receives the storage reference and all
                    // collected details for the next step.
                    faceRef.putFile(activity_4.selfieUri).addOnSuccessListener(new VerificationHolder(activity_4, faceRef, userId,
                            firstName, lastName, phoneNumber, dateOfBirth, city, country, address, email));
                } else {
                    Toast.makeText(activity_4, "Please upload both profile and ID images", Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }
}
