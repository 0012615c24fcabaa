// Stand-in for an In-App Messaging experiment payload (library internal, compile-only).
package app.rollouts;

public class ExperimentPayload {
    public String getExperimentId() {
        return null;
    }

    public String getVariantId() {
        return null;
    }

    public String getTriggerEvent() {
        return null;
    }

    public long getStartTimeMillis() {
        return 0;
    }

    public long getTriggerTimeoutMillis() {
        return 0;
    }

    public long getTimeToLiveMillis() {
        return 0;
    }
}
