// Stand-in for Firebase Auth's internal logger (library internals, compile-only).
package app.auth;

public class AuthLogger {
}
