// Stand-in for a header map builder (library internals, compile-only).
package app.headers;

import java.util.Map;

public class MapBuilder {

    public Map entries;
}
