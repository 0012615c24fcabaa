// Stand-in for Firebase encoders' JSON value-object encoder context (library internals, compile-only).
package encoding;

import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

public class JsonEncoderContext {

    public JsonWriter jsonWriter;

    public JsonEncoderContext(Writer writer, Map objectEncoders, Map valueEncoders, Object fallbackEncoder, boolean ignoreNullValues) {
    }

    public JsonEncoderContext add(Object value) throws IOException {
        return null;
    }

    public void close() throws IOException {
    }
}
