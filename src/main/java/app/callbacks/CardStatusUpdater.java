/*
 * Runnable run on the UI thread that applies the JSON reply of a card-activation request to the
 * main screen, or just shows a message. For kind 0 it parses the reply. When status is true, it
 * shows the active card and its actions, hides the frozen ones, and posts a kind-1 instance of
 * itself to toast the server's message. When status is false or the JSON can't be parsed, it hides
 * the progress, restores the balance text and dismisses the action dialog.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import app.adapter.DelegatingAdapter;

import com.draleno.blacklionbank.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

public final class CardStatusUpdater implements Runnable {
    /**
     * 0 means the message is a raw reply to process, and any other value means the message is
     * toasted as it is.
     */
    public final int kind;
    public final DelegatingAdapter host;
    public final String message;

    public CardStatusUpdater(DelegatingAdapter host, String message, int kind) {
        this.kind = kind;
        this.host = host;
        this.message = message;
    }

    // Kind 0 applies the card activation response, any other kind shows the message.
    @Override
    public final void run() {
        String text;
        switch(this.kind) {
            case 0:
                text = this.message;
                DelegatingAdapter adapter = this.host;
                // The adapter's target must be the main screen, or the cast throws
                // ClassCastException.
                MainActivity activity = (MainActivity)adapter.target;
                try {
                    JSONObject response = new JSONObject(text);
                    if (response.getBoolean("status")) {
                        text = response.getString("message");
                        activity.cardStatusText.setText("Card: active");
                        activity.actionProgress.setVisibility(View.GONE);
                        activity.activeCardView.setVisibility(View.VISIBLE);
                        // The frozen card is hidden with INVISIBLE rather than GONE, so it keeps
                        // its layout space while the active card shows.
                        activity.frozenCardView.setVisibility(View.INVISIBLE);
                        activity.cardBalanceText.setVisibility(View.VISIBLE);
                        activity.activeActions.setVisibility(View.VISIBLE);
                        activity.frozenActions.setVisibility(View.GONE);
                        activity.cardActionDialog.dismiss();
                        activity.runOnUiThread(new CardStatusUpdater(adapter, text, 1));
                    } else {
                        // The failure message is read but not shown. A missing "message" key
                        // throws JSONException and ends up in the catch below.
                        response.getString("message");
                        activity.actionProgress.setVisibility(View.GONE);
                        activity.cardBalanceText.setVisibility(View.VISIBLE);
                        activity.cardActionDialog.dismiss();
                        // The failure toast is posted as its own runnable, using kind 1 of
                        // UnfreezeFailureRunnable.
                        activity.runOnUiThread(new UnfreezeFailureRunnable(adapter, 1));
                    }
                } catch (JSONException e) {
                    e.getMessage();
                    activity.actionProgress.setVisibility(View.GONE);
                    activity.cardBalanceText.setVisibility(View.VISIBLE);
                    activity.cardActionDialog.dismiss();
                }
                break;
            default:
                Toast.makeText((MainActivity)this.host.target, this.message, Toast.LENGTH_SHORT).show();
        }

    }
}
