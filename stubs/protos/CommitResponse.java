// Stand-in for the Firestore CommitResponse proto (library internal, compile-only).
package protos;

public class CommitResponse {
    public static CommitResponse getDefaultInstance() {
        return null;
    }
}
