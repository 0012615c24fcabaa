// Stand-in for the Firestore CommitRequest proto (library internal, compile-only).
package protos;

import com.google.protobuf.C_2;

public class CommitRequest {
    public static C_2 newBuilder() {
        return null;
    }

    public static void setDatabase(CommitRequest request, String database) {
    }

    public static void addWrites(CommitRequest request, Write write) {
    }

    public static CommitRequest getDefaultInstance() {
        return null;
    }
}
