package app.callbacks;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import app.network.MessageSender;
import app.topup.TopupCallback;

import com.draleno.blacklionbank.VerificationActivity;

import java.io.File;

/**
 * Two callbacks of the verification screen, chosen by kind:
 * - 4 (VerificationActivity, the capture file): the face photo was saved. It becomes selfieUri and
 *   is shown in place of the camera preview, and the camera stops; a capture error shows a toast.
 * - 5 (SubmitCompleteListener, the screen's content view; created as
 *   app.handlers.SendMessageCallback): the "New User" message was sent after the verification was
 *   saved. The screen moves to its last step ("Verification"); a failed send is tried again after
 *   2 seconds with the same text (VerificationActivity.statusMessage).
 */
public class SendMessageCallback implements androidx.camera.core.ImageCapture.OnImageSavedCallback, TopupCallback {
    public final int kind;
    public final Object first;
    public final Object second;

    public SendMessageCallback(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onImageSaved(androidx.camera.core.ImageCapture.OutputFileOptions output) {
        VerificationActivity activity = (VerificationActivity) first;
        activity.selfieUri = Uri.fromFile((File) second);
        // A new Uri object each time, so the view reloads the file of a retake.
        activity.facePreview.setImageURI(null);
        activity.facePreview.setImageURI(activity.selfieUri);
        activity.scanContainer.setVisibility(View.GONE);
        activity.previewLayout.setVisibility(View.VISIBLE);
        activity.stopCamera();
    }

    @Override
    public void onError(androidx.camera.core.ImageCaptureException error) {
        VerificationActivity activity = (VerificationActivity) first;
        Toast.makeText(activity, "Capture failed: " + error.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess() {
        VerificationActivity activity = verificationActivity();
        activity.currentStep = activity.stepView.getStepCount() - 1;
        activity.stepView.go(activity.currentStep, true);
        activity.showStep(activity.currentStep);
        Toast.makeText(activity, "Verification submitted", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(Exception e) {
        VerificationActivity activity = verificationActivity();
        Toast.makeText(activity, "Retrying to submit verification", Toast.LENGTH_LONG).show();
        new Handler(Looper.getMainLooper()).postDelayed(() -> MessageSender.send(activity.statusMessage, this), 2000L);
    }

    private VerificationActivity verificationActivity() {
        SubmitCompleteListener submitListener = (SubmitCompleteListener) first;
        return ((VerificationSubmitCallback) submitListener.owner).verificationHolder.activity;
    }
}
