// Stand-in for an in-app messaging proto enum (dismiss type) (library internals, compile-only).
package R4;

public class D_2 {
}
