// Stand-in for AppCompat's ActionMode; only the method called (finish).
package androidx.appcompat.view;

public class ActionMode {

    public void finish() {
    }
}
