// Stand-in for a Firebase Firestore internal result type (library internals: only compiles).
package app.firestore;

public class ResultData {
}
