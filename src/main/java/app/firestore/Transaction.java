/*
 * Holds the state of one transaction: the version read for each key, the pending writes, the keys
 * already written, the last error and a committed flag. CompletionHandler kind 0 reads this state
 * to build the commit. getDocument turns the version read for a key into the condition attached to
 * a write.
 */
package app.firestore;

import com.google.firebase.firestore.FirebaseFirestoreException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import model.Document;
import model.DocumentKey;
import mutation.LookupResult;
import remote.Datastore;

public final class Transaction {
    /**
     * Shared by every Transaction; it never runs more than five threads because its queue is
     * unbounded, and since core threads may time out, threads left idle for one second end.
     */
    public static final ThreadPoolExecutor executor;
    public boolean committed;
    public final Datastore datastore;
    public FirebaseFirestoreException lastError;
    /**
     * Maps each DocumentKey to the Document read for it; Document.MISSING records a read that
     * found no document.
     */
    public final HashMap readVersions = new HashMap();
    public final ArrayList writes = new ArrayList();
    public final HashSet writtenKeys = new HashSet();

    static {
        LinkedBlockingQueue<Runnable> linkedBlockingQueue = new LinkedBlockingQueue<>();
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(5, 5, 1, TimeUnit.SECONDS, linkedBlockingQueue);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        executor = threadPoolExecutor;
    }

    public Transaction(Datastore datastore) {
        this.datastore = datastore;
    }

    // Builds the condition for writing a key from the version read in this transaction.
    public final LookupResult getDocument(DocumentKey documentKey) throws FirebaseFirestoreException {
        Document document = (Document) this.readVersions.get(documentKey);
        // A key that was already written or never read gives LookupResult(null, Boolean.TRUE); a
        // key read as MISSING throws INVALID_ARGUMENT; otherwise the document that was read
        // becomes the condition.
        if (this.writtenKeys.contains(documentKey) || document == null) {
            return new LookupResult(null, Boolean.TRUE);
        }
        if (document.equals(Document.MISSING)) {
            throw new FirebaseFirestoreException("Can't update a document that doesn't exist.", FirebaseFirestoreException.Code.INVALID_ARGUMENT);
        }
        return new LookupResult(document, null);
    }
}
