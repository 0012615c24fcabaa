// Stand-in for AndroidX Activity's OnBackPressedCallback (library internal, compile-only).
package androidx.activity;

public class C_2 {
}
