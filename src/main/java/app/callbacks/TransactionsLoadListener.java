/*
 * Feeds Firestore results to the transfer money screen, and the constructor's mode picks the
 * result type. Mode 0 replaces the activity's results list with the query's documents mapped to
 * Transfer objects. It then refreshes the adapter, hides the progress bar, and shows a toast when
 * nothing was found. Any other mode copies account_balance from a user document into the
 * activity's balance field.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.draleno.blacklionbank.TransferMoneyActivity;
import com.draleno.blacklionbank.model.Transfer;

import java.util.ArrayList;
import java.util.List;

public final class TransactionsLoadListener implements OnSuccessListener {
    public final int mode;
    public final TransferMoneyActivity activity;

    public TransactionsLoadListener(TransferMoneyActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        switch (mode) {
            case 0:

            QuerySnapshot value = (QuerySnapshot) result;
            ArrayList<Transfer> results = activity.results;
            if (value != null) {
                List<DocumentSnapshot> documentSnapshots = value.getDocuments();
                // The list is cleared in place, so each load replaces earlier rows instead of
                // appending to them.
                results.clear();
                for (DocumentSnapshot documentSnapshot : documentSnapshots) {
                    Transfer transfer = documentSnapshot.toObject(Transfer.class);
                    results.add(transfer);
                }

                // Tell the adapter data changed
                activity.resultsAdapter.notifyDataSetChanged();

                // Hide loading
                activity.progressBar.setVisibility(View.GONE);

                // An empty result still refreshes the adapter first, so earlier rows disappear
                // before the toast shows.
                if (results.isEmpty()) {
                    Toast.makeText(activity, "No transactions found", Toast.LENGTH_SHORT).show();
                }
            } else {
                activity.progressBar.setVisibility(View.GONE);
                Toast.makeText(activity, "No transactions found", Toast.LENGTH_SHORT).show();
            }
                break;
            default:
                DocumentSnapshot documentSnapshot = (DocumentSnapshot) result;
                // The balance field is left unchanged when the user document doesn't exist.
                if (documentSnapshot.exists()) {
                   activity.balance = documentSnapshot.getDouble("account_balance");
                }

                break;
        }

    }
}
