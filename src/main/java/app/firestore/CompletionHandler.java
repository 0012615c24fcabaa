/*
 * Routes one completed Task to the handler chosen by kind, after casting target and argument to
 * the types that handler expects. Kinds 0 and 1 form a chain. Kind 0 runs after a transaction's
 * update callback: it turns the transaction's reads and writes into a Commit request and sends it
 * over the datastore channel. It then registers a kind 1 handler on the commit task, which
 * resolves the runner's result with the update task's value or reports the failure. Kinds 2 to 4
 * handle activity results: saving a token through a transaction after login, and routing by the
 * accountStatus of a fetched user document. Any other kind passes its Intent to an IntentHandler.
 */
package app.firestore;

import protos.CommitRequest;
import protos.CommitResponse;
import protos.FirestoreMethods;
import protos.Write;

import app.callbacks.IgnoreFailureListener;

import rpcmethod.MethodBuilder;
import rpcmethod.MethodType;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import calls.CallProvider;
import app.callbacks.MultiTypeCallback;
import com.google.firebase.firestore.util.Preconditions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.draleno.blacklionbank.ClosedAccountActivity;
import com.draleno.blacklionbank.LoginActivity;
import com.draleno.blacklionbank.MainActivity;
import com.draleno.blacklionbank.PendingPaymentActivity;
import com.draleno.blacklionbank.SplashActivity;
import com.draleno.blacklionbank.VerificationActivity;
import com.draleno.blacklionbank.VerificationFailedActivity;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestoreException;
import intents.IntentHandler;
import lambdas.DispatchingContinuation;
import lambdas.DispatchingLambda;
import model.Document;
import model.DocumentKey;
import mutation.LookupResult;
import mutation.PrecomputedWrite;
import mutation.WriteEntry;
import protolite.MessageMarshaller;
import protolite.ProtoMarshallers;
import remote.CallCompletionListener;
import remote.Channel;
import remote.Datastore;
import remote.IndexedSuccessListener;
import rpc.MethodDescriptor;
import ui.IndexedClickListener;
import com.google.android.material.snackbar.Snackbar;
import util.AsyncQueue;
import util.TaskExecutors;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * One listener class serves several unrelated callbacks; the constructor fixes which one, and
 * onComplete casts target and argument to match, so a mismatched pairing fails with
 * ClassCastException when the task completes.
 */
public final class CompletionHandler implements OnCompleteListener {

    /**
     * Per-kind payload: the Transaction for 0, the update Task for 1, a user id String for 2 and
     * 3, SharedPreferences for 4, and an Intent for any other kind.
     */
    public final Object argument;
    // Selects which completion callback this instance handles.
    public final int kind;
    /**
     * Per-kind receiver: TransactionRunner for 0 and 1, then LoginActivity, PendingPaymentActivity
     * and SplashActivity for 2 to 4, and IntentHandler otherwise.
     */
    public final Object target;

    /**
     * Nothing is checked here; the types are only checked by the casts in onComplete.
     */
    public CompletionHandler(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onComplete(Task task) {

        // Every case ends in a return, so no case falls through into the next.
        switch (kind) {
            case 0:
                {
                    TransactionRunner runner = (TransactionRunner) target;
                    Transaction transaction = (Transaction) argument;
                    // Here task is the result of the update function; if it failed, no commit is
                    // attempted and the failure goes straight to handleFailure.
                    if (task.isSuccessful()) {
                        Task commitTask;
                        // committed is set to true further down, so a second kind 0 handler for
                        // the same transaction fails this check instead of committing twice.
                        Preconditions.checkState(!transaction.committed, "A transaction object cannot be used after its update callback has been invoked.");
                        FirebaseFirestoreException firestoreException = transaction.lastError;
                        // An error recorded during the update callback becomes the commit result,
                        // and nothing is sent to the server.
                        if (firestoreException != null) {
                            commitTask = Tasks.forException(firestoreException);
                        } else {
                            Set readKeys = transaction.readVersions.keySet();
                            // A copy of the read keys, so removing written keys leaves
                            // readVersions untouched; for example, reads of A and B with a write
                            // to A leave only B here.
                            HashSet unwrittenKeys = new HashSet(readKeys);
                            for (Object writeEntry : transaction.writes) {
                                unwrittenKeys.remove(((WriteEntry) writeEntry).key);
                            }
                            // Keys that were read but not written still get a write so their read versions are checked.
                            Iterator it = unwrittenKeys.iterator();
                            while (it.hasNext()) {
                                DocumentKey key = (DocumentKey) it.next();
                                ArrayList writes = transaction.writes;
                                Document doc = (Document) transaction.readVersions.get(key);
                                LookupResult result = null;
                                // These branches follow Transaction.getDocument, except that a
                                // document recorded as MISSING gets a LookupResult with
                                // Boolean.FALSE instead of an exception.
                                if (transaction.writtenKeys.contains(key) || doc == null) {
                                    result = LookupResult.NONE;
                                } else if (doc.equals(Document.MISSING)) {
                                    result = new LookupResult(null, Boolean.FALSE);
                                } else {
                                    result = new LookupResult(doc, null);
                                }
                                PrecomputedWrite precomputedWrite = new PrecomputedWrite(key,result);
                                // Appending to writes during the loop is fine because the loop
                                // walks the copy in unwrittenKeys, not writes.
                                writes.add(precomputedWrite);
                            }
                            // This is set before the request is built, so reuse is rejected even
                            // if encoding or sending fails afterwards.
                            transaction.committed = true;

                            Datastore datastore = transaction.datastore;
                            ArrayList mutations = transaction.writes;

                            com.google.protobuf.C_2 builder = CommitRequest.newBuilder();
                            String databaseName = datastore.serializer.databaseName;
                            builder.m();
                            // The request names the database taken from the serializer, then holds
                            // one encoded Write per entry of writes in list order, so the
                            // precomputed entries come last.
                            CommitRequest.setDatabase((CommitRequest) builder.b, databaseName);
                            for (Object mutation : mutations) {
                                Write protoMutation=datastore.serializer.encodeMutation((WriteEntry) mutation);
                                builder.m();
                                CommitRequest.addWrites((CommitRequest) builder.b, protoMutation);
                            }
                            Channel streamWrapper = datastore.channel;
                            MethodDescriptor commitMethod = FirestoreMethods.commitMethod;
                            // Double-checked lazy initialization: the unlocked read is the fast
                            // path, and the second read inside the lock stops two threads from
                            // both building the descriptor.
                            if (commitMethod == null) {
                                synchronized (FirestoreMethods.class) {
                                    commitMethod = FirestoreMethods.commitMethod;
                                    if (commitMethod == null) {
                                        MethodBuilder methodBuilder = MethodDescriptor.newBuilder();
                                        methodBuilder.type = MethodType.UNARY;
                                        // A unary call to google.firestore.v1.Firestore Commit,
                                        // with request and response marshallers built from the
                                        // default message instances.
                                        methodBuilder.fullName = MethodDescriptor.fullMethodName("google.firestore.v1.Firestore", "Commit");
                                        methodBuilder.sampled = true;
                                        CommitRequest defaultRequest = CommitRequest.getDefaultInstance();
                                        com.google.protobuf.v_2 registry = ProtoMarshallers.registry;
                                        methodBuilder.requestMarshaller = new MessageMarshaller(defaultRequest);
                                        CommitResponse defaultResponse = CommitResponse.getDefaultInstance();
                                        methodBuilder.responseMarshaller = new MessageMarshaller(defaultResponse);
                                        MethodDescriptor builtMethod = methodBuilder.build();
                                        FirestoreMethods.commitMethod = builtMethod;
                                        commitMethod = builtMethod;
                                    }
                                }
                            }
                            CommitRequest request=(CommitRequest) builder.k();

                            TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
                            CallProvider callProvider = streamWrapper.callProvider;
                            ((Task) callProvider.channelTask).continueWithTask(((AsyncQueue) callProvider.asyncQueue).executor, new DispatchingLambda(13, callProvider, commitMethod)).addOnCompleteListener(streamWrapper.asyncQueue.executor, new CallCompletionListener(streamWrapper, taskCompletionSource, request, 1));
                            // The raw response task passes through a datastore continuation on the
                            // datastore queue, then a further continuation on
                            // TaskExecutors.DEFAULT, and the result becomes commitTask.
                            commitTask = taskCompletionSource.getTask().continueWith(datastore.asyncQueue.executor, new DispatchingContinuation(datastore, 12)).continueWithTask(TaskExecutors.DEFAULT, new MultiTypeCallback(10));
                        }
                        // Both branches end here: a kind 1 handler on the runner's queue handles
                        // the commit outcome, and it is given the original update task so it can
                        // return that task's value.
                        commitTask.addOnCompleteListener(((AsyncQueue) runner.asyncQueue).executor, new CompletionHandler(1, runner, task));
                    } else {
                        runner.handleFailure(task);
                    }
                    return;
                }
            case 1:
                {
                    TransactionRunner runner = (TransactionRunner) target;
                    Task updateTask = (Task) argument;
                    // Success is taken from the commit task; the value comes from updateTask.
                    if (task.isSuccessful()) {
                        ((TaskCompletionSource) runner.resultSource).setResult(updateTask.getResult());
                    } else {
                        // Commit failures arrive here, including a stored lastError that kind 0
                        // passed on without contacting the server.
                        runner.handleFailure(task);
                    }
                    return;
                }
            case 2:

                // When the task yields a token string, it is written to users/uid inside a
                // transaction whose update function is a DispatchingLambda holding the document
                // reference and the token.
                LoginActivity loginActivity = (LoginActivity) target;
                String uid = (String) argument;
                int i = LoginActivity.unusedFlag;
                if (task.isSuccessful()) {
                    String token = (String) task.getResult();
                    DocumentReference userRef = loginActivity.firestore.collection("users").document(uid);
                    DispatchingLambda updateFunction = new DispatchingLambda(18, userRef, token);

                    Task transactionTask = loginActivity.firestore.runTransaction(updateFunction);
                    // Outcome listeners are attached to the transaction task, and loginActivity is
                    // passed to neither of them.
                    transactionTask.addOnSuccessListener(new IndexedSuccessListener(2)).addOnFailureListener(new IgnoreFailureListener(0));
                } else {
                    task.getException();
                }
                return;
            case 3:

                // Routes by the accountStatus of the fetched user document: Active, Closed and
                // Rejected each start the next screen and finish this activity; any other status,
                // a null status or a missing document leaves the activity open.
                PendingPaymentActivity pendingActivity = (PendingPaymentActivity) target;
                String userId = (String) argument;
                int unused = PendingPaymentActivity.unusedFlag;
                if (task.isSuccessful()) {
                    DocumentSnapshot snapshot = (DocumentSnapshot)task.getResult();
                    if (snapshot.exists()) {
                        String accountStatus = snapshot.getString("accountStatus");
                        snapshot.getString("verified");
                        // Calling equals on the constant first means a null status does not throw.
                        if ("Active".equals(accountStatus)) {
                            // IsUserVerified is stored as true in the private StepViewPrefs file
                            // before MainActivity is opened.
                            SharedPreferences.Editor edit = pendingActivity.getSharedPreferences("StepViewPrefs", Context.MODE_PRIVATE).edit();
                            edit.putBoolean("IsUserVerified", true);
                            edit.apply();
                            pendingActivity.startActivity(new Intent(pendingActivity, MainActivity.class));
                            pendingActivity.finish();
                        } else if ("Closed".equals(accountStatus)) {
                            String closedText = snapshot.getString("closedAccountText");
                            Toast.makeText(pendingActivity, "Your account is closed.", Toast.LENGTH_LONG).show();
                            Intent closedIntent = new Intent(pendingActivity, ClosedAccountActivity.class);
                            closedIntent.putExtra("user_id", userId);
                            // closedText is passed even when the field is absent, in which case
                            // the extra holds null.
                            closedIntent.putExtra("closed_message", closedText);
                            pendingActivity.startActivity(closedIntent);
                            pendingActivity.finish();
                        } else if ("Rejected".equals(accountStatus)) {
                            String reason = snapshot.getString("rejectionReason");

                            // A missing rejectionReason is replaced by a fixed message, so this
                            // extra is never null.
                            if (reason == null) {
                                reason = "Your identity verification details were rejected. Please re-upload.";
                            }
                            Intent failedIntent = new Intent(pendingActivity, VerificationFailedActivity.class);
                            failedIntent.putExtra("user_id", userId);
                            failedIntent.putExtra("rejection_reason", reason);
                            pendingActivity.startActivity(failedIntent);
                            pendingActivity.finish();
                        }
                    }
                } else {
                    task.getException();
                    // A failed read only shows a short toast, and the activity stays open.
                    Toast.makeText(pendingActivity, "Error checking account status", Toast.LENGTH_SHORT).show();
                }
                return;
            case 4:
                {
                    // The same status routing as kind 3 but for the splash screen, which also
                    // handles Pending, a missing document and a failed read.
                    SplashActivity splashActivity = (SplashActivity) target;
                    SharedPreferences prefs = (SharedPreferences) argument;
                    int ignored = SplashActivity.unusedFlag;

                    if (task.isSuccessful()) {
                        DocumentSnapshot snapshot = (DocumentSnapshot)task.getResult();
                        // The status and the verified field are kept on the activity for the
                        // Pending branch below.
                        if (snapshot.exists()) {
                            splashActivity.verified = snapshot.getString("verified");
                            String accountStatus = snapshot.getString("accountStatus");
                            splashActivity.accountStatus = accountStatus;
                            if ("Active".equals(accountStatus)) {
                                // IsUserVerified is stored in the passed prefs first, then
                                // routeToNextScreen is given the same prefs.
                                prefs.edit().putBoolean("IsUserVerified", true).apply();
                                splashActivity.routeToNextScreen(prefs);
                            } else if ("Closed".equals(splashActivity.accountStatus)) {
                                String closedText = snapshot.getString("closedAccountText");
                                Toast.makeText(splashActivity, "Your account is closed.", Toast.LENGTH_LONG).show();
                                Intent closedIntent = new Intent(splashActivity, ClosedAccountActivity.class);
                                // userId is taken from the activity here, not from this handler's
                                // argument.
                                closedIntent.putExtra("user_id", splashActivity.userId);
                                closedIntent.putExtra("closed_message", closedText);
                                splashActivity.startActivity(closedIntent);
                                splashActivity.finish();
                            } else if ("Rejected".equals(splashActivity.accountStatus)) {
                                String reason = snapshot.getString("rejectionReason");
                                if (reason == null) {
                                    reason = "Your identity verification details were rejected. Please re-upload.";
                                }
                                Intent failedIntent = new Intent(splashActivity, VerificationFailedActivity.class);
                                failedIntent.putExtra("user_id", splashActivity.userId);
                                failedIntent.putExtra("rejection_reason", reason);
                                splashActivity.startActivity(failedIntent);
                                splashActivity.finish();
                            } else if ("Pending".equals(splashActivity.accountStatus)) {
                                // Pending depends on verified, which is stored as a string: "true"
                                // is handled like Active, "false" sets AllStepsCompleted and opens
                                // VerificationActivity with an under-review toast, and any other
                                // value, including null, leaves the splash screen open.
                                String route = splashActivity.verified;
                                if ("true".equals(route)) {
                                    prefs.edit().putBoolean("IsUserVerified", true).apply();
                                    splashActivity.routeToNextScreen(prefs);
                                } else if ("false".equals(route)) {
                                    SharedPreferences.Editor stepEditor = splashActivity.getSharedPreferences("StepViewPrefs", Context.MODE_PRIVATE).edit();
                                    stepEditor.putBoolean("AllStepsCompleted", true);
                                    stepEditor.apply();
                                    splashActivity.startActivity(new Intent(splashActivity, VerificationActivity.class));
                                    Toast.makeText(splashActivity, "Your identity is under review.", Toast.LENGTH_LONG).show();
                                    splashActivity.finish();
                                }
                            }
                        } else {
                            // No account document means verification has not been finished.
                            splashActivity.startActivity(new Intent(splashActivity, VerificationActivity.class));
                            Toast.makeText(splashActivity, "Finish Verification", Toast.LENGTH_SHORT).show();
                            splashActivity.finish();
                        }
                    } else {
                        // The spinner is hidden while the error bar with its Retry action is
                        // shown.
                        splashActivity.progressBar.setVisibility(View.GONE);
                        // -2 is Snackbar.LENGTH_INDEFINITE, so the bar stays until it is dismissed
                        // or its action is used.
                        Snackbar bar = Snackbar.make(splashActivity.findViewById(android.R.id.content), "Error checking account status", -2);
                        // The Retry listener is built with this activity and the same prefs that
                        // were passed into this handler.
                        bar.setAction("Retry", new IndexedClickListener(2, splashActivity, prefs));
                        bar.show();
                    }
                    return;
                }
            default:
                ((IntentHandler) target).handleIntent((Intent) argument);
                return;
        }
    }
}
