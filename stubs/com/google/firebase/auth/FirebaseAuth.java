// Stand-in for Firebase Auth's FirebaseAuth: accounts in memory for the process (a plain sign-in stand-in).
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Accounts: e-mail/password accounts are made by createUserWithEmailAndPassword; a run or test
 * makes one the same way (the task is complete when the call returns, and the new account is
 * signed in) and signs out with signOut(). A Google credential
 * GoogleAuthProvider.getCredential(idToken, null) names its account by its idToken, which is the
 * account's e-mail address: signing in with it uses that account, or creates it (with no
 * password) when there is none. Every task returned is already complete;
 * its result is the signed-in user, which is also the current user.
 */
public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private static final String ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    /** The signed-in user, or null. */
    private FirebaseUser currentUser;

    private final Map<String, Account> accounts = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    private static final class Account {
        final String uid;
        final String email;
        final String password;

        Account(String uid, String email, String password) {
            this.uid = uid;
            this.email = email;
            this.password = password;
        }
    }

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized Task<FirebaseUser> createUserWithEmailAndPassword(String email, String password) {
        if (email == null || !email.contains("@")) {
            return Tasks.forException(new Exception("The email address is badly formatted."));
        }
        if (password == null || password.length() < 6) {
            return Tasks.forException(new Exception("The given password is invalid. [ Password should be at least 6 characters ]"));
        }
        String key = email.trim().toLowerCase(Locale.ROOT);
        if (accounts.containsKey(key)) {
            return Tasks.forException(new Exception("The email address is already in use by another account."));
        }
        Account account = new Account(newUid(), email.trim(), password);
        accounts.put(key, account);
        return signIn(account);
    }

    public synchronized Task<FirebaseUser> signInWithEmailAndPassword(String email, String password) {
        Account account = email == null ? null : accounts.get(email.trim().toLowerCase(Locale.ROOT));
        if (account == null) {
            return Tasks.forException(new Exception(
                    "There is no user record corresponding to this identifier. The user may have been deleted."));
        }
        if (account.password == null || !account.password.equals(password)) {
            return Tasks.forException(new Exception(
                    "The password is invalid or the user does not have a password."));
        }
        return signIn(account);
    }

    /** The credential's idToken is the e-mail of the Google account. */
    public synchronized Task<FirebaseUser> signInWithCredential(AuthCredential credential) {
        String email = credential == null ? null : credential.idToken;
        if (email == null || !email.contains("@")) {
            return Tasks.forException(new Exception("The supplied auth credential is malformed or has expired."));
        }
        String key = email.trim().toLowerCase(Locale.ROOT);
        Account account = accounts.get(key);
        if (account == null) {
            account = new Account(newUid(), email.trim(), null);
            accounts.put(key, account);
        }
        return signIn(account);
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    /** Adds an id-token listener (library internals: nothing calls it back here). */
    public void a(G4.c_2 listener) {
    }

    private Task<FirebaseUser> signIn(Account account) {
        currentUser = new FirebaseUser(account.uid, account.email);
        return Tasks.forResult(currentUser);
    }

    private String newUid() {
        StringBuilder uid = new StringBuilder(28);
        for (int n = 0; n < 28; n++) {
            uid.append(ID_CHARS.charAt(random.nextInt(ID_CHARS.length())));
        }
        return uid.toString();
    }
}
