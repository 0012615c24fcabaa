// Stand-in for Firestore's DocumentKey (library internal, compile-only).
package K4;

public class h {
    public m_2 a;
}
