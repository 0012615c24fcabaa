// Stand-in for Crashlytics' feature flags (library internals, compile-only).
package app.features;

public class FeatureFlags {

    public FeatureFlags(boolean collectReports, boolean collectAnrs, boolean collectBuildIds) {
    }
}
