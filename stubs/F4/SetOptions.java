// Stand-in for Firebase Firestore's SetOptions under another name (its b and c come from E_2).
package F4;

public class SetOptions extends E_2 {

    protected SetOptions(boolean merge) {
        super(merge);
    }
}
