// Stand-in for Firebase Firestore's FieldPath under another name.
package app.store;

import F4.l_2;

public class FieldKey extends l_2 {

    private FieldKey(String name) {
        super(name);
    }

    public static FieldKey of(String name) {
        return new FieldKey(name);
    }
}
