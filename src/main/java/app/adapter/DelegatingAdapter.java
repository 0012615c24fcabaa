/*
 * Adapts a single held object to many unrelated callback, factory and config interfaces, with each
 * method casting the shared target field to the type that method needs. The constructors fix kind
 * and target together. Methods that serve more than one use switch on kind, so a caller must pair
 * each method with the constructor that stored a matching target type, or the cast throws
 * ClassCastException. The target is chosen once, and state such as the byte stream, buffer or
 * options bundle persists across calls to the same instance.
 */
package app.adapter;

import camera.CaptureType;
import camera.Config;
import camera.ConfigBuilder;
import camera.ConfigOption;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.OptionsBundle;
import camera.MutableConfig;
import camera.ReadableConfig;
import camera.UseCaseConfig;
import camera.UseCaseConfigBuilder;

import camerainternal.TargetConfig;

import streamsharing.StreamSharing;
import streamsharing.StreamSharingConfig;

import snackbar.DismissCallback;
import com.google.android.material.snackbar.Snackbar;

import encoding.JsonDataEncoder;
import encoding.JsonEncoderContext;

import loader.DefaultResourceOpener;
import loader.FactoryModelLoader;
import loader.ModelCache;
import loader.ModelLoader;
import loader.ModelLoaderRegistry;
import loader.ResourceModelLoader;
import loader.ResourceOpener;
import loader.SearchTextWatcher;
import loader.UriFetcherFactory;

import events.EventSink;

import fido2.ReceiptSentCallback;

import fidoclient.FidoApiClient;
import fidoclient.TaskResultCallback;

import app.callbacks.CardStatusUpdater;
import app.callbacks.KindDispatchRunnable;
import app.clicks.ClickDispatcher;
import app.callbacks.UnfreezeFailureRunnable;

import app.support.EventLogger;
import app.support.LogEventRunnable;
import app.support.MeasurementLogger;
import app.support.MeasurementRuntime;
import app.support.MeasurementService;
import app.support.SettingsModelFactory;

import unit.UnitValue;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import asn1.Encodable;

import component.ProvidedComponent;

import continuation.Continuation;

import flow.Flow;
import flow.FlowCollector;

import flowadapter.CollectorAdapter;

import httpclient.RequestHandle;

import com.android.installreferrer.api.InstallReferrerClient;

import intrinsics.CoroutineSingletons;

import logging.Logger;

import lottie.CompositionFactory;
import lottie.CompositionResult;

import lottielog.LottieLog;

import options.CacheKeyUpdater;

import provision.ComponentProvider;

import referrerlog.ReferrerLog;

import referrerservice.ReferrerServiceConnection;

import telemetry.TelemetryClient;
import telemetry.TelemetryService;

import textview.TextViewHelper;

import util.Consumer;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.F_2;
import androidx.fragment.app.I_2;

import com.bumptech.glide.manager.j_2;
import com.google.android.gms.common.api.internal.s_2;
import com.google.android.gms.common.internal.f_2;
import com.google.android.gms.common.internal.u_2;
import com.google.android.gms.internal.base.zaa;
import com.google.android.gms.internal.base.zac;
import com.google.android.gms.internal.fido.zzp;
import com.google.android.gms.internal.fido.zzs;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.draleno.blacklionbank.MainActivity;
import com.draleno.blacklionbank.SplashActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipInputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class DelegatingAdapter implements ConfigBuilder, EventSink, Flow, ComponentProvider, s_2, SearchTextWatcher, UriFetcherFactory, ResourceOpener, UseCaseConfigBuilder, ReadableConfig, CacheKeyUpdater, Callback, ActivityResultCallback, com.android.installreferrer.api.InstallReferrerStateListener {
    /**
     * Selects the branch in switching methods: onLogEvent tests 25, build tests 13 and 15, accept
     * tests 7, and both network callbacks test 21; every other value takes each method's default
     * branch.
     */
    public final int kind;
    /**
     * Each method casts this to its own expected type, so its runtime type must match the method
     * called; being public and non-final, it can be replaced after construction.
     */
    public Object target;

    /**
     * Builds the target from kind alone: 14 gives a ModelCache sized 500, 18 leaves target null,
     * 19 gives an 8-byte buffer, and any other value gives a ByteArrayOutputStream for writeBytes,
     * writeInt and writeEncodable; for example kind 3 yields a stream.
     */
    public DelegatingAdapter(int kind) {
        this.kind = kind;
        switch (kind) {
            case 14:
                target = new ModelCache(500L);
                break;
            case 18:
                break;
            case 19:
                // Eight bytes hold exactly one long, which is all updateDiskCacheKey writes into
                // it.
                target = ByteBuffer.allocate(8);
                break;
            default:
                target = new ByteArrayOutputStream();
                break;
        }
    }

    /**
     * Only the callback is kept; kind 20 reaches accept's default branch, which reads target back
     * as a ReceiptSentCallback.
     */
    public DelegatingAdapter(FidoApiClient client, ReceiptSentCallback receiptSentCallback) {
        this.kind = 20;
        this.target = receiptSentCallback;
    }

    /**
     * No validation is done here; the caller must supply a target whose type suits the methods it
     * will call for this kind.
     */
    public DelegatingAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 0 with the network cache as target is the setup parseComposition expects; the factory
     * argument is not retained.
     */
    public DelegatingAdapter(NetworkCache networkCache, SettingsModelFactory factory) {
        this.kind = 0;
        this.target = networkCache;
    }

    /**
     * Wraps the flag in an AtomicBoolean so it can be read and changed across threads.
     */
    public DelegatingAdapter(boolean value) {
        this.kind = 9;
        this.target = new AtomicBoolean(value);
    }

    /**
     * Completes the bundle for stream sharing: a configured target class must be absent or
     * StreamSharing, otherwise construction throws. It then sets the capture type and target
     * class, and adds a generated target name only when none is present.
     */
    public DelegatingAdapter(MutableOptionsBundle optionsBundle) {
        this.kind = 17;
        this.target = optionsBundle;
        Object configuredClass = null;
        ConfigOption targetClassOption = TargetConfig.TARGET_CLASS_OPTION;
        // retrieveOption throws IllegalArgumentException for an absent option, so the catch turns
        // absence into null.
        try {
            configuredClass = optionsBundle.retrieveOption(targetClassOption);
        } catch (IllegalArgumentException ignored) {
            // option not set
        }
        Class cls = (Class) configuredClass;
        // A missing class counts as valid and is filled in with StreamSharing just below.
        if (cls == null || cls.equals(StreamSharing.class)) {
            ((MutableOptionsBundle) this.target).insertOption(UseCaseConfig.CAPTURE_TYPE_OPTION, CaptureType.STREAM_SHARING);
            MutableOptionsBundle config = (MutableOptionsBundle) this.target;
            config.insertOption(TargetConfig.TARGET_CLASS_OPTION, StreamSharing.class);
            ConfigOption targetNameOption = TargetConfig.TARGET_NAME_OPTION;
            Object existingName = null;
            try {
                existingName = config.retrieveOption(targetNameOption);
            } catch (IllegalArgumentException ignored) {
                // option not set
            }
            // A caller-supplied name is kept; otherwise the name is the canonical class name, a
            // dash and a random UUID, so each new instance gets a distinct name.
            if (existingName == null) {
                String targetName = StreamSharing.class.getCanonicalName() + "-" + UUID.randomUUID();
                config.insertOption(TargetConfig.TARGET_NAME_OPTION, targetName);
                return;
            }
            return;
        }
        // Reached only when some other class was configured; the message embeds this adapter's
        // toString and that class.
        throw new IllegalArgumentException("Invalid target class configuration for " + this + ": " + cls);
    }

    public DelegatingAdapter(TextView textView) {
        this.kind = 12;
        this.target = new TextViewHelper(textView);
    }

    /**
     * Returns the held bundle itself, so edits made through it show up in later getUseCaseConfig
     * calls; valid only for the options-bundle constructor.
     */
    @Override
    public MutableConfig getMutableConfig() {
        return (MutableOptionsBundle) this.target;
    }

    @Override
    public UseCaseConfig getUseCaseConfig() {
        // Wraps the held bundle as an immutable OptionsBundle inside a StreamSharingConfig.
        return new StreamSharingConfig(OptionsBundle.from((MutableOptionsBundle) this.target));
    }

    /**
     * Appends the object's encoded form; any failure, including one from getEncoded, is rethrown
     * unchecked with the same message and cause.
     */
    public void writeEncodable(Encodable encodable) {
        try {
            ((ByteArrayOutputStream) this.target).write(encodable.getEncoded());
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    /**
     * Same unchecked rethrow as writeEncodable, for raw bytes appended in order after earlier
     * writes.
     */
    public void writeBytes(byte[] bytes) {
        try {
            ((ByteArrayOutputStream) this.target).write(bytes);
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    /**
     * Builds a fresh encoder context over a StringWriter from the target encoder's object and
     * value encoders, fallback and null policy, so each call starts with empty output.
     */
    public String toJson(Object value) {
        StringWriter stringWriter = new StringWriter();
        try {
            JsonDataEncoder dataEncoder = (JsonDataEncoder) this.target;
            JsonEncoderContext encoderContext = new JsonEncoderContext(stringWriter, dataEncoder.objectEncoders, dataEncoder.valueEncoders, dataEncoder.fallbackEncoder, dataEncoder.ignoreNullValues);
            encoderContext.add(value);
            // Close and flush must precede toString so buffered JSON reaches the writer; if an
            // encoder throws IOException, the text written so far is returned.
            encoderContext.close();
            encoderContext.jsonWriter.flush();
        } catch (IOException ignored) {
            // a StringWriter does not fail
        }
        return stringWriter.toString();
    }

    /**
     * Picks a format from the content type or URL extension, checked in order zip, gzip, then
     * JSON. A null content type counts as JSON. With a cache key, the stream is first saved to a
     * temp cache file and parsed from there; without one, it is parsed directly with a null cache
     * key.
     */
    public CompositionResult parseComposition(Context context, String url, InputStream inputStream, String contentType, String cacheKey) throws IOException {
        CompositionResult result;
        FileExtension extension;
        NetworkCache networkCache = (NetworkCache) this.target;
        String mimeType = contentType == null ? "application/json" : contentType;
        // The query is cut off at the first question mark before the extension test, so
        // "anim.lottie?v=2" becomes "anim.lottie" and is read as ZIP.
        if (mimeType.contains("application/zip") || mimeType.contains("application/x-zip") || mimeType.contains("application/x-zip-compressed") || url.split("\\?")[0].endsWith(".lottie")) {
            LottieLog.debug();
            extension = FileExtension.ZIP;
            if (cacheKey != null) {
                // Parsing from the saved file leaves a copy on disk that is promoted below if
                // parsing succeeds.
                File tempFile = networkCache.writeTempCacheFile(url, inputStream, extension);
                result = CompositionFactory.fromZipStream(context, new ZipInputStream(new FileInputStream(tempFile)), url);
            } else {
                result = CompositionFactory.fromZipStream(context, new ZipInputStream(inputStream), null);
            }
        } else if (mimeType.contains("application/gzip") || mimeType.contains("application/x-gzip") || url.split("\\?")[0].endsWith(".tgs")) {
            LottieLog.debug();
            extension = FileExtension.GZIP;
            if (cacheKey != null) {
                result = CompositionFactory.fromJsonStream(new GZIPInputStream(new FileInputStream(networkCache.writeTempCacheFile(url, inputStream, extension))), url);
            } else {
                result = CompositionFactory.fromJsonStream(new GZIPInputStream(inputStream), null);
            }
        } else {
            LottieLog.debug();
            extension = FileExtension.JSON;
            if (cacheKey != null) {
                File tempFile = networkCache.writeTempCacheFile(url, inputStream, extension);
                result = CompositionFactory.fromJsonStream(new FileInputStream(tempFile.getAbsolutePath()), url);
            } else {
                result = CompositionFactory.fromJsonStream(inputStream, null);
            }
        }
        // Promotion happens only with a cache key and a parsed value; a failed parse leaves the
        // temp file under its temp name.
        if (cacheKey != null && result.value != null) {
            String fileName = NetworkCache.cacheFileName(url, extension, true);
            File tempFile = new File(networkCache.cacheDir(), fileName);
            // The final cache path is the temp file's absolute path with ".temp" removed.
            File cacheFile = new File(tempFile.getAbsolutePath().replace(".temp", ""));
            boolean renamed = tempFile.renameTo(cacheFile);
            cacheFile.toString();
            LottieLog.debug();
            // A failed rename is only logged; the parsed result is returned either way.
            if (!renamed) {
                LottieLog.warning("Unable to rename cache file " + tempFile.getAbsolutePath() + " to " + cacheFile.getAbsolutePath() + ".");
            }
        }
        return result;
    }

    /**
     * Hides the view only when it is still attached to a parent, then always reports a dismissal
     * with code 0 to the callback.
     */
    public void hideView(View view) {
        if (view.getParent() != null) {
            view.setVisibility(View.GONE);
        }
        ((DismissCallback) this.target).onDismissed(0);
    }

    /**
     * On response code 0, reads the install referrer and stores it as "referral_code" in
     * "ReferralPrefs"; any exception while reading is swallowed. For every code, the client is
     * then moved to state 3, unbound if bound, and its service cleared.
     */
    public void onReferrerSetupFinished(int responseCode) {
        String referrer;
        SplashActivity splashActivity = (SplashActivity) this.target;
        if (responseCode == 0) {
            try {
                BaseBundle baseBundle = splashActivity.referrerClient.getInstallReferrer().bundle;
                referrer = baseBundle.getString("install_referrer");
                baseBundle.getLong("install_begin_timestamp_seconds");
                baseBundle.getLong("referrer_click_timestamp_seconds");
                // Stored privately; apply writes in the background.
                splashActivity.getSharedPreferences("ReferralPrefs", Context.MODE_PRIVATE).edit().putString("referral_code", referrer).apply();
            } catch (Exception e) {
                e.getMessage();
            }
        }
        InstallReferrerClient referrerClient = splashActivity.referrerClient;
        referrerClient.state = 3;
        // The connection is nulled after unbinding, so a repeated call does not unbind twice.
        if (((ReferrerServiceConnection) referrerClient.connection) != null) {
            ReferrerLog.verbose("Unbinding from service.");
            ((Context) referrerClient.context).unbindService((ReferrerServiceConnection) referrerClient.connection);
            referrerClient.connection = null;
        }
        referrerClient.service = null;
    }

    /**
     * Writes the value big-endian, most significant byte first; 258 becomes bytes 00 00 01 02. The
     * stream keeps only the low 8 bits of each write.
     */
    public void writeInt(int value) {
        ByteArrayOutputStream byteArrayOutputStream = (ByteArrayOutputStream) this.target;
        byteArrayOutputStream.write((byte) (value >>> 24));
        byteArrayOutputStream.write((byte) (value >>> 16));
        byteArrayOutputStream.write((byte) (value >>> 8));
        byteArrayOutputStream.write((byte) value);
    }

    /**
     * Kind 25 logs an "_err" event with origin "auto" and the current time, and rejects a
     * non-empty appId. Other kinds warn when appId is empty, if a runtime exists, and otherwise
     * schedule the logging on the service's scheduler.
     */
    public void onLogEvent(String appId, String name, Bundle bundle) {
        switch (this.kind) {
            case 25:
                EventLogger eventLogger = (EventLogger) this.target;
                if (!TextUtils.isEmpty(appId)) {
                    throw new IllegalStateException("Unexpected call on client side");
                }
                ((MeasurementRuntime) eventLogger.runtime).clock.getClass();
                eventLogger.logEvent("auto", "_err", bundle, true, true, System.currentTimeMillis());
                return;
            default:
                MeasurementService measurementService = (MeasurementService) this.target;
                if (TextUtils.isEmpty(appId)) {
                    MeasurementRuntime runtime = measurementService.runtime;
                    if (runtime != null) {
                        MeasurementLogger logger = runtime.logger;
                        // The logger is checked for initialization before its warnings channel is
                        // used.
                        MeasurementRuntime.checkInitialized(logger);
                        logger.warnings.log(name, "AppId not known when logging event");
                        return;
                    }
                    return;
                }
                // Logging happens later on the scheduler; this call returns at once, with this
                // adapter passed to the runnable.
                measurementService.getScheduler().execute(new LogEventRunnable(this, appId, name, bundle));
                return;
        }
    }

    /**
     * Kind 13 uses this adapter as the opener, so open, close and getDataClass supply asset file
     * descriptors; kind 15 uses Resources with the default opener; any other kind wraps this
     * adapter as a fetcher factory via buildFetcher.
     */
    @Override
    public ModelLoader build(ModelLoaderRegistry registry) {
        switch (this.kind) {
            case 13:
                return new ResourceModelLoader((Context) this.target, this);
            case 15:
                return new ResourceModelLoader((Resources) this.target, DefaultResourceOpener.INSTANCE);
            default:
                return new FactoryModelLoader(this);
        }
    }

    @Override
    public Class getDataClass() {
        // Matches the type returned by open and released by close.
        return AssetFileDescriptor.class;
    }

    /**
     * Kind 7 writes the target's telemetry data into the parcel from service.zaa, passes it to zad
     * with 1, and completes the task with null straight away. Other kinds hand the receipt
     * callback and a callback around the task source to the service.
     */
    @Override
    public void accept(Object client, Object result) {
        switch (this.kind) {
            case 7:
                f_2 telemetryClient = (TelemetryClient) client;
                TaskCompletionSource source = (TaskCompletionSource) result;
                zaa service = (TelemetryService) telemetryClient.getService();
                u_2 telemetryData = (u_2) this.target;
                Parcel parcel = service.zaa();
                zac.zac(parcel, telemetryData);
                service.zad(1, parcel);
                source.setResult(null);
                return;
            default:
                ReceiptSentCallback receiptSentCallback = (ReceiptSentCallback) this.target;
                f_2 fidoClient = (zzp) client;
                TaskCompletionSource taskSource = (TaskCompletionSource) result;
                // The task completes when the service answers through this callback, not when
                // accept returns.
                TaskResultCallback resultCallback = new TaskResultCallback(taskSource);
                ((zzs) fidoClient.getService()).zzc(resultCallback, receiptSentCallback);
                return;
        }
    }

    @Override
    public void onNewData(Object data) {
        ((Consumer) this.target).accept(data);
    }

    @Override
    public void close(Object descriptor) throws IOException {
        ((AssetFileDescriptor) descriptor).close();
    }

    @Override
    public void onActivityResult(Object result) {
        // An entry is removed from fragmentHost.C; its a field is used as a lookup key in c.k and
        // its b field as the request code. A null entry or a null lookup drops the result
        // silently.
        ActivityResult activityResult = (ActivityResult) result;
        I_2 fragmentHost = (I_2) this.target;
        F_2 launchedInfo = (F_2) fragmentHost.C.pollFirst();
        if (launchedInfo != null) {
            String who = launchedInfo.a;
            int requestCode = launchedInfo.b;
            androidx.fragment.app.p_2 fragment = fragmentHost.c.k(who);
            if (fragment != null) {
                fragment.t(requestCode, activityResult.resultCode, activityResult.data);
            }
        }
    }

    @Override
    public void onError(Throwable error) {
        // Only a fixed tag is logged; the error itself is not passed on.
        Logger.logError("ObserverToConsumerAdapter");
    }

    @Override
    public void onSuccess(Object value) {
        // If completing with the value throws, the completer is failed with that error instead, so
        // its future still resolves.
        Completer completer = (Completer) this.target;
        try {
            completer.set(value);
        } catch (Throwable error) {
            completer.setException(error);
        }
    }

    @Override
    public void updateDiskCacheKey(byte[] keyBytes, Object value, MessageDigest messageDigest) {
        // Feeds the key bytes, then the value as 8 big-endian bytes, into the digest; value 1 adds
        // seven zero bytes then 01.
        Long longValue = (Long) value;
        messageDigest.update(keyBytes);
        ByteBuffer byteBuffer = (ByteBuffer) this.target;
        // The buffer is shared by every call on this instance; the lock stops concurrent calls
        // from interleaving, and resetting the position to 0 keeps putLong within the 8 bytes.
        synchronized (byteBuffer) {
            byteBuffer.position(0);
            messageDigest.update(byteBuffer.putLong(longValue.longValue()).array());
        }
    }

    @Override
    public Object open(Resources resources, int resourceId, Resources.Theme theme) {
        // Opens the raw resource as an AssetFileDescriptor, which close later releases.
        return resources.openRawResourceFd(resourceId);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // Kind 21 updates card state on the UI thread; other kinds post the response to the
        // request's listener on the main looper, marked 11, where onFailure uses 12.
        switch (this.kind) {
            case 21:
                MainActivity mainActivity = (MainActivity) this.target;
                if (response.isSuccessful()) {
                    // The whole body is read on the callback thread, which keeps network reads off
                    // the UI thread, and only the string is handed to the UI task.
                    String body = response.body().string();
                    mainActivity.runOnUiThread(new CardStatusUpdater(this, body, 0));
                    return;
                } else {
                    // The unread body is closed so its connection is released.
                    response.close();
                    // views may only be touched on the main thread
                    mainActivity.runOnUiThread(() -> {
                        mainActivity.actionProgress.setVisibility(View.GONE);
                        mainActivity.cardBalanceText.setVisibility(View.VISIBLE);
                        mainActivity.cardActionDialog.dismiss();
                    });
                    return;
                }
            default:
                new Handler(Looper.getMainLooper()).post(new KindDispatchRunnable(11, response, ((RequestHandle) this.target).listener));
                return;
        }
    }

    @Override
    public com.bumptech.glide.load.data.e buildFetcher(Uri uri) {
        // Builds the fetcher from the held content resolver and the uri, with 0 as its third
        // argument.
        return new com.bumptech.glide.load.data.a_2((ContentResolver) this.target, uri, 0);
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        j_2 source = (j_2) this.target;
        // A suspension marker is passed back so the caller suspends; any other outcome is reported
        // as finished with UnitValue.INSTANCE.
        Object result = source.t(new CollectorAdapter(collector), continuation);
        if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
            return UnitValue.INSTANCE;
        }
        return result;
    }

    @Override
    public Config getConfig() {
        // Valid only when target is an OptionsBundle, for example one set through the generic
        // constructor.
        return (OptionsBundle) this.target;
    }

    @Override
    public void onFailure(Throwable error) {
        ((Completer) this.target).setException(error);
    }

    @Override
    public void onFailure(Call call, IOException exception) {
        // Kind 21 runs two UI tasks in order: UnfreezeFailureRunnable, then one that restores the
        // views and offers a retry; other kinds post the exception to the listener marked 12.
        switch (this.kind) {
            case 21:
                exception.getMessage();
                MainActivity mainActivity = (MainActivity) this.target;
                mainActivity.runOnUiThread(new UnfreezeFailureRunnable(this, 0));
                // views may only be touched on the main thread
                mainActivity.runOnUiThread(() -> {
                    mainActivity.cardActionDialog.dismiss();
                    mainActivity.actionProgress.setVisibility(View.GONE);
                    mainActivity.cardBalanceText.setVisibility(View.VISIBLE);
                    // A positive duration is taken as milliseconds, so the message stays up for 10
                    // seconds unless Retry is tapped.
                    Snackbar snackbar = Snackbar.make(mainActivity.findViewById(android.R.id.content), "Network request failed", 10000);
                    snackbar.setAction("Retry", new ClickDispatcher(this, 12));
                    snackbar.show();
                });
                return;
            default:
                new Handler(Looper.getMainLooper()).post(new KindDispatchRunnable(12, exception, ((RequestHandle) this.target).listener));
                return;
        }
    }

    @Override
    public Object get() {
        // A null from the wrapped provider becomes a NullPointerException, so callers of get never
        // receive null.
        ProvidedComponent component = (ProvidedComponent) ((ComponentProvider) this.target).get();
        if (component != null) {
            return component;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
