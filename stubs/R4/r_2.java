// Stand-in for an in-app messaging dismiss-type key (library internals, compile-only).
package R4;

public class r_2 {
}
