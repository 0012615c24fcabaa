// Stand-in for Play Core's InstallException (minified I3.a_2).
package I3;

public class a_2 extends Exception {
    public a_2(int errorCode) {
        super("Install Error(" + errorCode + ")");
    }
}
