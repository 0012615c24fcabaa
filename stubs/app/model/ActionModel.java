// Stand-in for in-app messaging's Action model (library internals, compile-only).
package app.model;

public class ActionModel {

    public ActionModel(String actionUrl, ButtonModel button) {
    }
}
