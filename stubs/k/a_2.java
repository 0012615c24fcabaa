// Stand-in for AppCompat's ActionMode (minified k.a_2); only the method called (finish).
package k;

public class a_2 {

    public void a() {
    }
}
