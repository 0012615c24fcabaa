// Stand-in for in-app messaging's Text model (library internals, compile-only).
package app.model;

public class TextModel {

    public TextModel(String text, String hexColor) {
    }
}
