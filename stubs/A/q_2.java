// Stand-in for Firebase In-App Messaging's display interface (library internal, compile-only).
package A;

public interface q_2 {
    void displayMessage(f5.h message, b5.m_2 callbacks);
}
