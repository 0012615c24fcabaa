package app.callbacks;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.KeyEvent;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.draleno.blacklionbank.PasscodeSetupActivity;
import com.draleno.blacklionbank.SettingsActivity;

import com.google.android.material.snackbar.Snackbar;

public final class CheckedChangeDispatcher implements CompoundButton.OnCheckedChangeListener
{

	public final int kind;
	public final KeyEvent.Callback host;

	public CheckedChangeDispatcher(final KeyEvent.Callback host, final int kind)
	{
		this.host = host;
		this.kind = kind;
	}

	@Override
	public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked)
	{
		if (this.kind != 0)
		{
			final Chip chip = (Chip) this.host;
			final CompoundButton.OnCheckedChangeListener listener = chip.U;
			if (listener != null)
			{
				listener.onCheckedChanged(buttonView, isChecked);
			}
		}
		else
		{
			final SettingsActivity activity = (SettingsActivity) this.host;
			final SharedPreferences.Editor prefsEditor = activity.stepPrefs.edit();
			activity.passcodeLayout.setEnabled(isChecked);
			activity.passcodeStatus.setTextColor(Color.GRAY);
			if (isChecked)
			{
				if (activity.stepPrefs.getString("passcode", "").isEmpty())
				{
					activity.startActivity(new Intent(activity, PasscodeSetupActivity.class));
					activity.passcodeStatus.setTextColor(Color.WHITE);
				}
			}
			else
			{
				// Remove the passcode when disabled
				prefsEditor.remove("passcode");
				prefsEditor.apply();
				prefsEditor.putBoolean("passcode_enabled", false);
				prefsEditor.apply();
				activity.passcodeStatus.setTextColor(Color.GRAY);
				Snackbar.make(activity.findViewById(android.R.id.content), "Passcode Disabled", -1).show();
			}
		}
	}
}
