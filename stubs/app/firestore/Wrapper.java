// Stand-in for a Firebase Firestore internal wrapper (library internals: only compiles).
package app.firestore;

import firestore.SourceHolder;

public class Wrapper {

    public Wrapper(SourceHolder source) {
    }
}
