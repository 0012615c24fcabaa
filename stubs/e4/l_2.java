// Stand-in for Firebase Auth's FirebaseUser (minified name; the top of the user chain).
package e4;

/**
 * The names app.auth.SignedInUser and auth.FirebaseUser extend this; f4.e holds the user's data
 * and the two FirebaseUserHolder names extend f4.e. Every user made is an
 * authdata.FirebaseUserHolder, so it fits each name and each cast the code makes.
 */
public abstract class l_2 {

    public abstract String getUid();
}
