// Stand-in for Firestore's overlay row handler (library internal, compile-only).
package J4;

import java.util.HashMap;

public class o_2 {
    public o_2(Y4.e cache, int[] batchId, String[] collectionPath, String[] documentId, O4.h queue, HashMap results) {
    }
}
