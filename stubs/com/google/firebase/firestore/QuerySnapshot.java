// Stand-in for Firebase Firestore's QuerySnapshot (the real name; every query result made is one of these).
package com.google.firebase.firestore;

import app.store.QueryResult;

import java.util.List;

public class QuerySnapshot extends QueryResult {

    public QuerySnapshot(List<DocumentSnapshot> documents) {
        super(documents);
    }
}
