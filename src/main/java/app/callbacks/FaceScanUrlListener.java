package app.callbacks;

import android.net.Uri;

import com.google.android.gms.tasks.OnSuccessListener;
import com.draleno.blacklionbank.VerificationActivity;

/**
 * Nested Listener: 
 * Receives the face scan image's download URL, then uploads the ID image
 * to Firebase Storage.
 */
public final class FaceScanUrlListener implements OnSuccessListener {

    public final VerificationHolder parent;
    public final String userId;
    public final String firstName;
    public final String lastName;
    public final String phoneNumber;
    public final String dateOfBirth;
    public final String city;
    public final String country;
    public final String address;
    public final String email;

    /**
     * Constructor to initialize the final fields.
     */
    public FaceScanUrlListener(VerificationHolder parent, 
                                        String userId, 
                                        String firstName, 
                                        String lastName, 
                                        String phoneNumber, 
                                        String dateOfBirth, 
                                        String city, 
                                        String country, 
                                        String address, 
                                        String email) {
        this.parent = parent;
        this.userId = userId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.phoneNumber = phoneNumber;
        this.dateOfBirth = dateOfBirth;
        this.city = city;
        this.country = country;
        this.address = address;
        this.email = email;
    }

    @Override
    public final void onSuccess(Object result) {
        // The result must be a Uri; the face image URL is carried on so the final save holds both
        // URLs.
        Uri downloadUri = (Uri) result;
        String faceScanImageUrl = downloadUri.toString();
        
        VerificationActivity activity = this.parent.activity;
        // A user ID of "u1" gives "id_images/u1_id.jpg", so every submission by a user writes to
        // the same path.
        String idFileName = "id_images/" + this.userId + "_id.jpg";
        
        com.google.firebase.storage.StorageReference idPhotoRef = activity.storage.child(idFileName);
        
        // The ID image URI is read when this callback runs, not when submit was clicked.
        idPhotoRef.putFile(activity.idPhotoUri).addOnSuccessListener(
            new IdPhotoUploadListener(
                this.parent,
                idPhotoRef,
                this.firstName,
                this.lastName,
                this.phoneNumber,
                this.dateOfBirth,
                this.city,
                this.country,
                this.address,
                this.email,
                faceScanImageUrl, // faceScanImageUrl passed along
                this.userId
            )
        );
    }
}
