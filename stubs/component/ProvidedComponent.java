// Stand-in for a provided component (library internals, compile-only).
package component;

public class ProvidedComponent {
}
