package listeners;

import android.content.Intent;
import android.view.View;

import com.draleno.blacklionbank.PasscodeSetupActivity;
import com.draleno.blacklionbank.SettingsActivity;

/**
 * The settings passcode section (kind 8): it is enabled only while the passcode is on, and a tap
 * opens the passcode setup to change it.
 */
public final class SectionClickListener implements View.OnClickListener {
    public final SettingsActivity activity;
    public final int kind;

    public SectionClickListener(SettingsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, PasscodeSetupActivity.class));
    }
}
