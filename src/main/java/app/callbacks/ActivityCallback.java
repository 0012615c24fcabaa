package app.callbacks;

import android.view.View;

import app.clicks.ClickDispatcher;
import app.requests.FreezeRequestCallback;

import com.draleno.blacklionbank.MainActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import com.google.android.material.snackbar.Snackbar;

/**
 * Two roles chosen by kind, target being the screen:
 * - 21 (MainActivity; created as handlers.CardActionCallback): the okhttp callback of the card
 *   freeze request. A 2xx answer goes to CardFreezeUpdater on the UI thread; another status hides
 *   the spinner and closes the confirm dialog; a network error shows "Freezing card failed" and a
 *   "Network request failed" bar whose Retry freezes again (ClickDispatcher 13). The same as the
 *   unfreeze request's callback, DelegatingAdapter 21.
 * - 3 (VerificationActivity): the camera set-up step that hands out the camera provider once
 *   CameraX is initialized (TaskDispatcher 26).
 */
public class ActivityCallback extends FreezeRequestCallback implements Callback, kotlin.jvm.functions.Function1 {
    public final Object target;
    public final int kind;

    public ActivityCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
        this.owner = target;
    }

    @Override
    public Object invoke(Object cameraX) {
        return androidx.camera.lifecycle.ProcessCameraProvider.sAppInstance;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        MainActivity mainActivity = (MainActivity) target;
        if (response.isSuccessful()) {
            String body = response.body().string();
            mainActivity.runOnUiThread(new CardFreezeUpdater(this, body, 0));
        } else {
            // views may only be touched on the main thread
            mainActivity.runOnUiThread(() -> {
                mainActivity.actionProgress.setVisibility(View.GONE);
                mainActivity.cardBalanceText.setVisibility(View.VISIBLE);
                mainActivity.cardActionDialog.dismiss();
            });
        }
    }

    @Override
    public void onFailure(Call call, IOException exception) {
        MainActivity mainActivity = (MainActivity) target;
        mainActivity.runOnUiThread(new FreezeFailureToast(this, 0));
        mainActivity.runOnUiThread(() -> {
            mainActivity.cardActionDialog.dismiss();
            mainActivity.actionProgress.setVisibility(View.GONE);
            mainActivity.cardBalanceText.setVisibility(View.VISIBLE);
            Snackbar snackbar = Snackbar.make(mainActivity.findViewById(android.R.id.content), "Network request failed", 10000);
            snackbar.setAction("Retry", new ClickDispatcher(this, 13));
            snackbar.show();
        });
    }
}
