// Stand-in for Firebase Firestore's FieldPath (minified name; FieldPath and app.store.FieldKey extend it).
package F4;

public class l_2 {

    final String name;

    protected l_2(String name) {
        this.name = name;
    }

    public static l_2 a(String name) {
        return new l_2(name);
    }
}
