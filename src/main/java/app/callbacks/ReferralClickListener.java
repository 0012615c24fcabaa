/*
 * Handles the referral screen's two buttons by kind. Kind 0 copies the owner's referral code to
 * the clipboard and shows a toast. Any other kind opens a share chooser with a store link that
 * carries the code as its referrer parameter. Neither acts until the activity reports its layout
 * visible and has a code set.
 */
package app.callbacks;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.draleno.blacklionbank.ReferralActivity;

public final class ReferralClickListener implements View.OnClickListener {

    public final int kind;
    public final ReferralActivity owner;
    public ReferralClickListener(ReferralActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }


    @Override
    public final void onClick(View view) {
        final int index = kind;
        final ReferralActivity self = owner;


        switch (index) {
            case 0: {
                // Both checks read the activity's own fields, so taps made before the code has
                // loaded are ignored without any message.
                if (self.layoutVisible && self.referralCode != null) {
                    ClipboardManager clipboard = (ClipboardManager) self.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("Referral Code", self.referralCode);
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(self, "Code copied to clipboard", Toast.LENGTH_SHORT).show();
                }
                break;
            }


            default: {
                if (self.layoutVisible && self.referralCode != null) {
                    // The link puts this app's package name in the id parameter and the referral
                    // code in the referrer parameter.
                    String referrerUrl = "https://play.google.com/store/apps/details?id=" + self.getPackageName() + "&referrer=" + self.referralCode;

                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Kestrel Finance - Get International Cards");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "Download the Kestrel Finance app to easily create international cards. \n" + referrerUrl);
                    // Wrapping the intent in createChooser shows the app picker on every share
                    // instead of going straight to a default handler.
                    self.startActivity(Intent.createChooser(shareIntent, "Share via"));

                }
                break;
            }






        }

    }

}
