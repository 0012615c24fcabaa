/*
 * Start-up screen: it registers two high-importance notification channels, prepares an
 * install-referrer client on the application context, and runs SplashStepTask on a single
 * background thread. loadUserThenRoute reads the signed-in user's document from the server only
 * and passes the task and prefs to CompletionHandler. routeToNextScreen opens PasscodeActivity
 * when "passcode_enabled" is true and MainActivity otherwise, with a fade, then finishes this
 * activity.
 */
package com.draleno.blacklionbank;

import com.android.installreferrer.api.InstallReferrerClient;

import app.firestore.CompletionHandler;

import app.callbacks.SplashStepTask;
import app.callbacks.WindowInsetsAndTaskCallback;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.activity.EdgeToEdge;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Source;

import com.google.firebase.auth.FirebaseUser;


import androidx.appcompat.app.AppCompatActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import androidx.core.view.ViewCompat;

public class SplashActivity extends AppCompatActivity {
    public static final int unusedFlag = 0;
    public FirebaseAuth auth;
    public FirebaseFirestore firestore;

    public ProgressBar progressBar;
    /**
     * userId is set by loadUserThenRoute before its read starts.
     */
    public String accountStatus, verified, userId;

    public InstallReferrerClient referrerClient;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_splash);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.root_view), new WindowInsetsAndTaskCallback(15));

        // Uses the application context so the client does not hold a reference to this
        // activity.
        InstallReferrerClient client = new InstallReferrerClient();
        client.kind = 0;
        client.context = getApplicationContext();
        referrerClient = client;

        // Creating the channels on every launch is harmless: for an existing id Android keeps the
        // user's importance settings and only updates the name and description.
        NotificationChannel userChannel = new NotificationChannel(
                "user_notifications",
                "User Notifications",
                NotificationManager.IMPORTANCE_HIGH
        );
        userChannel.setDescription("Notifications for user updates and messages");

        NotificationChannel statementChannel = new NotificationChannel(
                "statement_channel",
                "Statement Notifications",
                NotificationManager.IMPORTANCE_HIGH
        );
        statementChannel.setDescription("Notifications for statements");

        NotificationManager notificationManager = getSystemService(NotificationManager.class);
        // getSystemService can return null, in which case both channels are skipped.
        if (notificationManager != null) {
            notificationManager.createNotificationChannel(userChannel);
            notificationManager.createNotificationChannel(statementChannel);
        }

        auth = FirebaseAuth.getInstance();
        firestore = FirebaseFirestore.getInstance();
        progressBar = findViewById(R.id.progress_bar);

        // Start-up work runs on a separate single-thread executor, off the main thread; shutdown
        // lets the task finish and then ends the executor's thread.
        ExecutorService startupExecutor = Executors.newSingleThreadExecutor();
        startupExecutor.execute(new SplashStepTask(this, 0));
        startupExecutor.shutdown();
    }

    public final void loadUserThenRoute(SharedPreferences prefs) {
        progressBar.setVisibility(View.VISIBLE);
        FirebaseUser user = auth.getCurrentUser();
        // With no signed-in user no read is made, the progress bar stays visible and this method
        // routes nowhere.
        if (user != null) {
            userId = user.getUid();
            // Source.SERVER bypasses the local cache, so when the server cannot be reached the
            // task fails instead of returning cached data.
            firestore.collection("users").document(userId).get(Source.SERVER).addOnCompleteListener(new CompletionHandler(4, this, prefs));
        }
    }

    public final void routeToNextScreen(SharedPreferences prefs) {
        // A missing key counts as false, so MainActivity is the default.
        if (prefs.getBoolean("passcode_enabled", false)) {
            startActivity(new Intent(SplashActivity.this, PasscodeActivity.class));
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } else {
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
        // Finishing removes the splash from the back stack, so Back from the next screen does not
        // return here.
        finish();
    }
}
