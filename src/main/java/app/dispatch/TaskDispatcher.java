/*
 * Packs one target object and an int kind into a single callback that implements many listener,
 * continuation and future interfaces. With it, one class serves Firestore task chains, CameraX
 * image and future callbacks, in-app messaging hooks and step-navigation clicks. Each interface
 * method switches on kind, casts target to the type that branch expects, and forwards the call to
 * it, so the method being called and the kind together pick the behaviour. The instance holds no
 * state besides its two final fields, so the caller must pair each kind with a target of the
 * matching type. get() is the largest path: it runs an index backfill over local documents and
 * overlays and writes the updated index offsets.
 */
package app.dispatch;

import A.f_2;
import A.i;
import A.p_2;
import A.q_2;
import A.v_2;
import A.x;

import B.d0_2;
import B.e0_2;
import B.p0;

import kotlin.jvm.functions.Function1;

import H4.E_2;
import H4.J_2;

import android.content.Context;
import android.database.Cursor;
import android.media.Image;
import android.text.TextUtils;
import android.widget.Toast;

import b5.U_2;
import b5.V_2;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingRegistrar;
import com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplayRegistrar;
import com.shuhart.stepview.StepView;
import com.google.common.util.concurrent.ListenableFuture;

import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.impl.utils.futures.AsyncFunction;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import com.draleno.blacklionbank.DepositAccountBirrActivity;
import com.draleno.blacklionbank.DepositAccountCryptoActivity;
import com.draleno.blacklionbank.DepositCardBirrActivity;
import com.draleno.blacklionbank.DepositCardCryptoActivity;
import com.draleno.blacklionbank.VerificationActivity;

import d8.H_2;
import d8.r0_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import p4.u0_2;

import s.g0_2;

import z.F_2;

public final class TaskDispatcher implements d0_2, O4.o_2, Continuation, SuccessContinuation, g5.a_2, CallbackToFutureAdapter.Resolver, O4.q_2, p7.b_2, g4.e, StepView.OnStepClickListener, AsyncFunction, p.a_2 {
    /**
     * Selects the branch inside each switch. A kind that a method does not list falls to that
     * method's default branch, so the same value can mean different things in different interface
     * methods.
     */
    public final int kind;
    /**
     * Receives the forwarded call. Each branch casts it to its own expected type, so a kind paired
     * with the wrong target fails with ClassCastException when the callback fires.
     */
    public final Object target;

    @Override
    public ListenableFuture apply(Object input) {
        // This ignores `kind`, so the target must be a Function1 whenever this overload is reached.
        return (ListenableFuture) ((Function1) this.target).invoke(input);
    }

    @Override
    public Object apply_2(Object receiver) {
        // Kind 2 builds from the Firestore instance, and every other kind casts the target to Function1.
        switch (this.kind) {
            case 2:
                // Holding firestore.i keeps the reads of its fields and the call on firestore.a
                // inside one critical section, shared with any other code that locks i. The async
                // queue passed in becomes part of the new object.
                FirebaseFirestore firestore = (FirebaseFirestore) this.target;
                O4.g_2 queue = (O4.g_2) receiver;
                synchronized (firestore.i) {
                    H4.e info = new H4.e(firestore.c, firestore.d);
                    return new H4.p_2(firestore.b, info, firestore.e, firestore.f, queue, firestore.j, (H4.A_2) firestore.a.apply_2(firestore.h_2));
                }
            default:
                // The default kind adapts a Kotlin function, casting its result to
                // ProcessCameraProvider.
                return (androidx.camera.lifecycle.ProcessCameraProvider) ((Function1) this.target).invoke(receiver);
        }
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task receiver) throws Exception {
        switch (this.kind) {
            case 3:
                // Kind 3 wraps the task's result in a QuerySnapshot tied to a fresh Query built
                // from the target query's a and b, reusing b as the Firestore instance.
                // getResult() throws if the task failed, so no success check is needed here.
                return new QuerySnapshot(new Query(((Query) this.target).a, ((Query) this.target).b), (J_2) receiver.getResult(), (FirebaseFirestore) ((Query) this.target).b);
            case 4:
                // Kind 4 turns a single-key lookup into a DocumentSnapshot. A found document (d())
                // keeps its data, a missing one (e()) gets null data, and a list whose size is not
                // exactly one is reported through u0_2.g.
                FirebaseFirestore firestore = (FirebaseFirestore) ((i) this.target).c;
                if (receiver.isSuccessful()) {
                    List snapshots = (List) receiver.getResult();
                    if (snapshots.size() == 1) {
                        K4.k_2 documentSnapshot = (K4.k_2) snapshots.get(0);
                        if (documentSnapshot.d()) {
                            return new DocumentSnapshot(firestore, documentSnapshot.a, documentSnapshot, false, false);
                        }
                        if (documentSnapshot.e()) {
                            return new DocumentSnapshot(firestore, documentSnapshot.a, null, false, false);
                        }
                        u0_2.g("BatchGetDocumentsRequest returned unexpected document type: " + K4.k_2.class.getCanonicalName());
                        throw null;
                    }
                    u0_2.g("Mismatch in docs returned from document lookup.");
                    throw null;
                }
                // A failed lookup rethrows the task's own exception, so the chain fails with the
                // original cause.
                throw receiver.getException();
            case 7:
                // Kind 7 records the version of each document read by the transaction in
                // transaction.b, keyed by document key, so later reads of the same key are checked
                // against it.
                E_2 transaction = (E_2) this.target;
                transaction.getClass();
                if (receiver.isSuccessful()) {
                    for (K4.k_2 snapshot : (List<K4.k_2>) receiver.getResult()) {
                        HashMap readVersions = transaction.b;
                        K4.n_2 version;
                        if (snapshot.d()) {
                            version = snapshot.c;
                        } else if (snapshot.e()) {
                            // A missing document is recorded with the shared K4.n_2.b version
                            // instead of its own.
                            version = K4.n_2.b;
                        } else {
                            u0_2.g("Unexpected document type in transaction: " + snapshot);
                            throw null;
                        }
                        // A key read before is compared against snapshot.c, and any difference
                        // aborts with ABORTED. A match leaves the first stored entry in place.
                        if (readVersions.containsKey(snapshot.a)) {
                            if (!((K4.n_2) readVersions.get(snapshot.a)).equals(snapshot.c)) {
                                throw new FirebaseFirestoreException("Document version changed between two reads.", FirebaseFirestoreException.Code.ABORTED);
                            }
                            continue;
                        }
                        readVersions.put(snapshot.a, version);
                    }
                }
                // The task is returned as is, including when it failed. A failure is neither
                // thrown nor recorded in this branch.
                return receiver;
            default:
                // The default kind converts a batch-get response into documents, each stamped with
                // the read time from A(). D() gives the count and C(index) each entry, so a D() of
                // 3 yields a three-element list in response order.
                N4.k_2 datastore = (N4.k_2) this.target;
                if (receiver.isSuccessful()) {
                    Q5.k_2 response = (Q5.k_2) receiver.getResult();
                    K4.n_2 readTime = H4.e.f(response.A());
                    int count = response.D();
                    ArrayList documents = new ArrayList(count);
                    for (int index = 0; index < count; index++) {
                        documents.add(H4.e.d(response.C(index), readTime));
                    }
                    return documents;
                }
                // On UNAUTHENTICATED it calls o() and n() on two members of datastore.c before
                // rethrowing. Every failure, of either kind, is still rethrown unchanged.
                if ((receiver.getException() instanceof FirebaseFirestoreException) && ((FirebaseFirestoreException) receiver.getException()).a == FirebaseFirestoreException.Code.UNAUTHENTICATED) {
                    N4.s_2 credentials = datastore.c;
                    credentials.b.o();
                    credentials.c.n();
                }
                throw receiver.getException();
        }
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public Task then(Object receiver) {
        // Ignores the incoming value and returns an already-completed task holding the target cast
        // to F5.i.
        F5.i value = (F5.i) this.target;
        return Tasks.forResult(value);
    }

    public TaskDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object a(g0_2 container) {
        // Kind 17 delegates to the in-app messaging registrar's a, and every other kind to the
        // display registrar's a. Both receive the container unchanged.
        switch (this.kind) {
            case 17:
                return FirebaseInAppMessagingRegistrar.a((FirebaseInAppMessagingRegistrar) this.target, container);
            default:
                return FirebaseInAppMessagingDisplayRegistrar.a((FirebaseInAppMessagingDisplayRegistrar) this.target, container);
        }
    }

    @Override
    public void d(g5.b_2 provider) {
        G4.d_2 credentialsProvider = (G4.d_2) this.target;
        // The whole swap runs under the provider's monitor. b is set first because p() and the
        // listener registration both read it. The cast means the provided value must be a
        // FirebaseAuth instance, which is then given listener a.
        synchronized (credentialsProvider) {
            credentialsProvider.b = (f4.a_2) provider.get();
            credentialsProvider.p();
            f4.a_2 authProvider = credentialsProvider.b;
            G4.c_2 listener = credentialsProvider.a;
            ((FirebaseAuth) authProvider).a(listener);
        }
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Each kind stores the completer where its target will later complete it. The returned
        // string is only a label that CallbackToFutureAdapter uses to describe the future.
        switch (this.kind) {
            case 8:
                J.m_2 future = (J.m_2) this.target;
                future.p = completer;
                return "SettableFuture hashCode: " + future.hashCode();
            case 9:
                ((J.o_2) this.target).W = completer;
                return "SurfaceOutputImpl close future complete";
            case 15:
                ((R.w_2) this.target).k.set(completer);
                return "textureViewImpl_waitForNextFrame";
            default:
                // The default kind completes the completer when the Kotlin deferred finishes,
                // through a completion handler that holds both the completer and the deferred.
                r0_2 deferred = (H_2) this.target;
                deferred.invokeOnCompletion(new F0.V_2(1, completer, deferred));
                return "Deferred.asListenableFuture";
        }
    }

    // Backfills index entries collection group by collection group until the document budget is spent.
    @Override
    public Object get() {
        J4.c_2 backfiller = (J4.c_2) this.target;
        J4.b_2 store = backfiller.c;
        J4.r_2 indexManager = store.b.b;
        HashSet processed = new HashSet<>();
        // remaining starts at the budget e and maxDocuments keeps that start value, so the return
        // value is the number of documents counted against the budget in this call.
        int remaining = backfiller.e;
        int maxDocuments = remaining;
        while (remaining > 0) {
            u0_2.l(indexManager.h, "IndexManager not started");
            K4.a_2 nextIndex = (K4.a_2) indexManager.g.peek();
            String collectionGroup = nextIndex != null ? nextIndex.b : null;
            // Stops when no index is queued. It also stops when peek() yields a group already
            // handled in this call, so a group is not backfilled twice in one run.
            if (collectionGroup == null || processed.contains(collectionGroup)) {
                break;
            }
            p6.a_2.j(1, "IndexBackfiller", "Processing collection: %s", collectionGroup);
            J4.r_2 manager = store.b.b;
            Y4.e localDocuments = backfiller.d.b.f;
            Collection indexes = manager.d(collectionGroup);
            u0_2.l(!indexes.isEmpty(), "minOffset was called for collection without indexes");
            // Backfill resumes from the offset J4.r_2.e derives from all of the group's indexes.
            // The preceding u0_2.l check guards against an empty index set.
            K4.b_2 minOffset = J4.r_2.e(indexes);
            Y4.e remoteDocuments = (Y4.e) localDocuments.b;
            J4.r_2 parentIndexManager = (J4.r_2) remoteDocuments.d;
            u0_2.l(parentIndexManager.h, "IndexManager not started");
            ArrayList parents = new ArrayList<>();
            // Reads every parent path stored for this collection id, then appends the id to each
            // to get the full collection paths to scan.
            Y4.e parentQuery = parentIndexManager.a.g("SELECT parent FROM collection_parents WHERE collection_id = ?");
            parentQuery.d(collectionGroup);
            try (Cursor cursor = parentQuery.N()) {
                while (cursor.moveToNext()) {
                    parents.add(T5.l_2.o(cursor.getString(0)));
                }
            }
            ArrayList collectionPaths = new ArrayList<>(parents.size());
            Iterator parentIterator = parents.iterator();
            while (parentIterator.hasNext()) {
                collectionPaths.add((K4.m_2) ((K4.m_2) parentIterator.next()).b(collectionGroup));
            }
            Map documents;
            // Fewer than 100 paths (size * 9 < 900) go in one query. For example, 99 paths gives
            // 891 and a single query, while 100 paths gives 900 and takes the chunked branch.
            if (collectionPaths.isEmpty()) {
                documents = Collections.EMPTY_MAP;
            } else if (collectionPaths.size() * 9 < 900) {
                documents = remoteDocuments.s(collectionPaths, minOffset, remaining, null, null);
            } else {
                // Query in chunks of 100 paths, then keep only the first entries by offset order.
                HashMap merged = new HashMap<>();
                int end;
                // With 250 paths the chunks are 0-99, 100-199 and 200-249. Each chunk may return
                // up to remaining entries, so the merged map can exceed the budget.
                for (int start = 0; start < collectionPaths.size(); start = end) {
                    int size = collectionPaths.size();
                    end = start + 100;
                    merged.putAll(remoteDocuments.s(collectionPaths.subList(start, Math.min(size, end)), minOffset, remaining, null, null));
                }
                documents = merged;
                p0 comparator = K4.b_2.e;
                // For example, remaining 100 and three chunks returning 40 each gives 120 merged
                // entries. These are sorted with K4.b_2.e through H.a_2, and only the first 100
                // are copied into a new map.
                if (merged.size() > remaining) {
                    ArrayList sortedEntries = new ArrayList<>(merged.entrySet());
                    Collections.sort(sortedEntries, new H.a_2(comparator, 3));
                    merged = new HashMap<>();
                    documents = merged;
                    for (int position = 0; position < remaining; position++) {
                        merged.put(((Map.Entry) sortedEntries.get(position)).getKey(), ((Map.Entry) sortedEntries.get(position)).getValue());
                    }
                }
            }
            Map overlays;
            // Overlays are read only while budget is left after the remote documents, and the
            // leftover becomes the LIMIT. For example, remaining 100 with 60 documents asks for at
            // most 40 overlay rows with largest_batch_id above minOffset.c.
            if (remaining - documents.size() > 0) {
                Object[] overlayArgs = new Object[4];
                Y4.e overlayCache = (Y4.e) localDocuments.d;
                int offsetBatchId = minOffset.c;
                int limit = remaining - documents.size();
                HashMap overlayResults = new HashMap<>();
                // These one-element arrays are handed to rowHandler so it can report the batch id,
                // collection path and document id of the last row it processed back to this
                // method.
                String[] lastCollectionPath = new String[1];
                String[] lastDocumentId = new String[1];
                int[] lastBatchId = new int[1];
                O4.h backgroundQueue = new O4.h();
                J4.x persistence = (J4.x) overlayCache.b;
                Y4.e overlayQuery = persistence.g("SELECT overlay_mutation, largest_batch_id, collection_path, document_id  FROM document_overlays WHERE uid = ? AND collection_group = ? AND largest_batch_id > ? ORDER BY largest_batch_id, collection_path, document_id LIMIT ?");
                overlayArgs[0] = (String) overlayCache.d;
                overlayArgs[1] = collectionGroup;
                overlayArgs[2] = offsetBatchId;
                overlayArgs[3] = limit;
                overlayQuery.d(overlayArgs);
                J4.o_2 rowHandler = new J4.o_2(overlayCache, lastBatchId, lastCollectionPath, lastDocumentId, backgroundQueue, overlayResults);
                // overlays aliases overlayResults, which rowHandler fills while p() walks the
                // rows.
                overlays = overlayResults;
                overlayQuery.p(rowHandler);
                // lastCollectionPath stays null when the first query returned no rows, and in that
                // case no follow-up query is run.
                if (lastCollectionPath[0] != null) {
                    // Also read the remaining overlays of the last batch, which the limit may have cut off.
                    Y4.e remainderQuery = persistence.g("SELECT overlay_mutation, largest_batch_id FROM document_overlays WHERE uid = ? AND collection_group = ? AND (collection_path > ? OR (collection_path = ? AND document_id > ?)) AND largest_batch_id = ?");
                    Object[] remainderArgs = new Object[6];
                    remainderArgs[0] = (String) overlayCache.d;
                    remainderArgs[1] = collectionGroup;
                    // Arguments 2 to 4 select rows after the last (collection_path, document_id)
                    // pair in the ORDER BY order, and argument 5 pins the same largest_batch_id.
                    remainderArgs[2] = lastCollectionPath[0];
                    remainderArgs[3] = lastCollectionPath[0];
                    remainderArgs[4] = lastDocumentId[0];
                    remainderArgs[5] = lastBatchId[0];
                    remainderQuery.d(remainderArgs);
                    try (Cursor overlayCursor = remainderQuery.N()) {
                        while (overlayCursor.moveToNext()) {
                            overlayCache.F(backgroundQueue, overlays, overlayCursor);
                        }
                    }
                    backgroundQueue.a();
                }
            } else {
                // With no budget left, overlays is an empty map, so only remote documents are
                // processed and largestBatchId stays -1.
                overlays = new HashMap<>();
            }
            int largestBatchId = -1;
            // Adds a document for each overlay key not fetched yet. An L4.l_2 mutation loads the
            // stored remote document through q(key), and any other mutation uses K4.k_2.f(key).
            // largestBatchId tracks the highest overlay a seen, starting from -1.
            for (L4.d_2 overlay : (Collection<L4.d_2>) overlays.values()) {
                if (!documents.containsKey(overlay.b.a)) {
                    L4.h mutation = overlay.b;
                    K4.h key = mutation.a;
                    documents.put(key, mutation instanceof L4.l_2 ? ((Y4.e) localDocuments.b).q(key) : K4.k_2.f(key));
                }
                largestBatchId = Math.max(largestBatchId, overlay.a);
            }
            // E gets the overlays and all document keys, then g is applied to documents and
            // overlays with an empty set. Its result, paired with largestBatchId, forms batch,
            // whose b map is passed to manager.h.
            localDocuments.E(overlays, documents.keySet());
            J4.d_2 batch = J4.d_2.a(largestBatchId, localDocuments.g(documents, overlays, Collections.EMPTY_SET));
            x4.b_2 changedDocuments = batch.b;
            manager.h(changedDocuments);
            Iterator changedIterator = changedDocuments.iterator();
            // maxOffset starts at minOffset and moves to any changed document whose offset
            // compares greater under a(), so the new offset does not fall below the starting one.
            K4.b_2 maxOffset = minOffset;
            while (changedIterator.hasNext()) {
                K4.b_2 candidate = K4.b_2.b((K4.k_2) ((Map.Entry) changedIterator.next()).getValue());
                if (candidate.a(maxOffset) > 0) {
                    maxOffset = candidate;
                }
            }
            Object[] offsetArgs = new Object[1];
            K4.n_2 readTime = maxOffset.a;
            K4.h documentKey = maxOffset.b;
            // The batch id of the new offset is the larger of batch.a and minOffset.c. For
            // example, 5 against 7 keeps 7, so the id does not go backwards when fewer overlays
            // were read.
            int max = Math.max(batch.a, minOffset.c);
            K4.b_2 newOffset = new K4.b_2(readTime, documentKey, max);
            offsetArgs[0] = newOffset;
            p6.a_2.j(1, "IndexBackfiller", "Updating offset: %s", offsetArgs);
            u0_2.l(manager.h, "IndexManager not started");
            // The sequence number is bumped once per collection group, and every index of the
            // group is stamped with that same value and the new offset.
            manager.j += 1L;
            Iterator indexIterator = manager.d(collectionGroup).iterator();
            while (indexIterator.hasNext()) {
                Object[] stateArgs = new Object[7];
                K4.a_2 fieldIndex = (K4.a_2) indexIterator.next();
                int indexId = fieldIndex.a;
                String group = fieldIndex.b;
                ArrayList segments = fieldIndex.c;
                long sequenceNumber = manager.j;
                K4.c_2 indexState = new K4.c_2(sequenceNumber, newOffset);
                K4.a_2 updatedIndex = new K4.a_2(indexId, group, segments, indexState);
                J4.x database = manager.a;
                stateArgs[0] = fieldIndex.a;
                String uid = manager.c;
                Long sequence = manager.j;
                K4.n_2 offsetReadTime = newOffset.a;
                Long seconds = offsetReadTime.a.a;
                Integer nanos = offsetReadTime.a.b;
                String path = T5.l_2.s(newOffset.b.a);
                Integer offsetBatch = newOffset.c;
                stateArgs[1] = uid;
                stateArgs[2] = sequence;
                stateArgs[3] = seconds;
                stateArgs[4] = nanos;
                stateArgs[5] = path;
                stateArgs[6] = offsetBatch;
                // REPLACE inserts the row or overwrites the existing row with the same key. After
                // that, manager.g receives the index rebuilt with the new state.
                database.b("REPLACE INTO index_state (index_id, uid,  sequence_number, read_time_seconds, read_time_nanos, document_key, largest_batch_id) VALUES(?, ?, ?, ?, ?, ?, ?)",
                        stateArgs);
                manager.g(updatedIndex);
            }
            // If changedDocuments is larger than remaining, remaining goes negative. The loop then
            // ends, and the returned count exceeds the starting budget.
            remaining -= changedDocuments.size();
            processed.add(collectionGroup);
        }
        return maxDocuments - remaining;
    }

    @Override
    public void accept(Object value) {
        switch (this.kind) {
            // Kind 16 shows the event's message through controller.c, with a b5.m_2 built from the
            // seven fields of controller.a plus the message and its text. With no display set, the
            // event is dropped.
            case 16:
                R4.p_2 controller = (R4.p_2) this.target;
                f5.m_2 messageEvent = (f5.m_2) value;
                q_2 display = controller.c;
                if (display != null) {
                    f5.h message = messageEvent.a;
                    b5.j_2 params = controller.a;
                    String text = messageEvent.b;
                    display.displayMessage(message, new b5.m_2(params.a, params.b, params.c, params.d, params.e, params.f, params.g, message, text));
                    return;
                }
                return;
            case 27:
                // Kind 27 gathers the distinct non-empty ids from every item of every campaign in
                // the response and passes the set to fetcher.c.c. More than 50 ids also triggers
                // C.p_2.t().
                b5.b_2 fetcher = (b5.b_2) this.target;
                fetcher.getClass();
                HashSet ids = new HashSet();
                Iterator it = ((T5.j_2) value).D().iterator();
                while (it.hasNext()) {
                    for (R4.i item : (Iterable<R4.i>) ((S5.c_2) it.next()).G()) {
                        if (!TextUtils.isEmpty(item.A().B())) {
                            ids.add(item.A().B());
                        }
                    }
                }
                if (ids.size() > 50) {
                    C.p_2.t();
                }
                ids.toString();
                C.p_2.s();
                fetcher.c.c(ids);
                return;
            default:
                // The default kind updates device flags from a fetch response. Once b is set,
                // every later response returns here without any change.
                V_2 deviceHelper = (V_2) this.target;
                T5.j_2 fetchResponse = (T5.j_2) value;
                U_2 preferences = deviceHelper.a;
                if (deviceHelper.b) {
                    return;
                }
                // While c is set, each response increments d. On the fifth one, for example d
                // going from 0 to 5, c is cleared and fresh_install is stored as false.
                if (deviceHelper.c) {
                    int count = deviceHelper.d + 1;
                    deviceHelper.d = count;
                    if (count >= 5) {
                        deviceHelper.c = false;
                        preferences.a("fresh_install", false);
                    }
                }
                // The first campaign whose D() is true sets b, stores test_device as true and ends
                // the scan, so the remaining campaigns are not checked.
                Iterator campaigns = fetchResponse.D().iterator();
                while (campaigns.hasNext()) {
                    if (((S5.c_2) campaigns.next()).D()) {
                        deviceHelper.b = true;
                        preferences.a("test_device", true);
                        C.p_2.t();
                        return;
                    }
                }
                return;
        }
    }

    @Override
    public void c(e0_2 receiver) {
        switch (this.kind) {
            // Kind 0 passes the latest image from e() to capture.i. When no image is available, or
            // e() or i() throws IllegalStateException, the request in capture.c is failed instead.
            case 0:
                p_2 capture = (p_2) this.target;
                boolean decremented = true;
                try {
                    F_2 image = receiver.e();
                    if (image != null) {
                        capture.i(image);
                    } else {
                        v_2 request = (v_2) capture.c;
                        if (request != null) {
                            int requestId = request.a;
                            ImageCaptureException error = new ImageCaptureException("Failed to acquire latest image", null);
                            a.a_2.g();
                            // Re-reading capture.c and matching id a makes the failure apply only
                            // to the request that was current when the error was built.
                            v_2 current = (v_2) capture.c;
                            if (current != null && current.a == requestId) {
                                x tracker = current.g;
                                f_2 pending = tracker.a;
                                a.a_2.g();
                                // When tracker.g is set, the request is left untouched. Otherwise
                                // a pending count above zero is decremented and pending is later
                                // handed to tracker.b.d. At zero, a task is run on pending.b's
                                // executor instead. In both cases tracker.a() runs and the error
                                // is set on tracker.e.
                                if (!tracker.g) {
                                    a.a_2.g();
                                    if (pending.a > 0) {
                                        pending.a--;
                                    } else {
                                        decremented = false;
                                    }
                                    if (!decremented) {
                                        a.a_2.g();
                                        pending.b.execute(new SearchTextWatcher(5, pending, error));
                                    }
                                    tracker.a();
                                    tracker.e.setException(error);
                                    if (decremented) {
                                        tracker.b.d(pending);
                                    }
                                }
                            }
                        }
                    }
                    return;
                } catch (IllegalStateException exception) {
                    // This is the same failure path as a null image, except that the
                    // IllegalStateException is kept as the cause of the ImageCaptureException.
                    v_2 request = (v_2) capture.c;
                    if (request != null) {
                        int requestId = request.a;
                        ImageCaptureException error = new ImageCaptureException("Failed to acquire latest image", exception);
                        a.a_2.g();
                        v_2 current = (v_2) capture.c;
                        if (current != null && current.a == requestId) {
                            x tracker = current.g;
                            f_2 pending = tracker.a;
                            a.a_2.g();
                            if (!tracker.g) {
                                a.a_2.g();
                                if (pending.a > 0) {
                                    pending.a--;
                                    decremented = true;
                                } else {
                                    decremented = false;
                                }
                                if (!decremented) {
                                    a.a_2.g();
                                    pending.b.execute(new SearchTextWatcher(5, pending, error));
                                }
                                tracker.a();
                                tracker.e.setException(error);
                                if (decremented) {
                                    tracker.b.d(pending);
                                }
                            }
                        }
                    }
                    return;
                }
            default:
                // The default kind forwards images to processor.b while holding processor.a. Once
                // d is set, m() is not called and nothing is queued.
                Q.a_2 processor = (Q.a_2) this.target;
                synchronized (processor.a) {
                    if (!processor.d) {
                        F_2 proxy = receiver.m();
                        if (proxy != null) {
                            Image mediaImage = proxy.u();
                            if (mediaImage != null) {
                                // When g is set and h is not -1, the image's timestamp is
                                // overwritten with h before it is queued.
                                if (processor.g) {
                                    long timestamp = processor.h;
                                    if (timestamp != -1) {
                                        mediaImage.setTimestamp(timestamp);
                                    }
                                }
                                processor.b.queueInputImage(mediaImage);
                            }
                        }
                    }
                }
                return;
        }
    }

    @Override
    public void onStepClick(int step) {
        switch (this.kind) {
            case 19:
                DepositAccountBirrActivity depositAccountBirrActivity = (DepositAccountBirrActivity) this.target;
                // Steps can only be revisited at the current index or earlier. Tapping a later
                // step shows a hint.
                if (step <= depositAccountBirrActivity.currentStep) {
                    depositAccountBirrActivity.currentStep = step;
                    depositAccountBirrActivity.stepView.go(step, true);
                    depositAccountBirrActivity.showStep(depositAccountBirrActivity.currentStep);
                    return;
                } else {
                    // The activity target doubles as the Context for the toast.
                    Toast.makeText((Context) this.target, "Click on Continue", Toast.LENGTH_SHORT).show();
                    return;
                }
            // Kinds 20 to 22 apply the same backward-only rule as kind 19 to their own deposit
            // screens, each with the same hint for a later step.
            case 20:
                DepositAccountCryptoActivity depositAccountCryptoActivity = (DepositAccountCryptoActivity) this.target;
                if (step <= depositAccountCryptoActivity.currentStep) {
                    depositAccountCryptoActivity.currentStep = step;
                    depositAccountCryptoActivity.stepView.go(step, true);
                    depositAccountCryptoActivity.showStep(depositAccountCryptoActivity.currentStep);
                    return;
                } else {
                    Toast.makeText((Context) this.target, "Click on Continue", Toast.LENGTH_SHORT).show();
                    return;
                }
            case 21:
                DepositCardBirrActivity depositCardBirrActivity = (DepositCardBirrActivity) this.target;
                if (step <= depositCardBirrActivity.currentStep) {
                    depositCardBirrActivity.currentStep = step;
                    depositCardBirrActivity.stepView.go(step, true);
                    depositCardBirrActivity.showStep(depositCardBirrActivity.currentStep);
                    return;
                } else {
                    Toast.makeText((Context) this.target, "Click on Continue", Toast.LENGTH_SHORT).show();
                    return;
                }
            case 22:
                DepositCardCryptoActivity depositCardCryptoActivity = (DepositCardCryptoActivity) this.target;
                if (step <= depositCardCryptoActivity.currentStep) {
                    depositCardCryptoActivity.currentStep = step;
                    depositCardCryptoActivity.stepView.go(step, true);
                    depositCardCryptoActivity.showStep(depositCardCryptoActivity.currentStep);
                    return;
                } else {
                    Toast.makeText((Context) this.target, "Click on Continue", Toast.LENGTH_SHORT).show();
                    return;
                }
            default:
                // The verification screen locks navigation once currentStep is the last step. For
                // example, with 4 steps and currentStep 3, any tap shows the completed message.
                // Before that, only the current or earlier steps can be opened.
                VerificationActivity verificationActivity = (VerificationActivity) this.target;
                if (verificationActivity.currentStep == verificationActivity.stepView.getStepCount() - 1) {
                    Toast.makeText((Context) this.target, "You have already completed all steps.", Toast.LENGTH_SHORT).show();
                    return;
                } else if (step <= verificationActivity.currentStep) {
                    verificationActivity.currentStep = step;
                    verificationActivity.stepView.go(step, true);
                    verificationActivity.showStep(verificationActivity.currentStep);
                    return;
                } else {
                    Toast.makeText((Context) this.target, "You cannot go to this step yet.", Toast.LENGTH_SHORT).show();
                    return;
                }
        }
    }
}
