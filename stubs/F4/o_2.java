// Stand-in for Firebase Firestore's FieldValue (minified name).
package F4;

public abstract class o_2 {
}
