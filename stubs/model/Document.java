// Stand-in for Firestore's SnapshotVersion as a transaction read version (library internal, compile-only).
package model;

public class Document {
    public static Document MISSING;
}
