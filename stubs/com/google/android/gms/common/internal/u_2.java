// Stand-in for Google Play services' TelemetryData (minified u_2; library internal, compile-only).
package com.google.android.gms.common.internal;

public class u_2 {
}
