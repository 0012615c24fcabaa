// Stand-in for Firebase Auth's FirebaseUser under another name.
package app.auth;

import e4.l_2;

public abstract class SignedInUser extends l_2 {
}
