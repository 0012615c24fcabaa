package app.callbacks;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.draleno.blacklionbank.TransferAmountActivity;

public final class TransferFailureListener implements OnFailureListener {
    public final TransferAmountActivity activity;
    public final LinearLayout loadingLayout;
    public final LinearLayout resultLayout;
    public final LinearLayout detailsLayout;
    public final ImageView failureIcon;

    public TransferFailureListener(TransferAmountActivity activity, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, ImageView imageView) {
        this.activity = activity;
        this.loadingLayout = linearLayout;
        this.resultLayout = linearLayout2;
        this.detailsLayout = linearLayout3;
        this.failureIcon = imageView;
    }

    public final void onFailure(Exception exc) {
        TransferAmountActivity transferMoneyActivity = this.activity;
        transferMoneyActivity.getClass();
        this.loadingLayout.setVisibility(8);
        LinearLayout linearLayout = this.resultLayout;
        linearLayout.setVisibility(0);
        LinearLayout linearLayout2 = this.detailsLayout;
        linearLayout2.setVisibility(8);
        this.failureIcon.setVisibility(0);
        Toast.makeText(transferMoneyActivity, "Transaction failed: " + exc.getMessage(), 1).show();
        exc.getMessage();
    }
}
