// Stand-in for Firebase Firestore's ListenerRegistration (minified name): a() removes the listener.
package F4;

public interface g_2 {
    void a();
}
