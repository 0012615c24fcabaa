// Stand-in for Firebase Auth's FirebaseUser under another name (the type of FirebaseAuth's current user).
package auth;

import app.auth.SignedInUser;

public abstract class FirebaseUser extends SignedInUser {
}
