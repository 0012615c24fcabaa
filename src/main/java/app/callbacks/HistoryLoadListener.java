/*
 * Success listener for Firestore queries that rebuild one of the balance screen's two history
 * lists. Kind 0 refills the withdraw list and any other kind the card top-up list. In both cases
 * the list is cleared, every returned document is mapped to its model class and appended in result
 * order, and the adapter is notified once after the last document.
 */
package app.callbacks;

import com.google.firebase.firestore.QuerySnapshot.IteratorBox;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.QuerySnapshot.ResultIterator;
import com.google.firebase.firestore.DocumentSnapshot;

import com.google.android.gms.tasks.OnSuccessListener;
import com.draleno.blacklionbank.AccountBalanceActivity;
import com.draleno.blacklionbank.model.CardTopup;
import com.draleno.blacklionbank.model.Withdraw;

import java.util.ArrayList;
import java.util.Iterator;

public final class HistoryLoadListener implements OnSuccessListener {
    public final int kind;
    public final AccountBalanceActivity activity;

    public HistoryLoadListener(AccountBalanceActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    // Kind 0 reloads the withdraw history, any other kind the card top-up history.
    @Override
    public final void onSuccess(Object result) {
        int kind = this.kind;
        QuerySnapshot snapshot = (QuerySnapshot)result;
        Iterator iterator;
        ResultIterator results;
        AccountBalanceActivity activity;
        ArrayList items;
        switch(kind) {
            case 0:
                activity = this.activity;
                items = activity.withdrawItems;
                // Clearing first makes each load replace the list rather than add to it. An empty
                // result leaves the list empty and still notifies the adapter, so old rows
                // disappear.
                items.clear();
                iterator = snapshot.iterator();

                while(true) {
                    results = (ResultIterator)iterator;
                    // The loop's only exit: it checks the iterator inside the snapshot's result
                    // iterator for more documents.
                    if (!((Iterator)((IteratorBox)results.source).iterator).hasNext()) {
                        // A single notify after the loop redraws the list once instead of once per
                        // item.
                        activity.withdrawAdapter.notifyDataSetChanged();
                        break;
                    }

                    // toObject builds one Withdraw from each document's fields, and next()
                    // advances through the same results that the check above inspects.
                    items.add((Withdraw)((DocumentSnapshot)results.next()).toObject(com.draleno.blacklionbank.model.Withdraw.class));
                }

                return;
            default:
                activity = this.activity;
                items = activity.topUpItems;
                items.clear();
                iterator = snapshot.iterator();

                while(true) {
                    results = (ResultIterator)iterator;
                    if (!((Iterator)((IteratorBox)results.source).iterator).hasNext()) {
                        // Returning here ends the top-up loop after the adapter has been told the
                        // list changed.
                        activity.topUpAdapter.notifyDataSetChanged();
                        return;
                    }

                    // toObject builds one CardTopup from each document's fields.
                    items.add((CardTopup)((DocumentSnapshot)results.next()).toObject(com.draleno.blacklionbank.model.CardTopup.class));
                }
        }
    }
}
