/*
 * Sign-up screen that collects an email, a password and its confirmation. onCreate binds the
 * views, gets FirebaseAuth and gives the three fields to MultiClickListener with index 1 as the
 * Next button's listener, so whatever Next does is handled there.
 */
package com.draleno.blacklionbank;

import app.callbacks.MultiClickListener;
import app.callbacks.WindowInsetsAndTaskCallback;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.activity.EdgeToEdge;

import com.google.firebase.auth.FirebaseAuth;

import androidx.appcompat.app.AppCompatActivity;

import androidx.core.view.ViewCompat;

public class RegistrationActivity extends AppCompatActivity {

    /**
     * Both are set in onCreate before the listener is attached, so they are ready on the first tap
     * on Next.
     */
    public FirebaseAuth auth;
    public ProgressBar progressBar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_registration);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.root_view), new WindowInsetsAndTaskCallback(13));
        progressBar = findViewById(R.id.progress_bar);

        auth = FirebaseAuth.getInstance();

        EditText emailEditText = findViewById(R.id.etemail);
        EditText passwordEditText = findViewById(R.id.etpassword);
        EditText confirmPasswordEditText = findViewById(R.id.etconfirmPassword);
        Button nextButton = findViewById(R.id.btn_next);

        nextButton.setOnClickListener(new MultiClickListener(
                this,
                emailEditText,
                passwordEditText,
                confirmPasswordEditText,
                1
        ));
    }

}
