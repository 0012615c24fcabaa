// Stand-in for In-App Messaging's triggered-message event (library internal, compile-only).
package f5;

public class m_2 {
    public h a;
    public String b;
}
