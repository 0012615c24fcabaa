// Stand-in for in-app messaging's Button model (library internals, compile-only).
package app.model;

public class ButtonModel {

    public ButtonModel(TextModel text, String buttonHexColor) {
    }
}
