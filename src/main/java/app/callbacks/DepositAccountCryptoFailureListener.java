package app.callbacks;

import android.view.View;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.draleno.blacklionbank.DepositAccountCryptoActivity;

public final class DepositAccountCryptoFailureListener implements OnFailureListener
{

	public final int kind;
	public final DepositAccountCryptoActivity depositActivity;

	public DepositAccountCryptoFailureListener(final DepositAccountCryptoActivity depositActivity, final int kind)
	{
		this.kind = kind;
		this.depositActivity = depositActivity;
	}

	@Override
	public void onFailure(final Exception e)
	{
		if (this.kind != 0)
		{
			if (this.kind != 1)
			{
				Toast.makeText(depositActivity, "Failed to upload proof", Toast.LENGTH_SHORT).show();
				depositActivity.progressDialog.dismiss();
			}
			else
			{
				Toast.makeText(depositActivity, "Failed to submit deposit", Toast.LENGTH_SHORT)
					.show();
				depositActivity.progressDialog.dismiss();
			}
		}
		else
		{
			Toast.makeText(depositActivity, "Failed to load Crypto accounts", Toast.LENGTH_SHORT)
				.show();
			depositActivity.loadingBar.setVisibility(View.GONE);
		}
	}
}
