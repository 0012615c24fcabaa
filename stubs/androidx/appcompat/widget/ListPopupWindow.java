// Stand-in for AppCompat's ListPopupWindow; only the method called.
package androidx.appcompat.widget;

public class ListPopupWindow {

    public void setListSelectionHidden(boolean hidden) {
    }
}
