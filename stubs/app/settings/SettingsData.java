// Stand-in for Crashlytics' settings (library internals, compile-only).
package app.settings;

import app.features.FeatureFlags;
import app.session.SessionSettings;

public class SettingsData {

    public SettingsData(long expiresAtMs, SessionSettings session, FeatureFlags features, double onDemandUploadRate, double onDemandBackoffBase, int onDemandBackoffStepSeconds) {
    }
}
