// Stand-in for Firebase Firestore's listen options (the in-process store ignores them).
package app.firestore;

public class FirestoreSettings {

    public boolean includeDocumentMetadataChanges;
    public boolean includeQueryMetadataChanges;
    public boolean waitForSyncWhenOnline;
}
