// Stand-in for a Firebase token error (library internals, compile-only).
package app.firebase;

public class TokenError {
}
