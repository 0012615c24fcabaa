// Stand-in for AppCompat's MenuItemImpl (minified l.m_2); only the method called.
package l;

public class m_2 {

    public boolean collapseActionView() {
        return false;
    }
}
