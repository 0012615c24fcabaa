package adapters;

import app.callbacks.KindDispatchRunnable;
import app.home.TransactionsCallback;
import app.transactions.StatementAdapter;

import com.draleno.blacklionbank.MainActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds target (the home screen's app-update component, or the home screen itself) and, with the home
 * screen, is the okhttp callback of the card status request: the 2xx JSON's "card_status"
 * ("active", "frozen" or "terminated") goes to MainActivity.setCardStatus on the UI thread, and its
 * statement ("data") to the home list through KindDispatchRunnable 5. Any other answer, or a
 * network error, shows the status check's error and leaves the list as it was.
 */
public final class CallbackHolder implements Callback {
    public final Object target;

    public CallbackHolder(Object target) {
        this.target = target;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        MainActivity activity = (MainActivity) target;
        String status = "";
        JSONArray rows = null;
        if (response.isSuccessful()) {
            String body = response.body().string();
            try {
                JSONObject answer = new JSONObject(body);
                status = answer.getString("card_status");
                JSONArray statement = new JSONArray();
                StatementAdapter.putStatementRows(answer.optJSONArray("data"), statement);
                rows = statement;
            } catch (JSONException e) {
                status = "";
            }
        }
        String cardStatus = status;
        // An unknown status shows "Error checking card status".
        activity.runOnUiThread(() -> MainActivity.setCardStatus(activity, cardStatus));
        if (rows != null) {
            activity.runOnUiThread(new KindDispatchRunnable(5, new TransactionsCallback(activity), rows));
        }
    }

    @Override
    public void onFailure(Call call, IOException exception) {
        MainActivity activity = (MainActivity) target;
        activity.runOnUiThread(() -> MainActivity.setCardStatus(activity, ""));
    }
}
