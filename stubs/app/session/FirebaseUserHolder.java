// Stand-in for Firebase Auth's FirebaseUser implementation under another name (info is the same user info as b).
package app.session;

import f4.c_2;
import f4.e;

public class FirebaseUserHolder extends e {

    public final c_2 info;

    protected FirebaseUserHolder(c_2 info) {
        super(info);
        this.info = info;
    }
}
