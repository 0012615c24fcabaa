// Stand-in for CameraX's SmallDisplaySizeQuirk (library internal, compile-only).
package androidx.camera.camera2.internal.compat.quirk;

public final class SmallDisplaySizeQuirk {
}
