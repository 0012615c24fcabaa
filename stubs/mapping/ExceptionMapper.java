// Stand-in for Firestore's exception mapping from gRPC status (library internal, compile-only).
package mapping;

public class ExceptionMapper {
    public static Exception map(Object status) {
        return null;
    }
}
