// Stand-in for Firebase In-App Messaging's A/B testing experiment manager (library internal, compile-only).
package app.inappmessaging;

import app.experiments.ExperimentStore;

public class AnalyticsManager {
    public ExperimentStore store;
}
