// Stand-in for AndroidX ViewCompat under the name view.ViewCompat; the work is in u0.C_2.
package view;

public class ViewCompat extends androidx.core.view.ViewCompat {
}
