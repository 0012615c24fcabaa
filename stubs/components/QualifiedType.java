// Stand-in for Firebase components' Qualified type key (library internal, compile-only).
package components;

public class QualifiedType {
    public static QualifiedType of(Class type) {
        return null;
    }
}
