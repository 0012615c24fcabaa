package app.tasks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.callbacks.IgnoreFailureListener;
import app.callbacks.MultiClickListener;

import com.draleno.blacklionbank.LoginActivity;
import com.draleno.blacklionbank.MainActivity;
import com.draleno.blacklionbank.RegistrationActivity;
import com.draleno.blacklionbank.VerificationActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;

import lambdas.DispatchingLambda;

import remote.IndexedSuccessListener;

/**
 * Completion of the app's auth, token and profile reads. The kind fixes the target's type:
 * - 2 LoginActivity, Google or e-mail sign-in: the signed-in user's token and users document are
 *   loaded (LoginActivity.registerUserData), which routes on; a failure shows a toast;
 * - 3 MainActivity, FCM token: stored on the user document;
 * - 4 MultiClickListener of RegistrationActivity, account creation: a new account goes on to
 *   identity verification; a failure shows its message;
 * - 5 VerificationActivity, users document read for the last step: the submitted ID photo is
 *   shown from its stored URL.
 */
public final class TaskCompleteHandler implements OnCompleteListener {
    public final Object target;
    public final int kind;

    public TaskCompleteHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onComplete(Task task) {
        switch (kind) {
            case 2: {
                LoginActivity loginActivity = (LoginActivity) target;
                if (task.isSuccessful()) {
                    LoginActivity.registerUserData(loginActivity, loginActivity.firebaseAuth.getCurrentUser());
                } else {
                    loginActivity.loadingBar.setVisibility(View.GONE);
                    Toast.makeText(loginActivity, "Authentication failed: " + message(task), Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 3: {
                MainActivity mainActivity = (MainActivity) target;
                String userId = mainActivity.userId;
                if (task.isSuccessful() && userId != null) {
                    DocumentReference userRef = mainActivity.firestore.collection("users").document(userId);
                    mainActivity.firestore.runTransaction(new DispatchingLambda(18, userRef, (String) task.getResult()))
                            .addOnSuccessListener(new IndexedSuccessListener(2))
                            .addOnFailureListener(new IgnoreFailureListener(0));
                }
                break;
            }
            case 4: {
                RegistrationActivity registrationActivity = (RegistrationActivity) ((MultiClickListener) target).context;
                registrationActivity.progressBar.setVisibility(View.GONE);
                if (task.isSuccessful()) {
                    Toast.makeText(registrationActivity, "Account created", Toast.LENGTH_SHORT).show();
                    // A new account has no users document yet; it is written by verification.
                    registrationActivity.startActivity(new Intent(registrationActivity, VerificationActivity.class));
                    registrationActivity.finish();
                } else {
                    Toast.makeText(registrationActivity, "Registration failed: " + message(task), Toast.LENGTH_SHORT).show();
                }
                break;
            }
            default: {
                VerificationActivity verificationActivity = (VerificationActivity) target;
                if (task.isSuccessful()) {
                    DocumentSnapshot snapshot = (DocumentSnapshot) task.getResult();
                    String idImageUrl = snapshot.exists() ? snapshot.getString("idImageUrl") : null;
                    if (idImageUrl != null && !idImageUrl.isEmpty()) {
                        com.bumptech.glide.Glide.with(verificationActivity).load(idImageUrl).into(verificationActivity.finalImageView);
                    }
                }
                break;
            }
        }
    }

    private static String message(Task task) {
        Exception e = task.getException();
        return e == null ? "unknown error" : e.getMessage();
    }
}
