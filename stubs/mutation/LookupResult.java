// Stand-in for Firestore's Precondition (library internal, compile-only).
package mutation;

import model.Document;

public class LookupResult {
    public static LookupResult NONE;

    public LookupResult(Document updateTime, Boolean exists) {
    }
}
