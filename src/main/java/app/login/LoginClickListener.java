package app.login;

import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.tasks.TaskCompleteHandler;

import com.draleno.blacklionbank.LoginActivity;

/**
 * Sign-in with e-mail and password (kind 1, the login button). The same checks as registration
 * on the e-mail, then FirebaseAuth; the completion goes to TaskCompleteHandler 2, as the Google
 * sign-in does.
 */
public final class LoginClickListener implements View.OnClickListener {
    public final LoginActivity activity;
    public final EditText emailInput;
    public final EditText passwordInput;
    public final int kind;

    public LoginClickListener(LoginActivity activity, EditText emailInput, EditText passwordInput, int kind) {
        this.activity = activity;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        LoginActivity loginActivity = this.activity;
        String email = emailInput.getText().toString().trim();
        String password = passwordInput.getText().toString();
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            Toast.makeText(loginActivity, "Please enter a valid email address.", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(password)) {
            Toast.makeText(loginActivity, "Please enter your password.", Toast.LENGTH_SHORT).show();
            return;
        }
        loginActivity.loadingBar.setVisibility(View.VISIBLE);
        loginActivity.firebaseAuth.signInWithEmailAndPassword(email, password)
                .addOnCompleteListener(loginActivity, new TaskCompleteHandler(loginActivity, 2));
    }
}
