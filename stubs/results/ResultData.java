// Stand-in for a Firebase Firestore internal result holder (library internals: only compiles).
package results;

public class ResultData {

    public Object value;
}
