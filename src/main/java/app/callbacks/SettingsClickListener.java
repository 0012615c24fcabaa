package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.draleno.blacklionbank.ContactUsActivity;
import com.draleno.blacklionbank.ProfileEditActivity;
import com.draleno.blacklionbank.ReferralActivity;
import com.draleno.blacklionbank.SettingsActivity;

import app.clicks.ClickDispatcher;
import com.google.android.material.snackbar.Snackbar;

public final class SettingsClickListener implements View.OnClickListener
{

	public final int kind;
	public final SettingsActivity settings;

	public SettingsClickListener(final SettingsActivity settings, final int kind)
	{
		this.kind = kind;
		this.settings = settings;
	}

	@Override
	public void onClick(final View view)
	{
		if (this.kind != 0)
		{
			if (this.kind != 1)
			{
				if (this.kind != 2)
				{
					final Context context = this.settings;
					final Intent intent = new Intent(context, ReferralActivity.class);
					context.startActivity(intent);
				}
				else
				{
					final Context context = this.settings;
					final Intent intent = new Intent(context, ContactUsActivity.class);
					context.startActivity(intent);
				}
			}
			else
			{
				final Context context = this.settings;
				final Intent intent = new Intent(context, ProfileEditActivity.class);
				context.startActivity(intent);
			}
		}
		else
		{
			final Snackbar errBar =
				Snackbar.make(view, "Are you sure you want to logout?", Snackbar.LENGTH_LONG);
			errBar.setAction("Yes", new ClickDispatcher(this, 18));
			errBar.show();
		}
	}
}
