package measurement;

import tracking.MeasurementDelegate;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

/**
 * Passes every call straight to the delegate with no checks or state of its own. Return values and
 * exceptions come back unchanged.
 */
public final class MeasurementForwarder extends MeasurementBase {
    public final MeasurementDelegate delegate;

    public MeasurementForwarder(MeasurementDelegate delegate) {
        // The delegate is not checked here, so a null delegate fails only on the first call.
        this.delegate = delegate;
    }

    @Override
    public final void beginExposure(String str) {
        this.delegate.beginExposure(str);
    }

    @Override
    public final void clearProperty(String str, String str2, Bundle bundle) {
        this.delegate.clearProperty(str, str2, bundle);
    }

    @Override
    public final void logEvent(String str, String str2, Bundle bundle) {
        this.delegate.logEvent(str, str2, bundle);
    }

    @Override
    public final void endExposure(String str) {
        this.delegate.endExposure(str);
    }

    @Override
    public final int getMaxProperties(String str) {
        return this.delegate.getMaxProperties(str);
    }

    @Override
    public final long generateId() {
        // Nothing is cached, so each call returns whatever the delegate gives.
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
    public final List getProperties(String str, String str2) {
        return this.delegate.getProperties(str, str2);
    }

    @Override
    public final Map getUserProperties(String str, String str2, boolean z) {
        // The flag and both strings are passed on unchanged.
        return this.delegate.getUserProperties(str, str2, z);
    }

    @Override
    public final void setProperty(Bundle bundle) {
        this.delegate.setProperty(bundle);
    }
}
