/*
 * Runs once the ID image upload yields its download URI: it merges that URL with the personal
 * details and face scan URL captured at construction into one user record, writes it to the users
 * collection under the user ID, and hands the completion to a SubmitCompleteListener of type 1
 * together with the parent listener.
 */
package app.callbacks;

import android.net.Uri;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.FieldValue;

import java.util.HashMap;
import java.util.Map;

/**
 * Nested Listener: 
 * Receives the ID image's download URL and saves the user profile
 * to Firestore.
 */
public final class UserProfileSaveListener implements OnSuccessListener {

    /**
     * The parent's own parent holds the activity whose Firestore instance receives the write.
     */
    public final IdPhotoUploadListener parent;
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

    public UserProfileSaveListener(IdPhotoUploadListener parent, 
                                   String firstName, 
                                   String lastName, 
                                   String phoneNumber, 
                                   String dateOfBirth, 
                                   String city, 
                                   String country, 
                                   String address, 
                                   String email, 
                                   String faceScanImageUrl, 
                                   String userId) {
        this.parent = parent;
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
    public final void onSuccess(Object result) {
        // The result must be a Uri; any other type fails here with a ClassCastException.
        Uri downloadUri = (Uri) result;
        String idImageUrl = downloadUri.toString();
        
        // set() on the document replaces any existing fields with this map, since no merge option
        // is passed.
        Map<String, Object> map = new HashMap<>();
        map.put("firstName", this.firstName);
        map.put("lastName", this.lastName);
        map.put("phoneNumber", this.phoneNumber);
        map.put("dateOfBirth", this.dateOfBirth);
        map.put("city", this.city);
        map.put("country", this.country);
        map.put("address", this.address);
        map.put("email", this.email);
        map.put("faceScanImageUrl", this.faceScanImageUrl);
        // A new record starts with an empty profile image and card ID, status Pending, and
        // verified stored as the string "false" rather than a boolean.
        map.put("profileImageUrl", "");
        map.put("idImageUrl", idImageUrl);
        map.put("accountStatus", "Pending");
        map.put("cardId", "");
        // The timestamp is filled in by the server when the write is applied, not from the device
        // clock.
        map.put("createdAt", FieldValue.serverTimestamp());
        map.put("verified", "false");
        // Both balance fields share this one Double 0.0, so they are stored as floating point
        // numbers.
        Double zero = 0.0;
        map.put("account_balance", zero);
        map.put("account_pending", zero);

        // Continue the chain
        this.parent.parent.activity.firestoreDb.collection("users")
            .document(this.userId)
            .set(map)
            .addOnCompleteListener(new SubmitCompleteListener(
                this.parent, 
                this.userId, 
                this.firstName, 
                this.lastName, 
                this.phoneNumber, 
                this.email, 
                1)); // type 1
    }
}
