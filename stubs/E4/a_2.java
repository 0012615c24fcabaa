// Stand-in for an in-app messaging callback interface (library internals, compile-only).
package E4;

public interface a_2 {
}
