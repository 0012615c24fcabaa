// Stand-in internals for Firebase Firestore: the reader that turns an update map into update fields.
package F4;

import java.util.LinkedHashMap;
import java.util.Map;

public final class UserDataReader {

    /** The fields to update, checked to have text keys; the store copies the values on write. */
    public Map<String, Object> I(Map<String, ?> data) {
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
