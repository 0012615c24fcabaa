// Stand-in for Firebase Auth's FirebaseUser implementation under another name; every user made is one of these.
package authdata;

import f4.c_2;

/** userInfo is the same user info as b and info. */
public class FirebaseUserHolder extends app.session.FirebaseUserHolder {

    public final c_2 userInfo;

    public FirebaseUserHolder(String uid, String email) {
        this(new c_2(uid, email));
    }

    private FirebaseUserHolder(c_2 info) {
        super(info);
        this.userInfo = info;
    }
}
