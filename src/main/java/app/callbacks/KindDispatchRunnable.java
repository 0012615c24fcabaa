package app.callbacks;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.StrictMode;
import android.util.ArrayMap;
import android.util.Size;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Semaphore;

import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.appcheck.TokenLoader;
import app.camera2.CameraState;
import app.camera2.MathUtil;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.core.impl.ImageOutputConfig;
import androidx.camera.core.impl.LensFacingCameraFilter;
import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.impl.PreviewConfig;
import app.cameraconfig.CaptureCallback;
import app.cards.ImageLoadCallback;
import app.checks.ThreadChecks;
import app.components.LazySet;
import app.components.LazyValue;
import app.components.OptionalProvider;
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import app.deletion.DeletionHandler;
import app.executors.SerialExecutor;
import app.experiments.ExperimentException;
import app.experiments.ExperimentInfo;
import app.experiments.ExperimentStore;
import app.fonts.FontCallback;
import androidx.camera.core.impl.utils.futures.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import app.history.HistoryCallback;
import app.home.TransactionsCallback;
import app.inappmessaging.AnalyticsManager;
import app.inject.ProviderHandler;
import app.inject.ValueProvider;
import app.messaging.TaggedDelegate;
import app.network.MessageSender;
import app.registry.CallbackRegistry;
import app.resolvers.TimestampResolver;
import app.rollouts.ExperimentPayload;
import app.storagetasks.SnapshotRegistry;
import app.tasks.CallbackTask;
import app.threads.PriorityThreadFactory;
import app.threads.TaskFuture;
import app.throttle.ThrottledRunner;
import app.tokens.StoredToken;
import app.topup.TopupCallback;
import app.transactions.StatementAdapter;

public final class KindDispatchRunnable implements Runnable {

    public final int kind;
    public final Object first;
    public final Object second;

    public KindDispatchRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public KindDispatchRunnable(TopupCallback callback, StringBuilder builder, View view, int kind) {
        this.kind = kind;
        this.first = callback;
        this.second = builder;
    }

    @Override
    public void run() {
        int kind = this.kind;
        if (kind != 0) {
            Object first = this.first;
            Object second = this.second;
            switch (kind) {
                case 1: {
                    ResponseCallback callback = (ResponseCallback) first;
                    MessageSender.send(((StringBuilder) second).toString(), callback);
                    return;
                }
                case 2: {
                    ResponseCallback callback = (ResponseCallback) first;
                    MessageSender.send(((StringBuilder) second).toString(), callback);
                    return;
                }
                case 3: {
                    ResponseCallback callback = (ResponseCallback) first;
                    MessageSender.send(((StringBuilder) second).toString(), callback);
                    return;
                }
                case 4: {
                    ImageLoadCallback loadCallback = (ImageLoadCallback) first;
                    String jsonResponse = (String) second;
                    com.draleno.blacklionbank.MainActivity activity = (com.draleno.blacklionbank.MainActivity) loadCallback.target;
                    try {
                            JSONObject jsonObject = new JSONObject(jsonResponse);
                            boolean success = jsonObject.getBoolean("success");
                            if (!success) {
                                String errorMessage = jsonObject.getString("message");
                                activity.actionProgress.setVisibility(View.GONE);
                                return;
                            }
                            JSONObject cardDetails = jsonObject.getJSONObject("response").getJSONObject("card_detail");
                            String cardHolderName = cardDetails.getString("card_holder_name");
                            String cardNumberRaw = cardDetails.getString("card_number");
                            String cardNumber = com.draleno.blacklionbank.MainActivity.maskCardNumber(cardNumberRaw);
                            String expiry = cardDetails.getString("expiry");
                            String cvvRaw = cardDetails.getString("cvv");
                            String cvv = cvvRaw.replaceAll("\\d", "*");
                            String balance = cardDetails.getString("balance");
                            String cardStatus = cardDetails.getString("card_status");

                            activity.cardNumber = cardNumberRaw;
                            activity.cvv = cvvRaw;
                            SharedPreferences.Editor editor = activity.cardPrefs.edit();
                            editor.putString("card_holder_name", cardHolderName);
                            editor.putString("card_number", cardNumberRaw);
                            editor.putString("expiry", expiry);
                            editor.putString("cvv", cvvRaw);
                            String cardType = activity.cardType;
                            if (cardType != null) {
                                editor.putString("card_type", cardType);
                            }
                            editor.apply();
                            activity.holderNameText.setText(cardHolderName);
                            activity.cardNumberText.setText(cardNumber);
                            activity.expiryText.setText(expiry);
                            activity.cvvText.setText(cvv);
                            activity.cardBalanceText.setText("****");
                            activity.cardBalance = balance;
                            activity.isBalanceShown = true;
                            // Capitalize first letter of cardStatus
                            String formattedStatus = cardStatus.substring(0, 1).toUpperCase() + cardStatus.substring(1);
                            activity.cardStatusText.setText(formattedStatus);
                            activity.cardStatusText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 2131230859, 0);
                            activity.cardProgress.setVisibility(View.GONE);
                            activity.actionProgress.setVisibility(View.GONE);

                            // Handle card status
                            com.draleno.blacklionbank.MainActivity.applyCardStatus(activity, cardStatus);

                    } catch (JSONException e) {
                        String errorMessage = e.getMessage();
                        activity.actionProgress.setVisibility(View.GONE);
                    }
                    return;
                }
                case 5: {
                    TransactionsCallback transactionsCallback = (TransactionsCallback) first;
                    JSONArray transactionArray = (JSONArray) second;
                    com.draleno.blacklionbank.MainActivity mainActivity = (com.draleno.blacklionbank.MainActivity) transactionsCallback.target;
                    StatementAdapter adapter = new StatementAdapter(transactionArray);
                    mainActivity.transactionList.setAdapter(adapter);
                    return;
                }
                case 6: {
                    ResponseCallback callback = (ResponseCallback) first;
                    MessageSender.send(((StringBuilder) second).toString(), callback);
                    return;
                }
                case 7: {
                    HistoryCallback historyCallback = (HistoryCallback) first;
                    JSONArray transactions = (JSONArray) second;
                    com.draleno.blacklionbank.TransactionsActivity transactionsActivity = (com.draleno.blacklionbank.TransactionsActivity) historyCallback.target;
                    transactionsActivity.transactions = transactions;
                    StatementAdapter adapter = new StatementAdapter(transactions);
                    transactionsActivity.recyclerView.setAdapter(adapter);
                    transactionsActivity.progressBar.setVisibility(View.GONE);
                    transactionsActivity.swipeRefreshLayout.setRefreshing(false);
                    return;
                }
                case 8: {
                    com.draleno.blacklionbank.VerificationActivity verificationActivity = (com.draleno.blacklionbank.VerificationActivity) first;
                    ListenableFuture future = (ListenableFuture) second;
                    int targetFacing = 0;

                    try {
                            verificationActivity.cameraProvider = (androidx.camera.lifecycle.ProcessCameraProvider) future.get();

                            LinkedHashSet lensFacings = new LinkedHashSet<>();
                            lensFacings.add(new LensFacingCameraFilter(targetFacing));
                            CameraSelector cameraSelector = new CameraSelector(lensFacings);

                            Preview.Builder previewType = new Preview.Builder(20);
                            PreviewConfig opts = new PreviewConfig(OptionsBundle.from(previewType.options));
                            ImageOutputConfig.validateConfig(opts);
                            Preview preview = new Preview(opts);
                            preview.surfaceExecutor = Preview.DEFAULT_SURFACE_EXECUTOR;
                            preview.setSurfaceProvider(verificationActivity.previewView.getSurfaceProvider());

                            ImageCapture.Builder builder = new ImageCapture.Builder(1);
                            Size targetResolution = new Size(720, 1280);
                            builder.options.insertOption(ImageOutputConfig.OPTION_TARGET_RESOLUTION, targetResolution);
                            verificationActivity.cameraHolder = builder.build();

                            verificationActivity.cameraProvider.unbindAll();
                            verificationActivity.cameraProvider.bindToLifecycle(verificationActivity, cameraSelector, preview, verificationActivity.cameraHolder);
                    } catch (Exception e) {
                    }
                    return;
                }
                case 9: {
                    ResponseCallback callback = (ResponseCallback) first;
                    MessageSender.send(((StringBuilder) second).toString(), callback);
                    return;
                }
                case 10: {
                    ImageView imageView = (ImageView) first;
                    String imageUrl = (String) second;
                    com.bumptech.glide.RequestBuilder glideRequest = com.bumptech.glide.Glide.with(imageView.getContext())
                            .load(imageUrl)
                            .placeholder(2131230968);
                    glideRequest.into(imageView);
                    return;
                }
                case 11: {
                    Response response = (Response) first;
                    TopupCallback callback = (TopupCallback) second;
                    if (response.isSuccessful()) {
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    } else {
                        if (callback != null) {
                            callback.onError(new Exception(response.message()));
                        }
                    }
                    return;
                }
                case 12: {
                    IOException ioException = (IOException) first;
                    TopupCallback callback = (TopupCallback) second;
                    String message = ioException.getMessage();
                    if (callback != null) {
                        callback.onError(ioException);
                    }
                    return;
                }
                case 13: {
                    androidx.fragment.app.s_2 fragment = (androidx.fragment.app.s_2) first;
                    androidx.activity.C_2 backPressedCallback = (androidx.activity.C_2) second;
                    fragment.a_3.a(new androidx.activity.g_2(backPressedCallback, fragment));
                    return;
                }
                case 14: {
                    TokenLoader store = (TokenLoader) first;
                    TaskCompletionSource<Void> taskCompletionSource = (TaskCompletionSource<Void>) second;

                    LazyValue sharedPrefsMap = store.storage.preferences;

                    String tokenTypeStr = ((SharedPreferences) sharedPrefsMap.get())
                            .getString("com.google.firebase.appcheck.TOKEN_TYPE", null);
                    String tokenStr = ((SharedPreferences) sharedPrefsMap.get())
                            .getString("com.google.firebase.appcheck.APP_CHECK_TOKEN", null);

                    StoredToken tokenMeta = null;

                    if (tokenTypeStr != null && tokenStr != null) {
                        try {
                            // Equivalent to TokenType.valueOf(tokenTypeStr)
                            if (tokenTypeStr == null) throw new NullPointerException("Name is null");
                            String enumName = tokenTypeStr;
                            int tokenTypeIndex = 2;
                            if (enumName.equals("DEFAULT_APP_CHECK_TOKEN")) {
                                tokenTypeIndex = 1;
                            } else if (!enumName.equals("UNKNOWN_APP_CHECK_TOKEN")) {
                                throw new IllegalArgumentException("No enum constant com.google.firebase.appcheck.internal.StorageHelper.TokenType." + tokenTypeStr);
                            }
                            int tokenTypeEnum = MathUtil.ordinal(tokenTypeIndex);

                            if (tokenTypeEnum == 0) {
                                try {
                                    JSONObject jsonObject = new JSONObject(tokenStr);
                                    String tokenValue = jsonObject.getString("token");
                                    long receivedAtMillis = jsonObject.getLong("receivedAt");
                                    long expireInMillis = jsonObject.getLong("expiresIn");
                                    tokenMeta = new StoredToken(tokenValue, expireInMillis, receivedAtMillis);
                                } catch (JSONException e) {
                                    String debugMsg = e.getMessage();
                                    tokenMeta = null;
                                }
                            } else if (tokenTypeEnum == 1) {
                                tokenMeta = StoredToken.parse(tokenStr);
                            }
                        } catch (IllegalArgumentException e) {
                            String msg = e.getMessage();
                            ((SharedPreferences) sharedPrefsMap.get()).edit()
                                    .remove("com.google.firebase.appcheck.APP_CHECK_TOKEN")
                                    .remove("com.google.firebase.appcheck.TOKEN_TYPE")
                                    .apply();
                            tokenMeta = null;
                        }
                    }

                    if (tokenMeta != null) {
                        store.cachedToken = tokenMeta;
                    }
                    taskCompletionSource.setResult(null);
                    return;
                }
                case 15: {
                    AnalyticsManager analyticsManager = (AnalyticsManager) first;
                    ExperimentPayload triggeredInAppMessage = (ExperimentPayload) second;
                try {
                        String inAppMessageId = triggeredInAppMessage.toString();
                        ThreadChecks.verifyThread();
                        ExperimentStore fileStorage = analyticsManager.store;
                        ExperimentInfo experimentInfo = new ExperimentInfo(
                                triggeredInAppMessage.getExperimentId(),
                                triggeredInAppMessage.getVariantId(),
                                triggeredInAppMessage.getTriggerEvent(),
                                new java.util.Date(triggeredInAppMessage.getStartTimeMillis()),
                                triggeredInAppMessage.getTriggerTimeoutMillis(),
                                triggeredInAppMessage.getTimeToLiveMillis()
                        );
                        fileStorage.ensureAvailable();
                        ExperimentInfo.validate(experimentInfo.toMap());

                        java.util.ArrayList eventsList = new java.util.ArrayList<>();
                        HashMap experimentMap = experimentInfo.toMap();
                        experimentMap.remove("triggerEvent");
                        eventsList.add(ExperimentInfo.encode(experimentMap));
                        fileStorage.replaceAll(eventsList);
                } catch (ExperimentException analyticsException) {
                        String msg = analyticsException.getMessage();
                }
                    return;
                }
                case 16: {
                    com.google.firebase.storage.l_2 listenerQueue = (com.google.firebase.storage.l_2) first;
                    Object taskSnapshot = second;
                    com.google.android.gms.common.internal.Preconditions.checkNotNull(taskSnapshot);

                    com.google.firebase.storage.StorageTask storageTask = listenerQueue.d;
                    synchronized (storageTask.a) {
                        listenerQueue.a.remove(taskSnapshot);
                        ((ConcurrentLinkedQueue) listenerQueue.c).remove(taskSnapshot);
                        SnapshotRegistry.INSTANCE.release(taskSnapshot);
                    }
                    return;
                }
                case 17: {
                    SerialExecutor serialExecutor = (SerialExecutor) first;
                    Runnable command = (Runnable) second;
                    serialExecutor.getClass();
                    try {
                        command.run();
                    } finally {
                        serialExecutor.scheduleNext();
                    }
                    return;
                }
                case 18: {
                    OptionalProvider singleton = (OptionalProvider) first;
                    ValueProvider container = (ValueProvider) second;
                    if (singleton.delegate != OptionalProvider.EMPTY_PROVIDER) {
                        throw new IllegalStateException("provide() can be called only once.");
                    }
                    ProviderHandler onProvidedListener = null;
                    synchronized (singleton) {
                        onProvidedListener = singleton.handler;
                        singleton.handler = null;
                        singleton.delegate = container;
                    }
                    onProvidedListener.handle(container);
                    return;
                }
                case 19: {
                    LazySet lazySet = (LazySet) first;
                    ValueProvider provider = (ValueProvider) second;
                    synchronized (lazySet) {
                        if (lazySet.values == null) {
                            lazySet.providers.add(provider);
                        } else {
                            lazySet.values.add(provider.get());
                        }
                    }
                    return;
                }
                case 20: {
                    PriorityThreadFactory threadFactory = (PriorityThreadFactory) first;
                    Runnable command = (Runnable) second;
                    android.os.Process.setThreadPriority(threadFactory.priority);
                    StrictMode.ThreadPolicy threadPolicy = threadFactory.threadPolicy;
                    if (threadPolicy != null) {
                        StrictMode.setThreadPolicy(threadPolicy);
                    }
                    command.run();
                    return;
                }
                case 21: {
                    Callable<?> callable = (Callable<?>) first;
                    Object receiver = ((TaggedDelegate) second).target;
                    try {
                        ((TaskFuture) receiver).set(callable.call());
                    } catch (Exception e) {
                        ((TaskFuture) receiver).setException(e);
                    }
                    return;
                }
                case 22: {
                    ThrottledRunner semaphoreRunnable = (ThrottledRunner) first;
                    Runnable command = (Runnable) second;
                    Semaphore semaphore = (Semaphore) semaphoreRunnable.permits;
                    try {
                        command.run();
                    } finally {
                        semaphore.release();
                        semaphoreRunnable.scheduleNext();
                    }
                    return;
                }
                case 23: {
                    FontCallback cb = (FontCallback) first;
                    Typeface typeface = (Typeface) second;
                    cb.onFontRetrieved(typeface);
                    return;
                }
                case 24: {
                    CallbackTask delegate = (CallbackTask) first;
                    String result = (String) second;
                    delegate.complete(result, Boolean.FALSE);
                    return;
                }
                case 25: {
                    com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService jobService = (com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService) first;
                    android.app.job.JobParameters params = (android.app.job.JobParameters) second;
                    jobService.jobFinished(params, false);
                    return;
                }
                case 26: {
                    FirebaseMessaging firebaseMessaging = (FirebaseMessaging) first;
                    TaskCompletionSource tokenTask = (TaskCompletionSource) second;
                    try {
                            tokenTask.setResult(firebaseMessaging.blockingGetToken());
                    } catch (Exception e) {
                            tokenTask.setException(e);
                    }
                    return;
                }
                case 27: {
                    DeletionHandler deletionHandler = (DeletionHandler) first;
                    TaskCompletionSource task = (TaskCompletionSource) second;
                    try {
                            task.setResult(deletionHandler.delete());
                    } catch (Exception e) {
                            task.setException(e);
                    }
                    return;
                }
                case 28: {
                    CameraState cameraInfo = (CameraState) first;
                    CaptureCallback listener = (CaptureCallback) second;
                    CallbackRegistry registry = cameraInfo.callbackRegistry;
                    HashSet<Object> callbacks = (HashSet<Object>) registry.callbacks;
                    callbacks.remove(listener);
                    ((ArrayMap<?, ?>) registry.executors).remove(listener);
                    return;
                }
                default: {
                    CameraState cameraState = (CameraState) first;
                    Completer completer = (Completer) second;
                    long timestamp = cameraState.getTimestamp();
                    Futures.propagate(true,
                            androidx.concurrent.futures.CallbackToFutureAdapter.getFuture(new TimestampResolver(cameraState, timestamp)),
                            completer,
                            androidx.camera.core.impl.utils.executor.CameraXExecutors.mainThreadExecutor());
                    return;
                }
            }
        } else {
            ResponseCallback callback = (ResponseCallback) this.first;
            MessageSender.send(((StringBuilder) this.second).toString(), callback);
            return;
        }
    }
}
