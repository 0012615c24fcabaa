// Stand-in for an in-app messaging proto enum (render error reason) (library internals, compile-only).
package R4;

public class k_2 {
}
