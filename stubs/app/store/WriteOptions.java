// Stand-in for Firebase Firestore's SetOptions under another name: STANDARD overwrites.
package app.store;

import F4.E_2;

public class WriteOptions extends E_2 {

    public static final WriteOptions STANDARD = new WriteOptions(false);

    private WriteOptions(boolean merge) {
        super(merge);
    }
}
