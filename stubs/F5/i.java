// Stand-in for a Firebase value handed on by a success continuation (library internal, compile-only).
package F5;

public class i {
}
