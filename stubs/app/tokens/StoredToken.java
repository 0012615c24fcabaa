// Stand-in for Firebase App Check's DefaultAppCheckToken (library internal, compile-only).
package app.tokens;

public class StoredToken {
    public StoredToken(String token, long expiresInMillis, long receivedAtMillis) {
    }

    public static StoredToken parse(String token) {
        return null;
    }
}
