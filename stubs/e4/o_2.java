// Stand-in for Firebase Auth's Google credential (GoogleAuthProvider.getCredential(idToken, accessToken)).
package e4;

public class o_2 {

    public final String idToken;

    public o_2(String idToken, String accessToken) {
        this.idToken = idToken;
    }
}
