// Stand-in for the analytics SDK's measurement base class that MeasurementForwarder extends.
package measurement;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public abstract class MeasurementBase {
    public abstract void beginExposure(String adUnitId);

    public abstract void clearProperty(String name, String eventName, Bundle params);

    public abstract void logEvent(String origin, String name, Bundle params);

    public abstract void endExposure(String adUnitId);

    public abstract int getMaxProperties(String origin);

    public abstract long generateId();

    public abstract String getScreenName();

    public abstract String getScreenClass();

    public abstract String getAppId();

    public abstract String getInstanceId();

    public abstract List getProperties(String name, String prefix);

    public abstract Map getUserProperties(String origin, String prefix, boolean includeInternal);

    public abstract void setProperty(Bundle params);
}
