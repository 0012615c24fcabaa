// Stand-in for Firestore's EventManager, for its ListenOptions (the in-process store ignores them).
package com.google.firebase.firestore.core;

public final class EventManager {

    private EventManager() {
    }

    public static class ListenOptions {
        public boolean includeDocumentMetadataChanges;
        public boolean includeQueryMetadataChanges;
        public boolean waitForSyncWhenOnline;
    }
}
