package app.callbacks;

import com.google.android.play.core.install.zza;

import I3.b_2;

public final class UpdateStateLogger implements b_2 {
    @Override
    public final void a(zza state) {
    }
}
