// Stand-in for in-app messaging's Action proto (library internals, compile-only).
package app.messages;

public class ActionMessage {

    public String getActionUrl() {
        return null;
    }
}
