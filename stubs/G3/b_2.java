// Stand-in for Play Core's app-update component holder (minified G3.b_2): the process-wide component.
package G3;

public final class b_2 {
    public static adapters.CallbackHolder a;

    private b_2() {
    }
}
