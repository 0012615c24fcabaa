// Stand-in for Firestore's VerifyMutation (library internal, compile-only).
package mutation;

import model.DocumentKey;

public class PrecomputedWrite extends WriteEntry {
    public PrecomputedWrite(DocumentKey key, LookupResult precondition) {
    }
}
