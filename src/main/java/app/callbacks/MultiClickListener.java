/*
 * Serves three unrelated click actions chosen by kind. Kind 0 starts a profile picture upload from
 * a dialog, kind 1 validates a registration form and creates a Firebase account, and kind 2 finds
 * and calls a public method named by a string on the view's context, as an android:onClick
 * attribute would. The view, secondView and extra fields hold layouts, a dialog, text fields or a
 * method name depending on kind. The reflective path also overwrites context and extra on its
 * first use.
 */
package app.callbacks;

import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.auth.FirebaseAuth;
import com.draleno.blacklionbank.ProfileActivity;
import com.draleno.blacklionbank.RegistrationActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.listeners.FollowUpListener;
import app.tasks.TaskCompleteHandler;

public final class MultiClickListener implements View.OnClickListener {
    /**
     * For kinds 0 and 1 this is the activity given to the first constructor; for kind 2 it starts
     * null and is set to the context where the handler method was found.
     */
    public Context context;
    public final Object secondView;
    /**
     * Kind 0 stores the dialog here and kind 1 the confirm-password field; for kind 2 it is null
     * until the lookup caches the found Method.
     */
    public Object extra;
    public final View view;
    public final int kind;

    public MultiClickListener(androidx.appcompat.app.AppCompatActivity activity, View view, View secondView, KeyEvent.Callback extra, int kind) {
        this.kind = kind;
        this.context = activity;
        this.view = view;
        this.secondView = secondView;
        this.extra = extra;
    }

    /**
     * Builds the reflective kind 2 listener; secondView holds the method name, and context and
     * extra stay null until the first click.
     */
    public MultiClickListener(final View view, final String methodName) {
        this.kind = 2;
        this.view = view;
        this.secondView = methodName;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            // Swaps the two layouts and locks the dialog while the upload runs;
            // ProfileImageUploadListener swaps them back and unlocks the dialog if the upload
            // fails.
            case 0: {
                ((LinearLayout) this.view).setVisibility(View.VISIBLE);
                ((LinearLayout) this.secondView).setVisibility(View.GONE);
                ((AlertDialog) this.extra).setCancelable(false);
                final ProfileActivity profileActivity = (ProfileActivity) this.context;
                if (profileActivity.selectedImageUri != null) {
                    // The file name comes from the user id, so each upload overwrites the same
                    // object; for example, user abc writes profile_images/abc_profile.jpg.
                    final com.google.firebase.storage.StorageReference ref = profileActivity.storage.child("profile_images/" + profileActivity.userId + "_profile.jpg");
                    // The follow-up listener gets the reference and this listener, whose context
                    // the completion handler later casts back to ProfileActivity.
                    ref.putFile(profileActivity.selectedImageUri).addOnSuccessListener(new FollowUpListener(3, ref, this));
                } else {
                    Toast.makeText(profileActivity, "No image selected", Toast.LENGTH_SHORT).show();
                    ((LinearLayout) this.view).setVisibility(View.GONE);
                    ((LinearLayout) this.secondView).setVisibility(View.VISIBLE);
                    ((AlertDialog) this.extra).setCancelable(true);
                }
                return;
            }
            case 1: {
                final RegistrationActivity registrationActivity = (RegistrationActivity) this.context;
                registrationActivity.progressBar.setVisibility(View.VISIBLE);
                final String email = ((EditText) this.view).getText().toString();
                final String password = ((EditText) this.secondView).getText().toString();
                final String confirmPassword = ((EditText) this.extra).getText().toString();
                // Checks run in the order email, length, match; each failure hides the progress
                // bar shown above and returns before any network call.
                if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    registrationActivity.progressBar.setVisibility(View.GONE);
                    Toast.makeText(registrationActivity, "Please enter a valid email address.", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (password.length() < 6) {
                    registrationActivity.progressBar.setVisibility(View.GONE);
                    Toast.makeText(registrationActivity, "Password must be at least 6 characters.", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(password) || !password.equals(confirmPassword)) {
                    registrationActivity.progressBar.setVisibility(View.GONE);
                    Toast.makeText(registrationActivity, "Passwords do not match.", Toast.LENGTH_SHORT).show();
                    return;
                }
                final FirebaseAuth auth = registrationActivity.auth;
                // Both values have passed the checks above by now, so these non-empty
                // preconditions hold.
                com.google.android.gms.common.internal.Preconditions.checkNotEmpty(email);
                com.google.android.gms.common.internal.Preconditions.checkNotEmpty(password);
                // Registering with the activity ties the callback to its lifecycle, so the
                // callback is removed if the activity stops before the task ends.
                auth.createUserWithEmailAndPassword(email, password).addOnCompleteListener(registrationActivity, new TaskCompleteHandler(this, 4));
                return;
            }
            default: {
                // Resolves the android:onClick handler by name up the context chain
                lookup: {
                    // The lookup runs only on the first click; later clicks reuse the cached
                    // Method and context.
                    if (this.extra == null) {
                        Context context = this.view.getContext();
                        final String methodName = (String) this.secondView;
                        while (context != null) {
                            try {
                                // Restricted contexts are skipped, and getMethod finds only public
                                // methods, inherited ones included.
                                if (!context.isRestricted()) {
                                    final Method method = context.getClass().getMethod(methodName, View.class);
                                    if (method != null) {
                                        this.extra = method;
                                        this.context = context;
                                        break lookup;
                                    }
                                }
                            } catch (NoSuchMethodException ex) {
                                // not declared here; try the base context
                            }
                            // Walks from each wrapper to its base context until a non-wrapper ends
                            // the chain, which then leads to the exception below.
                            if (context instanceof ContextWrapper) {
                                context = ((ContextWrapper) context).getBaseContext();
                            } else {
                                context = null;
                            }
                        }
                        final int id = this.view.getId();
                        String string;
                        // The message leaves out the id part for views without an id; a view with
                        // id submit adds " with id 'submit'".
                        if (id == View.NO_ID) {
                            string = "";
                        } else {
                            string = " with id '" + this.view.getContext().getResources().getResourceEntryName(id) + "'";
                        }
                        throw new IllegalStateException("Could not find method " + methodName + "(View) in a parent or ancestor Context for android:onClick attribute defined on view " + this.view.getClass() + string);
                    }
                }
                // Reflection failures are rethrown unchecked, and an exception thrown by the
                // handler itself arrives wrapped in InvocationTargetException.
                try {
                    ((Method) this.extra).invoke(this.context, view);
                    return;
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException("Could not execute non-public method for android:onClick", e);
                } catch (InvocationTargetException e) {
                    throw new IllegalStateException("Could not execute method for android:onClick", e);
                }
            }
        }
    }
}
