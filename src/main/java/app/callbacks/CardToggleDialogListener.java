/*
 * Handles the positive button of the card freeze or unfreeze confirmation dialog. Type 0 freezes
 * the card and any other type unfreezes it, both through static MainActivity methods. The held
 * listener is cast to MainMenuClickListener to reach its activity, so passing any other
 * View.OnClickListener throws ClassCastException on click.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.view.View;

import com.draleno.blacklionbank.MainActivity;

public final class CardToggleDialogListener implements DialogInterface.OnClickListener {

    public final int type;
    public final View.OnClickListener listener;

    public CardToggleDialogListener(View.OnClickListener onClickListener, int type) {
        this.type = type;
        this.listener = onClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.type) {
            case 0:
                MainActivity.freezeCard(((MainMenuClickListener) this.listener).activity);
                return;
            default:
                MainActivity.unfreezeCard(((MainMenuClickListener) this.listener).activity);
                return;
        }
    }
}
