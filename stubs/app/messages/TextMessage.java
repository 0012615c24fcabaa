// Stand-in for in-app messaging's Text proto (library internals, compile-only).
package app.messages;

public class TextMessage {

    public String getText() {
        return null;
    }

    public String getHexColor() {
        return null;
    }
}
