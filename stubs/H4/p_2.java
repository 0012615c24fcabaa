// Stand-in for Firestore core's FirestoreClient (library internal, compile-only).
package H4;

public class p_2 {
    public p_2(Object context, e databaseInfo, Object authProvider, Object appCheckProvider, O4.g_2 asyncQueue,
            Object metadataProvider, A_2 componentProvider) {
    }
}
