package com.draleno.blacklionbank;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.robolectric.Robolectric;

/** Shared steps of the screen tests: sign-up, documents, starting screens, waiting, finding views. */
final class TestApp {
    static final String PASSWORD = "secret1";

    private TestApp() {
    }

    /** Runs what is due on the main looper. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (background work such as HTTP calls posts back to it). */
    static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("condition not reached");
    }

    /** A new e-mail account, signed in; returns its uid. */
    static String signUp(String name) {
        String email = name + "." + UUID.randomUUID().toString().substring(0, 8) + "@example.com";
        FirebaseAuth auth = FirebaseAuth.getInstance();
        auth.signOut();
        auth.createUserWithEmailAndPassword(email, PASSWORD);
        return auth.getCurrentUser().getUid();
    }

    /** Writes a document (path "collection/id") as an operator or an earlier screen would. */
    static void doc(String path, Object... keysAndValues) {
        Map<String, Object> data = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            data.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        String[] parts = path.split("/");
        FirebaseFirestore.getInstance().collection(parts[0]).document(parts[1]).set(data);
    }

    static Map<String, Object> read(String path) {
        return F4.DocumentStore.read(path);
    }

    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent());
    }

    /** The class name of the next screen the activity started, or null. */
    static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** The view in the activity's window that shows exactly this text, or null. */
    static View withText(Activity activity, String text) {
        return withText(activity.getWindow().getDecorView(), text);
    }

    static View withText(View view, String text) {
        return find(view, v -> text.contentEquals(v.getText()));
    }

    /** The input labelled (hinted) with this text. */
    static EditText withHint(Activity activity, String hint) {
        return (EditText) find(activity.getWindow().getDecorView(), v -> v.getHint() != null && hint.contentEquals(v.getHint()));
    }

    /** The text of the view that follows this label in its layout (the figure the label names). */
    static String besideLabel(Activity activity, String label) {
        View shown = withText(activity, label);
        ViewGroup parent = (ViewGroup) shown.getParent();
        return ((TextView) parent.getChildAt(parent.indexOfChild(shown) + 1)).getText().toString();
    }

    private static View find(View view, Predicate<TextView> match) {
        if (view instanceof TextView && match.test((TextView) view) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
