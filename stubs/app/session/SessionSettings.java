// Stand-in for Crashlytics' session settings (library internals, compile-only).
package app.session;

public class SessionSettings {

    public SessionSettings(int maxCustomExceptionEvents) {
    }
}
