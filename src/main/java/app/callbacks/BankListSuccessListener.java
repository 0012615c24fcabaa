package app.callbacks;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.draleno.blacklionbank.WithdrawActivity;
import com.draleno.blacklionbank.classes.Bank;

import java.util.Iterator;

public final class BankListSuccessListener implements OnSuccessListener {
    public final int mode;
    public final WithdrawActivity activity;

    // 0 = user balance document fetched
    // other = all banks loaded from Firestore
    public BankListSuccessListener(WithdrawActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        switch (mode) {
            case 0:
                DocumentSnapshot balanceDoc = (DocumentSnapshot) o;
                if (balanceDoc.exists()) {
                    // Store account_pending as the withdrawable balance
                    Double pendingBalance = balanceDoc.getDouble("account_pending");
                    // A null value and a missing document both fall back to 0.0, so
                    // pendingBalance is never null after this listener runs.
                    if (pendingBalance == null) {
                        activity.pendingBalance = 0.0;
                    } else {
                        activity.pendingBalance = pendingBalance;
                    }
                } else {
                    activity.pendingBalance = 0.0;
                }
                break;

            default:
                // The list is cleared first, so each load replaces the banks rather than appending
                // duplicates.
                QuerySnapshot bankDocs = (QuerySnapshot) o;

                // Clear the current bank list before adding new documents
                activity.bankList.clear();

                // Iterate through each bank document and convert it into a Bank object
                Iterator iterator = bankDocs.iterator();
                while (iterator.hasNext()) {
                    DocumentSnapshot bankDoc = (DocumentSnapshot) iterator.next();
                    // Map Firestore bank document into Bank model and add to list
                    Bank bank = (Bank) bankDoc.toObject(Bank.class);
                    activity.bankList.add(bank);
                }

                // Notify the adapter that the dataset has changed to refresh RecyclerView
                activity.bankAdapter.notifyDataSetChanged();
                break;
        }
    }
}
