// Stand-in for in-app messaging's Button proto (library internals, compile-only).
package app.messages;

public class ButtonMessage {

    public static ButtonMessage getDefaultInstance() {
        return null;
    }

    public String getButtonHexColor() {
        return null;
    }

    public boolean hasText() {
        return false;
    }

    public TextMessage getText() {
        return null;
    }
}
