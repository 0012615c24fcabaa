// Stand-in for AndroidX ViewPager2.OnPageChangeCallback (app.pager.PageCallback): told which page became current.
package app.pager;

public abstract class PageCallback {

    /** onPageSelected */
    public void pageSelected(int position) {
    }
}
