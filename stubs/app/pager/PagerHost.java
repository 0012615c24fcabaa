// Stand-in for ViewPager2's accessibility provider (app.pager.PagerHost); library internals, only the field read.
package app.pager;

public class PagerHost {
    /** The pager it serves. */
    public Object pager;
}
