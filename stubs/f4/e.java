// Stand-in for Firebase Auth's FirebaseUser implementation (minified name; holds the user's data).
package f4;

import auth.FirebaseUser;

/** b is the user info; the code reads the uid as b.a. */
public class e extends FirebaseUser {

    public final c_2 b;

    protected e(c_2 info) {
        this.b = info;
    }

    @Override
    public String getUid() {
        return b.a;
    }
}
