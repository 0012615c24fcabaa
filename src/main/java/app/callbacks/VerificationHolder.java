package app.callbacks;

import com.draleno.blacklionbank.VerificationActivity;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * First step of submitting a verification: the face photo is uploaded. Its download URL goes to
 * FaceScanUrlListener, which uploads the ID photo; IdPhotoUploadListener then gets that URL and
 * UserProfileSaveListener saves the user document with both.
 */
public final class VerificationHolder implements OnSuccessListener {
    public final VerificationActivity activity;
    public final com.google.firebase.storage.StorageReference faceRef;
    public final String userId;
    public final String firstName;
    public final String lastName;
    public final String phoneNumber;
    public final String dateOfBirth;
    public final String city;
    public final String country;
    public final String address;
    public final String email;

    public VerificationHolder(VerificationActivity activity, com.google.firebase.storage.StorageReference faceRef, String userId,
                              String firstName, String lastName, String phoneNumber, String dateOfBirth,
                              String city, String country, String address, String email) {
        this.activity = activity;
        this.faceRef = faceRef;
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
    public final void onSuccess(Object uploadSnapshot) {
        faceRef.getDownloadUrl().addOnSuccessListener(new FaceScanUrlListener(this, userId,
                firstName, lastName, phoneNumber, dateOfBirth, city, country, address, email));
    }
}
