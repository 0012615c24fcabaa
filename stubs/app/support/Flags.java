// Stand-in for Google Analytics measurement's flag list (library internals, compile-only).
package app.support;

public class Flags {

    public static Object REGISTERED;
}
