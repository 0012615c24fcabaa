package app.success;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.callbacks.IgnoreFailureListener;
import app.callbacks.MultiClickListener;
import app.callbacks.ProofUrlListener;
import app.tasks.TaskSuccessHandler;

import com.draleno.blacklionbank.LoginActivity;
import com.draleno.blacklionbank.MainActivity;
import com.draleno.blacklionbank.VerificationActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;

import lambdas.DispatchingLambda;

import remote.IndexedSuccessListener;

/**
 * Listener for the steps that follow an upload or a sign-in. The kind fixes what reference and
 * target are:
 * - 2 (uid, LoginActivity), on the users document read after signing in: an existing user goes to
 *   the home screen, a new one to verification;
 * - 3 (storage reference, MultiClickListener of the profile screen), on the profile picture
 *   upload: its download URL goes to ProofUrlListener, which saves it;
 * - 4 (storage reference, the profile edit values), on the edited profile picture upload: its
 *   download URL goes to TaskSuccessHandler 11, which saves it with the values;
 * - 5 (uid, VerificationActivity), on the FCM token after a verification was submitted: the token
 *   is saved to the user document;
 * - 6 (storage reference, VerificationFailedActivity), on the re-submitted ID photo upload: its
 *   download URL goes to TaskSuccessHandler 14, which updates the user document.
 * Kinds 3, 4 and 6 are success listeners of the upload, 2 and 5 completion listeners.
 * clickListener and listener hold target under the names the profile listeners read.
 */
public class FollowUpListener implements OnSuccessListener, OnCompleteListener {
    public final int kind;
    public final Object reference;
    public final Object target;
    public final Object clickListener;
    public final Object listener;

    public FollowUpListener(int kind, Object reference, Object target) {
        this.kind = kind;
        this.reference = reference;
        this.target = target;
        this.clickListener = target;
        this.listener = target;
    }

    @Override
    public void onSuccess(Object result) {
        switch (kind) {
            case 3: {
                MultiClickListener uploadClick = (MultiClickListener) target;
                // The click listener holds the progress layout (view), the content layout
                // (secondView) and the dialog (extra); the URL listener gets the dialog and the
                // two layouts to restore on a failed save.
                ((com.google.firebase.storage.StorageReference) reference).getDownloadUrl()
                        .addOnSuccessListener(new ProofUrlListener(this, uploadClick.extra, uploadClick.secondView, uploadClick.view, 4));
                break;
            }
            case 4:
                ((com.google.firebase.storage.StorageReference) reference).getDownloadUrl()
                        .addOnSuccessListener(new TaskSuccessHandler(target, 11));
                break;
            default:
                ((com.google.firebase.storage.StorageReference) reference).getDownloadUrl()
                        .addOnSuccessListener(new TaskSuccessHandler(this, 14));
                break;
        }
    }

    @Override
    public void onComplete(Task task) {
        switch (kind) {
            case 2: {
                LoginActivity loginActivity = (LoginActivity) target;
                loginActivity.loadingBar.setVisibility(View.GONE);
                if (!task.isSuccessful()) {
                    Toast.makeText(loginActivity, "Failed to load your account", Toast.LENGTH_SHORT).show();
                    return;
                }
                DocumentSnapshot snapshot = (DocumentSnapshot) task.getResult();
                // The home screen routes an existing user by account status; without a users
                // document the account still needs verification, as at launch.
                if (snapshot.exists()) {
                    loginActivity.startActivity(new Intent(loginActivity, MainActivity.class));
                } else {
                    loginActivity.startActivity(new Intent(loginActivity, VerificationActivity.class));
                    Toast.makeText(loginActivity, "Finish Verification", Toast.LENGTH_SHORT).show();
                }
                loginActivity.finish();
                break;
            }
            default: {
                VerificationActivity activity = (VerificationActivity) target;
                if (task.isSuccessful()) {
                    String token = (String) task.getResult();
                    DocumentReference userRef = activity.firestoreDb.collection("users").document((String) reference);
                    activity.firestoreDb.runTransaction(new DispatchingLambda(18, userRef, token))
                            .addOnSuccessListener(new IndexedSuccessListener(2))
                            .addOnFailureListener(new IgnoreFailureListener(0));
                }
                break;
            }
        }
    }
}
