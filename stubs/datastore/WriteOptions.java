// Stand-in for Firebase Firestore's SetOptions under another name: DEFAULT overwrites.
package datastore;

import F4.E_2;

public class WriteOptions extends E_2 {

    public static final WriteOptions DEFAULT = new WriteOptions(false);

    private WriteOptions(boolean merge) {
        super(merge);
    }
}
