// Stand-in for Firestore's ResourcePath (library internal, compile-only).
package K4;

public class m_2 {
    public m_2 b(String segment) {
        return null;
    }
}
