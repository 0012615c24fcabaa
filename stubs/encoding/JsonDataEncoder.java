// Stand-in for Firebase encoders' JSON data encoder (library internals, compile-only).
package encoding;

import java.util.Map;

public class JsonDataEncoder {

    public Map objectEncoders;

    public Map valueEncoders;

    public Object fallbackEncoder;

    public boolean ignoreNullValues;
}
