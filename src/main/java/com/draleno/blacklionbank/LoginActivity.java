/*
 * Signs users in either with Google or with the email and password typed into the form. Google
 * sign-in options are built with an ID token request for the app's web client id; the result comes
 * back to onActivityResult under request code 101, where the ID token becomes a Firebase
 * credential. registerUserData, given a signed-in user, starts two independent requests: the
 * messaging token and the user's document in "users". On Android 13 and later the notification
 * permission is requested at start, and a refusal opens a dialog whose wording depends on whether
 * the system still allows asking again.
 */
package com.draleno.blacklionbank;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;

import app.listeners.FollowUpListener;

import app.firestore.CompletionHandler;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.login.LoginClickListener;

import app.callbacks.DismissClickListener;
import app.callbacks.NotificationPermissionClickListener;
import app.callbacks.SignInClickListener;
import app.callbacks.WindowInsetsAndTaskCallback;

import app.tasks.TaskCompleteHandler;

import android.accounts.Account;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.FirebaseMessaging;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.GoogleAuthProvider;


import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import androidx.core.view.ViewCompat;

public class LoginActivity extends AppCompatActivity {

    public static final int unusedFlag = 0;
    public FirebaseAuth firebaseAuth;
    public FirebaseFirestore firestore;
    /**
     * Hidden in this class only when Google sign-in fails; other paths are left to the listener
     * objects that receive this activity.
     */
    public ProgressBar loadingBar;
    public GoogleSignInClient signInClient;
    

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_login);

        // Apply window insets to the root view
        View mainView = findViewById(R.id.main);
        WindowInsetsAndTaskCallback insetsListener = new WindowInsetsAndTaskCallback(3);
        ViewCompat.setOnApplyWindowInsetsListener(mainView, insetsListener);

        firebaseAuth = FirebaseAuth.getInstance();
        firestore = FirebaseFirestore.getInstance();

        SignInButton signInButton = findViewById(R.id.googleSignInButton);
        loadingBar = findViewById(R.id.loadingBar);

        // Default sign-in options extended with an ID token request for the web client id
        GoogleSignInOptions defaultSignIn = GoogleSignInOptions.DEFAULT_SIGN_IN;
        // Throws at once if the default options are absent, rather than failing later.
        Preconditions.checkNotNull(defaultSignIn);
        // Copied into a new set so the additions and removals below leave the default options'
        // scopes untouched.
        HashSet<Scope> scopes = new HashSet<>(defaultSignIn.b);
        boolean serverAuthCodeRequested = defaultSignIn.e;
        boolean forceCodeForRefreshToken = defaultSignIn.f;
        String serverClientId = defaultSignIn.S;
        Account account = defaultSignIn.c;
        String hostedDomain = defaultSignIn.T;
        HashMap extensions = GoogleSignInOptions.k(defaultSignIn.U);
        String logSessionId = defaultSignIn.V;
        String webClientId = getString(R.string.default_web_client_id);
        Preconditions.checkNotEmpty(webClientId);
        // Throws with this message when the defaults already name a server client id that differs
        // from the web client id; a null or equal id passes.
        Preconditions.checkArgument(serverClientId == null || serverClientId.equals(webClientId), "two different server client ids provided");
        scopes.add(GoogleSignInOptions.X);
        // The scope set is adjusted before building: one scope is removed only when a second is
        // present, and another is added when no account is fixed or the set is not empty.
        if (scopes.contains(GoogleSignInOptions.a0)) {
            Scope scope = GoogleSignInOptions.Z;
            if (scopes.contains(scope)) {
                scopes.remove(scope);
            }
        }
        if (account == null || !scopes.isEmpty()) {
            scopes.add(GoogleSignInOptions.Y);
        }
        // webClientId is passed in place of serverClientId, which the check above allowed only
        // when null or equal; the remaining values are taken from the defaults.
        GoogleSignInOptions gso = new GoogleSignInOptions(3, new ArrayList<>(scopes), account, true,
                serverAuthCodeRequested, forceCodeForRefreshToken, webClientId, hostedDomain, extensions, logSessionId);

        signInClient = GoogleSignIn.getClient(this, gso);

        signInButton.setOnClickListener(new SignInClickListener(this, 0));

        LinearLayout forgotPassword = findViewById(R.id.forgot_password);
        forgotPassword.setOnClickListener(new SignInClickListener(this, 1));

        // Permission (Android 13+)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            // Asked only on Android 13 and later, where posting notifications needs a runtime
            // grant, and only while not yet granted; the answer arrives in
            // onRequestPermissionsResult under 1001.
            if (ContextCompat.checkSelfPermission(this,
                    android.Manifest.permission.POST_NOTIFICATIONS)
                    != PackageManager.PERMISSION_GRANTED) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    ActivityCompat.requestPermissions(this,
                            new String[]{android.Manifest.permission.POST_NOTIFICATIONS},
                            1001);
                }
            }

        }

        // Login
        EditText emailInput = findViewById(R.id.email);
        EditText passwordInput = findViewById(R.id.password);
        Button loginBtn = findViewById(R.id.loginBtn);

        loginBtn.setOnClickListener(new LoginClickListener(this, emailInput, passwordInput, 1));

    }

    /**
     * Does nothing for a null user. Otherwise it starts two requests at once, the messaging token
     * handled by CompletionHandler and the users/{uid} document handled by FollowUpListener, each
     * given the uid; they complete in no fixed order, so neither handler can rely on the other
     * having run.
     */
    public static void registerUserData(LoginActivity loginActivity, FirebaseUser user) {
        if (user != null) {
            String userId = user.getUid();

            FirebaseMessaging.getInstance().getToken()
                    .addOnCompleteListener(new CompletionHandler(2, loginActivity, userId));
        }

        if (user != null) {
            String userId = user.getUid();

            loginActivity.firestore.collection("users")
                    .document(userId)
                    .get()
                    .addOnCompleteListener(new FollowUpListener(2, userId, loginActivity));
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 101 is handled; other codes reach only the superclass.
        if (requestCode == 101) {
            Status failureStatus = Status.RESULT_INTERNAL_ERROR;
            GoogleSignInResult result;
            // The returned intent becomes a GoogleSignInResult: no intent gives an internal error,
            // no account gives the returned status (or an internal error if there is none), and an
            // account counts as success.
            if (data == null) {
                result = new GoogleSignInResult(null, failureStatus);
            } else {
                Status signInStatus = (Status) data.getParcelableExtra("googleSignInStatus");
                GoogleSignInAccount signInAccount = (GoogleSignInAccount) data.getParcelableExtra("googleSignInAccount");
                if (signInAccount == null) {
                    result = new GoogleSignInResult(null, signInStatus != null ? signInStatus : failureStatus);
                } else {
                    result = new GoogleSignInResult(signInAccount, Status.RESULT_SUCCESS);
                }
            }
            Status resultStatus = result.getStatus();
            GoogleSignInAccount resultAccount;
            Task<GoogleSignInAccount> task;
            // Success needs both a success status and an account; anything else becomes a failed
            // Task holding an ApiException built from the status.
            if (resultStatus.isSuccess() && (resultAccount = result.getSignInAccount()) != null) {
                task = Tasks.forResult(resultAccount);
            } else {
                task = Tasks.forException(ApiExceptionUtil.fromStatus(resultStatus));
            }

            try {
                // getResult rethrows that ApiException, which the catch turns into the failure
                // toast.
                GoogleSignInAccount account = task.getResult(ApiException.class);
                String idToken = account.getIdToken();
                // Only the ID token is used; the access token argument is null.
                AuthCredential credential = GoogleAuthProvider.getCredential(idToken, null);

                // Passing this activity scopes the listener to it, so the listener is removed when
                // the activity stops and does not fire afterwards.
                firebaseAuth.signInWithCredential(credential).addOnCompleteListener(this, new TaskCompleteHandler(this, 2));

            } catch (ApiException e) {
                Toast.makeText(this, "Authentication failed", Toast.LENGTH_SHORT).show();
                loadingBar.setVisibility(View.GONE);  // Hide loading bar
            }

        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 1001) {

            if (grantResults.length > 0 &&
                    grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                Toast.makeText(this,
                        "Notification permission granted.",
                        Toast.LENGTH_SHORT).show();

            } else {

                // A true rationale means the user refused but may be asked again, so the normal
                // dialog is shown; false after a refusal is treated as permanent and the dialog
                // wording changes.
                if (shouldShowRequestPermissionRationale(
                                android.Manifest.permission.POST_NOTIFICATIONS)) {

                    showPermissionDialog(false);

                } else {

                    showPermissionDialog(true);
                }
            }
        }
    }

    /**
     * Builds a non-cancelable dialog from the permission layout, so back presses and outside taps
     * do not close it; the view and flag are set on the builder before create(), which builds the
     * dialog from them.
     */
    public final void showPermissionDialog(boolean permanentlyDenied) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_permission_notification, null);

        AlertController.AlertParams params = builder.P;
        params.mView = view;
        params.mCancelable = false;

        AlertDialog dialog = builder.create();

        TextView message = view.findViewById(R.id.message);
        TextView cancel = view.findViewById(R.id.buttonNo);
        Button openSettings = view.findViewById(R.id.buttonYes);
        TextView hint = view.findViewById(R.id.hint);

        // For a permanent refusal the message text is replaced and the hint hidden; otherwise the
        // layout's own texts stay.
        if (permanentlyDenied) {
            message.setText("You've permanently denied notification permissions. Please enable them in app settings to receive important security alerts.");
            hint.setVisibility(View.GONE);
        }

        // The image view and the cancel text both get a DismissClickListener bound to this dialog.
        view.findViewById(R.id.imageView).setOnClickListener(new DismissClickListener(dialog, 0));
        cancel.setOnClickListener(new DismissClickListener(dialog, 1));

        // The settings button also receives the activity and the permanent-refusal flag.
        openSettings.setOnClickListener(new NotificationPermissionClickListener(this, dialog, permanentlyDenied));

        dialog.show();
    }

}
