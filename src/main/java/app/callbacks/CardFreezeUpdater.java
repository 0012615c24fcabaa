/*
 * Runnable run on the UI thread that applies the JSON reply of a card-freeze request to the main
 * screen, or just shows a message. For kind 0 it parses the reply. When status is true, it
 * switches the card views to their frozen state and posts a kind-1 instance of itself to toast the
 * server's message. When status is false or the JSON can't be parsed, it hides the progress,
 * restores the balance text and dismisses the action dialog.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import app.requests.FreezeRequestCallback;

import com.draleno.blacklionbank.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

public final class CardFreezeUpdater implements Runnable {
    /**
     * 0 means the message is a raw reply to process, and any other value means the message is
     * toasted as it is.
     */
    public final int kind;
    public final FreezeRequestCallback host;
    public final String message;

    public CardFreezeUpdater(FreezeRequestCallback host, String message, int kind) {
        this.kind = kind;
        this.host = host;
        this.message = message;
    }

    // Kind 0 applies the card freeze response, any other kind shows the message.
    @Override
    public final void run() {
        String text;
        switch(this.kind) {
            case 0:
                text = this.message;
                FreezeRequestCallback callback = this.host;
                // The callback's owner must be the main screen, or the cast throws
                // ClassCastException.
                MainActivity activity = (MainActivity)callback.owner;
                try {
                    JSONObject response = new JSONObject(text);
                    if (response.getBoolean("status")) {
                        text = response.getString("message");
                        activity.cardStatusText.setText("Card: freeze");
                        activity.actionProgress.setVisibility(View.GONE);
                        // The active card is hidden with INVISIBLE rather than GONE, so it keeps
                        // its layout space while the frozen card view shows.
                        activity.activeCardView.setVisibility(View.INVISIBLE);
                        activity.frozenCardView.setVisibility(View.VISIBLE);
                        activity.cardBalanceText.setVisibility(View.VISIBLE);
                        activity.activeActions.setVisibility(View.GONE);
                        activity.frozenActions.setVisibility(View.VISIBLE);
                        activity.cardActionDialog.dismiss();
                        // Posting the toast as a separate runnable queues it behind the current UI
                        // work instead of showing it inline.
                        activity.runOnUiThread(new CardFreezeUpdater(callback, text, 1));
                    } else {
                        // The failure message is read but not shown. A missing "message" key
                        // throws JSONException and ends up in the catch below.
                        response.getString("message");
                        activity.actionProgress.setVisibility(View.GONE);
                        activity.cardBalanceText.setVisibility(View.VISIBLE);
                        activity.cardActionDialog.dismiss();
                        activity.runOnUiThread(new FreezeFailureToast(callback, 1));
                    }
                } catch (JSONException e) {
                    e.getMessage();
                    activity.actionProgress.setVisibility(View.GONE);
                    activity.cardBalanceText.setVisibility(View.VISIBLE);
                    activity.cardActionDialog.dismiss();
                }
                break;
            default:
                Toast.makeText((MainActivity)this.host.owner, this.message, Toast.LENGTH_SHORT).show();
        }

    }
}
