// Stand-in for In-App Messaging's display callbacks (library internal, compile-only).
package b5;

public class m_2 {
    public m_2(Object a, Object b, Object c, Object d, Object e, Object f, Object g, f5.h message, String trigger) {
    }
}
