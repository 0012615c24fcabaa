/*
 * Handles the successful results of several async tasks, and mode decides how the three stored
 * objects are cast. Mode 0 follows a receipt upload by asking Storage for the download URL. Mode 1
 * shows a ready referral code. Modes 2 and 3 build a message from the task's string result, set a
 * value looked up by key, and hand the message's serialized form on. Any other mode runs a
 * SuccessContinuation on an upload snapshot and passes its result, its failure or its cancellation
 * through to a TaskCompletionSource.
 */
package app.callbacks;

import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.draleno.blacklionbank.PendingPaymentActivity;
import com.draleno.blacklionbank.ReferralActivity;

import app.tasks.TaskSuccessHandler;

public final class TaskResultHandler implements OnSuccessListener {
    public final int mode;
    public final Object third;
    public final Object first;
    public final Object second;

    /**
     * Fixes mode 1 for referrals; the code is kept in third and the view in second, matching the
     * order mode 1 reads them.
     */
    public TaskResultHandler(ReferralActivity referralActivity, String referralCode, TextView codeView) {
        this.mode = 1;
        this.first = referralActivity;
        this.third = referralCode;
        this.second = codeView;
    }

    public TaskResultHandler(Object first, Object second, Object third, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object result) {
        int mode = this.mode;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (mode) {
            case 0:
                PendingPaymentActivity pendingPaymentActivity = (PendingPaymentActivity) first;
                com.google.firebase.storage.StorageReference proofRef = (com.google.firebase.storage.StorageReference) second;
                String paymentId = (String) third;
                // The URL request is a second async step; ActivityResultSuccessListener mode 5
                // receives the URL together with the payment id reserved before the upload.
                proofRef.getDownloadUrl().addOnSuccessListener(new ActivityResultSuccessListener(pendingPaymentActivity, paymentId, 5));
                return;
            case 1:
                ReferralActivity referralActivity = (ReferralActivity) first;
                String referralCode = (String) third;
                TextView textView = (TextView) second;
                referralActivity.referralCode = referralCode;
                textView.setText(referralCode);
                // The code is stored on the activity before the content is made visible, so
                // anything shown after that can read it.
                referralActivity.setContentVisible(true);
                Toast.makeText(referralActivity, "Your referral code is ready!", Toast.LENGTH_SHORT).show();
                return;
            case 2: {
                b5.C_2 requestFactory = (b5.C_2) first;
                f5.h sessionInfo = (f5.h) second;
                R4.r_2 resourceKey = (R4.r_2) third;
                String resultText = (String) result;
                b5.G_2 transport = requestFactory.a;
                // The key is mapped through the static table h; a key with no entry gives null,
                // and that null is what gets applied to the message.
                R4.D_2 descriptor = (R4.D_2) b5.C_2.h.get(resourceKey);
                com.google.protobuf.C_2 builder = requestFactory.a(sessionInfo, resultText);
                // m() runs before the field is set on builder.b, and k() then gives the finished
                // message whose j() result is handed to g.
                builder.m();
                R4.b_2.D((R4.b_2) builder.b, descriptor);
                transport.g(((R4.b_2) builder.k()).j());
                return;
            }
            case 3: {
                b5.C_2 requestFactory = (b5.C_2) first;
                f5.h sessionInfo = (f5.h) second;
                R4.q_2 selector = (R4.q_2) third;
                String resultText = (String) result;
                b5.G_2 transport = requestFactory.a;
                // Same steps as mode 2, but the value comes from the static table i and is applied
                // with C instead of D.
                R4.k_2 option = (R4.k_2) b5.C_2.i.get(selector);
                com.google.protobuf.C_2 builder = requestFactory.a(sessionInfo, resultText);
                builder.m();
                R4.b_2.C((R4.b_2) builder.b, option);
                transport.g(((R4.b_2) builder.k()).j());
                return;
            }
            default:
                SuccessContinuation successContinuation = (SuccessContinuation) first;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) second;
                CancellationTokenSource cancellationTokenSource = (CancellationTokenSource) third;
                com.google.firebase.storage.UploadTask.TaskSnapshot snapshot = (com.google.firebase.storage.UploadTask.TaskSnapshot) result;
                Task task;
                try {
                    // The snapshot passed in is this listener's own result, so the continuation
                    // runs only after the upload has succeeded.
                    task = successContinuation.then(snapshot);
                } catch (RuntimeExecutionException e) {
                    // A RuntimeExecutionException is unwrapped so that callers see the underlying
                    // failure; it is forwarded itself only when its cause is not an Exception.
                    if (e.getCause() instanceof Exception) {
                        taskCompletionSource.setException((Exception) e.getCause());
                        return;
                    }
                    taskCompletionSource.setException(e);
                    return;
                } catch (Exception e) {
                    taskCompletionSource.setException(e);
                    return;
                }
                // Forward the continuation's outcome to the completion source
                task.addOnSuccessListener(new TaskSuccessHandler(taskCompletionSource, 16));
                task.addOnFailureListener(new FailureCallback(taskCompletionSource, 6));
                // A cancelled continuation task cancels the token source instead of failing the
                // completion source.
                task.addOnCanceledListener(() -> cancellationTokenSource.cancel());
                return;
        }
    }
}
