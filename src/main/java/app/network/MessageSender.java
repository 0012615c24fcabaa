package app.network;

import android.os.Handler;
import android.os.Looper;

import app.adapter.DelegatingAdapter;
import app.callbacks.KindDispatchRunnable;
import app.topup.TopupCallback;

import httpclient.RequestHandle;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the app's notification texts (deposit, withdraw, top-up, payment and new-user requests) to
 * the message endpoint. The endpoint is not part of the app: the system property
 * "message.endpoint" names it (an http(s) URL). The text is posted as JSON {"text": "..."}.
 *
 * The answer reaches the callback on the main looper: a 2xx response calls onSuccess, any other
 * status calls onError with the status message, a network error calls onError with it
 * (DelegatingAdapter's default okhttp branch, KindDispatchRunnable kinds 11 and 12).
 */
public class MessageSender {
    public static final String ENDPOINT_PROPERTY = "message.endpoint";
    public static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    // Any DelegatingAdapter kind but 21 takes the default okhttp branch.
    public static final int REQUEST_KIND = 10;

    static final OkHttpClient client = new OkHttpClient();

    public static void send(String text, TopupCallback callback) {
        String endpoint = System.getProperty(ENDPOINT_PROPERTY);
        if (endpoint == null || endpoint.isEmpty()) {
            // Without an endpoint the message cannot go anywhere; the callback hears it as a
            // network error, on the main looper like every other answer.
            new Handler(Looper.getMainLooper()).post(new KindDispatchRunnable(12, new IOException("No message endpoint set (" + ENDPOINT_PROPERTY + ")"), callback));
            return;
        }
        JSONObject body = new JSONObject();
        try {
            body.put("text", text);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        Request request = new Request.Builder()
                .url(endpoint)
                .post(RequestBody.create(body.toString(), JSON))
                .build();
        client.newCall(request).enqueue(new DelegatingAdapter(new RequestHandle(callback), REQUEST_KIND));
    }
}
