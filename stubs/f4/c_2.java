// Stand-in for Firebase Auth's user info (minified name): a = uid, e = email; uid is a again, as other code reads it.
package f4;

public class c_2 {

    public final String a;
    public final String e;
    public final String uid;

    public c_2(String uid, String email) {
        this.a = uid;
        this.e = email;
        this.uid = uid;
    }
}
