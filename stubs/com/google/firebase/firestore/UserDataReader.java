// Stand-in for Firebase Firestore's UserDataReader: turns an update map into the fields to update.
package com.google.firebase.firestore;

import java.util.LinkedHashMap;
import java.util.Map;

final class UserDataReader {

    /** The fields to update, checked to have text keys; the store copies the values on write. */
    Map<String, Object> parseUpdateData(Map<String, ?> data) {
        Map<String, Object> fields = new LinkedHashMap<>();
        for (Map.Entry<String, ?> entry : data.entrySet()) {
            if (entry.getKey() == null || entry.getKey().isEmpty()) {
                throw new IllegalArgumentException("Invalid field path: field names must not be empty");
            }
            fields.put(entry.getKey(), entry.getValue());
        }
        return fields;
    }
}
