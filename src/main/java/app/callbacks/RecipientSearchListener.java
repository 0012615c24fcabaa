/*
 * Looks up a transfer recipient by email when the search is submitted. The user's own email and
 * empty input are rejected with a toast. Otherwise it shows the progress bar, hides the selected
 * card and queries users for an exact email match, passing results to
 * ActivityResultSuccessListener with mode 7 and errors to TransferMoneyFailureListener with mode
 * 1.
 */
package app.callbacks;

import android.text.TextUtils;
import android.view.View;
import android.widget.SearchView;
import android.widget.Toast;

import com.draleno.blacklionbank.TransferMoneyActivity;

public final class RecipientSearchListener implements SearchView.OnQueryTextListener {
    public final TransferMoneyActivity activity;

    public RecipientSearchListener(TransferMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String recipientEmail) {

        // The self check is an exact, case-sensitive string comparison, so the user's address
        // typed in different letter case passes it.
        if (recipientEmail.equals(activity.email)) {
            Toast.makeText(activity, "You can not send to yourself", Toast.LENGTH_SHORT).show();
            return true;
        }

        if (TextUtils.isEmpty(recipientEmail)) {
            Toast.makeText(activity, "Enter recipient email", Toast.LENGTH_SHORT).show();
            return true;
        }

        activity.progressBar.setVisibility(View.VISIBLE);
        activity.selectedCard.setVisibility(View.GONE);

        activity.firestore.collection("users")
                .whereEqualTo("email", recipientEmail)
                .get()
                .addOnSuccessListener(new ActivityResultSuccessListener(
                        activity,
                        recipientEmail,
                        7))
                .addOnFailureListener(new TransferMoneyFailureListener(
                        activity,
                        1));

        // Returning true marks the submit as handled, so the SearchView performs no default
        // action.
        return true;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        // Returning false leaves typing to the SearchView's default handling; no query runs per
        // keystroke.
        return false;
    }
}
