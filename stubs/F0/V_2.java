// Stand-in for a kotlinx-coroutines completion handler lambda (minified F0.V_2; library internal, compile-only).
package F0;

public final class V_2 {
    public V_2(int kind, Object completer, Object deferred) {
    }
}
