// Stand-in for AppCompat's AppCompatSpinner (minified m.C0_2); only the field read.
package m;

public class C0_2 {
    /** The dropdown popup. */
    public r0_2 c;
}
