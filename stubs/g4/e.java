// Stand-in for Firebase components' ComponentFactory (library internal, compile-only).
package g4;

public interface e {
    Object a(s.g0_2 container);
}
