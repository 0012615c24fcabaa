// Stand-in for AppCompat's MenuItemImpl; only the method called.
package androidx.appcompat.view.menu;

public class MenuItemImpl {

    public boolean collapseActionView() {
        return false;
    }
}
