// Stand-in for Crashlytics' settings JSON transform (library internals, compile-only).
package app.settings;

import app.support.SettingsModelFactory;

import org.json.JSONException;
import org.json.JSONObject;

public interface SettingsTransform {

    SettingsData parseSettings(SettingsModelFactory factory, JSONObject json) throws JSONException;
}
