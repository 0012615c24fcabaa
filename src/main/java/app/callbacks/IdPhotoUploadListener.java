package app.callbacks;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Third step of submitting a verification: the ID photo is uploaded. Its download URL goes to
 * UserProfileSaveListener with the form values and the face photo URL. parent (also
 * verificationHolder) is the first step's holder.
 */
public final class IdPhotoUploadListener extends VerificationSubmitCallback implements OnSuccessListener {
    public final VerificationHolder parent;
    public final com.google.firebase.storage.StorageReference idPhotoRef;
    public final String firstName;
    public final String lastName;
    public final String phoneNumber;
    public final String dateOfBirth;
    public final String city;
    public final String country;
    public final String address;
    public final String email;
    public final String faceScanImageUrl;
    public final String userId;

    public IdPhotoUploadListener(VerificationHolder parent, com.google.firebase.storage.StorageReference idPhotoRef, String firstName,
                          String lastName, String phoneNumber, String dateOfBirth, String city, String country,
                          String address, String email, String faceScanImageUrl, String userId) {
        this.parent = parent;
        this.verificationHolder = parent;
        this.idPhotoRef = idPhotoRef;
        this.firstName = firstName;
        this.lastName = lastName;
        this.phoneNumber = phoneNumber;
        this.dateOfBirth = dateOfBirth;
        this.city = city;
        this.country = country;
        this.address = address;
        this.email = email;
        this.faceScanImageUrl = faceScanImageUrl;
        this.userId = userId;
    }

    @Override
    public final void onSuccess(Object uploadSnapshot) {
        idPhotoRef.getDownloadUrl().addOnSuccessListener(new UserProfileSaveListener(this, firstName, lastName,
                phoneNumber, dateOfBirth, city, country, address, email, faceScanImageUrl, userId));
    }
}
