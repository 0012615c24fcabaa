// Stand-in for a Firebase Firestore internal that Wrapper takes (library internals: only compiles).
package firestore;

public class SourceHolder {
}
