// Stand-in for Play Core's InstallStateUpdatedListener (minified I3.b_2).
package I3;

import com.google.android.play.core.install.zza;

public interface b_2 {
    void a(zza state);
}
