// Stand-in for Firestore's Mutation as a write entry (library internal, compile-only).
package mutation;

import model.DocumentKey;

public class WriteEntry {
    public DocumentKey key;
}
