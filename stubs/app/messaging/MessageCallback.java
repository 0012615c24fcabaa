// Stand-in for a library callback interface of the merged delegate (library internals, compile-only).
package app.messaging;

public interface MessageCallback {
}
