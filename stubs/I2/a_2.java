// Stand-in for Firebase's internal logger (library internal, compile-only).
package I2;

public class a_2 {
    public void c(String message) {
    }
}
