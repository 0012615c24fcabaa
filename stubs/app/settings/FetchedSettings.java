// Stand-in for Crashlytics' fetched settings (library internals, compile-only).
package app.settings;

public class FetchedSettings {

    public Object value;
}
