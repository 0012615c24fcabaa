package app.callbacks;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import app.clicks.ClickDispatcher;
import app.transactions.DefaultIconLoader;

import com.draleno.blacklionbank.MainActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import com.google.android.material.snackbar.Snackbar;

/**
 * okhttp callback of two requests, chosen by kind, target being what the answer is for:
 * - 18 (MainActivity; created as requests.ImageLoadCallback): the card details request. The 2xx
 *   body goes to KindDispatchRunnable 4 on the main looper, which fills the card; another status
 *   or a network error hides the spinner, and a network error shows a "Network request failed"
 *   bar whose Retry asks again (ClickDispatcher 14);
 * - 20 (the row's ImageView): a transaction icon lookup. The 2xx body is the icon's URL, loaded by
 *   KindDispatchRunnable 10; otherwise the default icon is loaded (DefaultIconLoader). An answer
 *   for a row that has since asked for another icon is dropped.
 * app.cards, app.images and requests name the same class.
 */
public class ImageLoadCallback implements Callback {
    public final Object target;
    public final int kind;

    public ImageLoadCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        switch (kind) {
            case 18: {
                MainActivity mainActivity = (MainActivity) target;
                if (response.isSuccessful()) {
                    String body = response.body().string();
                    mainHandler.post(new KindDispatchRunnable(4, this, body));
                } else {
                    mainActivity.runOnUiThread(() -> {
                        mainActivity.cardProgress.setVisibility(View.GONE);
                        mainActivity.actionProgress.setVisibility(View.GONE);
                    });
                }
                break;
            }
            default: {
                ImageView imageView = (ImageView) target;
                if (response.isSuccessful()) {
                    String iconUrl = response.body().string().trim();
                    postIfLatest(call, imageView, new KindDispatchRunnable(10, imageView, iconUrl));
                } else {
                    postIfLatest(call, imageView, new DefaultIconLoader(imageView, 1));
                }
                break;
            }
        }
    }

    @Override
    public void onFailure(Call call, IOException exception) {
        switch (kind) {
            case 18: {
                MainActivity mainActivity = (MainActivity) target;
                mainActivity.runOnUiThread(() -> {
                    mainActivity.cardProgress.setVisibility(View.GONE);
                    mainActivity.actionProgress.setVisibility(View.GONE);
                    Snackbar snackbar = Snackbar.make(mainActivity.findViewById(android.R.id.content), "Network request failed", 10000);
                    snackbar.setAction("Retry", new ClickDispatcher(this, 14));
                    snackbar.show();
                });
                break;
            }
            default:
                postIfLatest(call, (ImageView) target, new DefaultIconLoader((ImageView) target, 0));
                break;
        }
    }

    /** Runs load on the main thread unless the row has asked for another icon since this call. */
    private static void postIfLatest(Call call, ImageView imageView, Runnable load) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (imageView.getTag() == call.request()) load.run();
        });
    }
}
