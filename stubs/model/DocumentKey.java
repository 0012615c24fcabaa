// Stand-in for Firestore's DocumentKey (library internal, compile-only).
package model;

public class DocumentKey {
}
