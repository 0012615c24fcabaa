// Stand-in for AppCompat's ListPopupWindow (minified m.r0_2); only the method called.
package m;

public class r0_2 {

    public void setListSelectionHidden(boolean hidden) {
    }
}
