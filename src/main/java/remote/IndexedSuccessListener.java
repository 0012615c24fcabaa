package remote;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Success listener whose result nothing reads (index 2: the FCM token saved to the user document
 * at sign-in). The result is dropped, as its failure twin IgnoreFailureListener drops errors.
 */
public final class IndexedSuccessListener implements OnSuccessListener {
    public final int index;

    public IndexedSuccessListener(int index) {
        this.index = index;
    }

    @Override
    public final void onSuccess(Object result) {
        // Nothing to do.
    }
}
