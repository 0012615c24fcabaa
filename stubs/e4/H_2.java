// Stand-in for Firebase Auth's e-mail/password operation (minified): kind 1 creates the account.
package e4;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

import com.google.firebase.auth.FirebaseUser;

public class H_2 {

    private final String email;
    private final String password;
    private final int kind;

    public H_2(FirebaseAuth auth, String email, String password, int kind) {
        this.email = email;
        this.password = password;
        this.kind = kind;
    }

    /** Runs the operation on the given FirebaseAuth; the other two arguments are its internals. */
    public Task<FirebaseUser> A(FirebaseAuth auth, Object tenantId, Object config) {
        if (kind == 1) {
            return auth.createUserWithEmailAndPassword(email, password);
        }
        return auth.signInWithEmailAndPassword(email, password);
    }
}
