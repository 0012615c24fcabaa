// Stand-in for AppCompat's Toolbar expanded-action-view menu presenter (minified m.T0_2); only the field read.
package m;

public class T0_2 {
    /** The expanded menu item. */
    public l.m_2 b;
}
