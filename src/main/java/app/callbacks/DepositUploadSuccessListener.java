/*
 * Chains the second step of a deposit proof upload. When the upload task succeeds, it asks the
 * same storage reference for its download URL and passes that, with the user id, deposit id and
 * amount, on to ProofUrlListener. The action value sets both the activity class that is cast and
 * the branch number handed on, so a screen that does not match its action fails with
 * ClassCastException at the first cast.
 */
package app.callbacks;

import com.google.android.gms.tasks.OnSuccessListener;
import com.draleno.blacklionbank.DepositAccountBirrActivity;
import com.draleno.blacklionbank.DepositAccountCryptoActivity;
import com.draleno.blacklionbank.DepositCardBirrActivity;
import com.draleno.blacklionbank.DepositCardCryptoActivity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Runs once the proof file upload succeeds. Action 0-3 picks the deposit screen, using the same
 * numbering that is passed on to ProofUrlListener.
 */
public final class DepositUploadSuccessListener implements OnSuccessListener {
    public final AppCompatActivity activity;
    
    /**
     * Outside 0 to 2 the value only selects the default branch, which always passes 3 on.
     */
    public final int action;
    /**
     * Every branch asks this reference for its download URL, so it has to be the location the
     * proof was uploaded to.
     */
    public final com.google.firebase.storage.StorageReference storageRef;
    /**
     * None of these strings is read here. They go to ProofUrlListener unchanged.
     */
    public final String amount,userId,depositId;
    /**
     * The parameter order is userId, depositId, amount, which is not the order of the field
     * declaration, so callers must follow this signature.
     */
    public DepositUploadSuccessListener(AppCompatActivity activity,com.google.firebase.storage.StorageReference storageRef,String userId,String depositId,String amount, int action) {
        this.action = action;
        this.activity = activity;
        this.storageRef = storageRef;
        this.userId = userId;
        this.depositId = depositId;
        this.amount = amount;
    }
    
    @Override
    public final void onSuccess(Object taskSnapshot) {
        switch(action) {
            case 0: {
                DepositAccountBirrActivity depositActivity = (DepositAccountBirrActivity) activity;
                // The task result is cast only to check its type. A result that is not an upload
                // snapshot throws here, before the URL is requested.
                com.google.firebase.storage.UploadTask.TaskSnapshot snapshot = (com.google.firebase.storage.UploadTask.TaskSnapshot) taskSnapshot;
                // The second task runs on the same storageRef. Its result goes to ProofUrlListener
                // with the same user, deposit id and amount, so the stored record matches the
                // upload path.
                storageRef.getDownloadUrl().addOnSuccessListener(new ProofUrlListener(depositActivity,userId,depositId,amount,0));
            } break;
            case 1: {
                DepositAccountCryptoActivity depositActivity = (DepositAccountCryptoActivity) activity;
                com.google.firebase.storage.UploadTask.TaskSnapshot snapshot = (com.google.firebase.storage.UploadTask.TaskSnapshot) taskSnapshot;
                storageRef.getDownloadUrl().addOnSuccessListener(new ProofUrlListener(depositActivity,userId,depositId,amount,1));
            } break;
            case 2: {
                DepositCardBirrActivity depositActivity = (DepositCardBirrActivity) activity;
                com.google.firebase.storage.UploadTask.TaskSnapshot snapshot = (com.google.firebase.storage.UploadTask.TaskSnapshot) taskSnapshot;
                storageRef.getDownloadUrl().addOnSuccessListener(new ProofUrlListener(depositActivity,userId,depositId,amount,2));
            } break;
            // Any action above 2 is treated as DepositCardCryptoActivity.
            default: {
                DepositCardCryptoActivity depositActivity = (DepositCardCryptoActivity) activity;
                com.google.firebase.storage.UploadTask.TaskSnapshot snapshot = (com.google.firebase.storage.UploadTask.TaskSnapshot) taskSnapshot;
                // The branch number is fixed at 3, so for example action 7 still reaches
                // ProofUrlListener as 3.
                storageRef.getDownloadUrl().addOnSuccessListener(new ProofUrlListener(depositActivity,userId,depositId,amount,3));
            }
        }
    }
}
