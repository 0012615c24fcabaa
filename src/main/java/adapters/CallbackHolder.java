package adapters;

import com.draleno.blacklionbank.MainActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds a (the home screen's app-update component, or the home screen itself) and, with the home
 * screen, is the okhttp callback of the card status request: the 2xx JSON's "card_status"
 * ("active", "frozen" or "terminated") goes to MainActivity.setCardStatus on the UI thread. Any
 * other answer, or a network error, shows the status check's error.
 */
public final class CallbackHolder implements Callback {
    public final Object a;

    public CallbackHolder(Object a) {
        this.a = a;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        MainActivity activity = (MainActivity) a;
        String status = "";
        if (response.isSuccessful()) {
            String body = response.body().string();
            try {
                status = new JSONObject(body).getString("card_status");
            } catch (JSONException e) {
                status = "";
            }
        }
        String cardStatus = status;
        // An unknown status shows "Error checking card status".
        activity.runOnUiThread(() -> MainActivity.setCardStatus(activity, cardStatus));
    }

    @Override
    public void onFailure(Call call, IOException exception) {
        MainActivity activity = (MainActivity) a;
        activity.runOnUiThread(() -> MainActivity.setCardStatus(activity, ""));
    }
}
