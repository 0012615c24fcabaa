// Stand-in for Play services' telemetry logging service (library internals, compile-only).
package telemetry;

public class TelemetryService extends com.google.android.gms.internal.base.zaa {
}
