// Stand-in for an in-app messaging render-error selector (library internals, compile-only).
package R4;

public class q_2 {
}
