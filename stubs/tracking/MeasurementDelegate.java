// Stand-in for the analytics SDK's measurement interface that MeasurementForwarder hands its calls to.
package tracking;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface MeasurementDelegate {
    void beginExposure(String adUnitId);

    void clearProperty(String name, String eventName, Bundle params);

    void logEvent(String origin, String name, Bundle params);

    void endExposure(String adUnitId);

    int getMaxProperties(String origin);

    long generateId();

    String getScreenName();

    String getScreenClass();

    String getAppId();

    String getInstanceId();

    List getProperties(String name, String prefix);

    Map getUserProperties(String origin, String prefix, boolean includeInternal);

    void setProperty(Bundle params);
}
