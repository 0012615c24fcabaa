// Stand-in for AndroidX's Fragment (library internals, compile-only).
package androidx.fragment.app;

import android.content.Intent;

public class p_2 {

    public void t(int requestCode, int resultCode, Intent data) {
    }
}
