// Stand-in for Firebase Firestore's EventListener (minified name).
package F4;

public interface j_2 {
    void a(Object value, t_2 error);
}
