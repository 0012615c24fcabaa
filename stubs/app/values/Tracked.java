// Stand-in for Firebase Storage's metadata value slot (library internals, compile-only).
package app.values;

public class Tracked {

    public boolean isSet;

    public Object value;

    public static Tracked ofDefault(Object value) {
        return null;
    }

    public static Tracked ofValue(Object value) {
        return null;
    }
}
