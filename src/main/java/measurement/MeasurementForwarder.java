/*
 * Adapts a MeasurementDelegate to the MeasurementBase type by passing every overridden call
 * straight to the delegate with unchanged arguments and returning its result as is. The class
 * keeps no state besides the delegate and adds no checks. Any rules about call order or argument
 * validity are the delegate's own.
 */
package measurement;

import tracking.MeasurementDelegate;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public final class MeasurementForwarder extends MeasurementBase {
    /**
     * Set once in the constructor and not checked, so a null delegate makes every forwarded call
     * throw NullPointerException.
     */
    public final MeasurementDelegate delegate;

    public MeasurementForwarder(MeasurementDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void beginExposure(String adUnitId) {
        this.delegate.beginExposure(adUnitId);
    }

    @Override
    public final void clearProperty(String name, String eventName, Bundle bundle) {
        this.delegate.clearProperty(name, eventName, bundle);
    }

    @Override
    public final void logEvent(String origin, String name, Bundle bundle) {
        this.delegate.logEvent(origin, name, bundle);
    }

    @Override
    public final void endExposure(String adUnitId) {
        this.delegate.endExposure(adUnitId);
    }

    @Override
    public final int getMaxProperties(String origin) {
        return this.delegate.getMaxProperties(origin);
    }

    @Override
    public final long generateId() {
        return this.delegate.generateId();
    }

    @Override
    public final String getScreenName() {
        return this.delegate.getScreenName();
    }

    @Override
    public final String getScreenClass() {
        return this.delegate.getScreenClass();
    }

    @Override
    public final String getAppId() {
        return this.delegate.getAppId();
    }

    @Override
    public final String getInstanceId() {
        return this.delegate.getInstanceId();
    }

    @Override
    public final List getProperties(String name, String prefix) {
        return this.delegate.getProperties(name, prefix);
    }

    @Override
    public final Map getUserProperties(String origin, String prefix, boolean includeInternal) {
        // The raw Map is returned exactly as the delegate gives it, with no filtering by the
        // forwarder.
        return this.delegate.getUserProperties(origin, prefix, includeInternal);
    }

    @Override
    public final void setProperty(Bundle bundle) {
        this.delegate.setProperty(bundle);
    }
}
