// Stand-in for CameraX's Threads.checkMainThread (minified a.a_2; library internal, compile-only).
package a;

public final class a_2 {
    private a_2() {
    }

    public static void g() {
    }
}
