package app.callbacks;

import com.google.android.play.core.install.zza;
import com.draleno.blacklionbank.MainActivity;

import B3.m_2;
import I3.b_2;

public final class UpdateDownloadedListener implements b_2 {

    public final MainActivity activity;

    public UpdateDownloadedListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void a(zza state) {
        // 11: the update has finished downloading
        if (state.a == 11) {
            MainActivity mainActivity = this.activity;
            m_2 bar = m_2.f(mainActivity.findViewById(android.R.id.content), "Update downloaded. Restart to apply the update.", -2);
            bar.g("RESTART", new BalanceVisibilityClickListener(mainActivity, 1));
            bar.h();
        }
    }
}
