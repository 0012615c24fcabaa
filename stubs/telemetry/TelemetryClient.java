// Stand-in for Play services' telemetry logging client (library internals, compile-only).
package telemetry;

public class TelemetryClient extends com.google.android.gms.common.internal.f_2 {
}
