// Stand-in for a library parameter type named pager.PagerHost (used only in a PDF base type's signature).
package pager;

public class PagerHost {
}
