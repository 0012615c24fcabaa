// Stand-in for Firebase A/B Testing's AbtExperimentInfo (library internal, compile-only).
package app.experiments;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ExperimentInfo {
    public ExperimentInfo(String experimentId, String variantId, String triggerEvent, Date startTime,
            long triggerTimeoutMillis, long timeToLiveMillis) {
    }

    public HashMap toMap() {
        return null;
    }

    public static void validate(Map map) throws ExperimentException {
    }

    public static Object encode(Map map) {
        return null;
    }
}
