/*
 * One delegate class plays many roles: the final kind field picks a branch inside methods shared
 * by several roles, and target holds the object that role works on. Each interface method casts
 * target to the type it expects, so an instance must be built with the target matching the methods
 * later called on it; a mismatch throws ClassCastException. Roles include task continuations,
 * window inset listeners, reactive callbacks that forward to target, RecyclerView edge measurement
 * and a PDF tokenizer and parser. advanceToken fills the lexer's buffer and token code, and
 * parseObject reads that state back and recurses for arrays and dictionaries. The notification
 * getters all read a Bundle target through getString, which falls back from gcm.n. keys to
 * gcm.notification. keys.
 */
package app.messaging;

import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk;
import androidx.camera.camera2.internal.compat.quirk.SmallDisplaySizeQuirk;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.internal.RecaptchaActivity;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.MissingFormatArgumentException;
import java.util.Objects;
import java.util.WeakHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.analytics.AnalyticsLogger;
import app.appcheck.TokenResult;
import app.auth.AuthLogger;
import app.bounds.ViewHolderListener;
import app.callbacks.Disposable;
import app.disposal.Disposer;
import app.events.EventSink;
import app.exceptions.CompositeException;
import app.firebase.TokenError;
import app.format.FormattedException;
import app.function.Supplier;
import app.headers.MapBuilder;
import app.hooks.LifecycleHook;
import app.hooks.ValueSupplier;
import app.observers.SingleObserver;
import app.observers.Subscriber;
import app.pager.PagerHost;
import app.pdf.PdfObject;
import app.pdf.lexer.ByteAccumulator;
import app.pdf.lexer.PdfLexer;
import app.pdf.lexer.PushbackInput;
import app.quirks.QuirkRegistry;
import app.responses.ResponseListener;
import app.rxerrors.ErrorLogger;
import app.session.Ordinals;
import app.session.SlotHolder;
import app.session.TransferSession;
import app.settings.FetchedSettings;
import com.google.android.material.bottomsheet.BottomSheetDialog.EdgeToEdgeCallback;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.subscription.SubscriptionHandle;
import app.support.Transformer;
import app.tasks.CallbackTask;
import app.values.Tracked;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public class TaggedDelegate implements MessageCallback, Continuation, ValueSupplier, OnApplyWindowInsetsListener, ResponseListener, LifecycleHook, ViewHolderListener, SuccessContinuation, EventSink, Subscriber, Disposer, SingleObserver {

    /**
     * Branch selector for the switch-based methods: 9 handles CoordinatorLayout insets, 22
     * forwards to a Subscriber, 18 drops success values and 24 looks up ExtraCroppingQuirk; the
     * map, storage-metadata and Bundle constructors fix it to 4, 5 and 16.
     */
    public final int kind;

    /**
     * Not final because takeInputStream clears it after handing the stream over once.
     */
    public Object target;


    /**
     * The middle argument is discarded; only kind and target are stored.
     */
    public TaggedDelegate(int kind, Object ignored, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Leaves target null and does not store the flag, so only methods that never read target suit
     * such an instance.
     */
    public TaggedDelegate(int kind, boolean flag) {
        this.kind = kind;
    }

    public TaggedDelegate(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public TaggedDelegate(MapBuilder builder) {
        this.kind = 4;
        // The entries are copied into a fresh HashMap before being wrapped read-only, so later
        // changes to the builder do not show through this map.
        this.target = Collections.unmodifiableMap(new HashMap<>(builder.entries));
    }

    public TaggedDelegate(int kind) {
        this.kind = kind;
        switch (this.kind) {
            // The return keeps case 24 from falling through into default, which would overwrite
            // target with the SmallDisplaySizeQuirk entry.
            case 24:
                this.target = QuirkRegistry.quirks.get(ExtraCroppingQuirk.class);
                return;
            default:
                this.target = QuirkRegistry.quirks.get(SmallDisplaySizeQuirk.class);
        }
    }

    @Override
    public Object then(Task task) {
        // On success the rebuilt Uri gets the fragment "fac=" plus the token, e.g. token abc gives
        // fragment fac=abc; on failure the Uri comes back unchanged through buildUpon and build.
        Uri uri = (Uri) this.target;
        AuthLogger logger = RecaptchaActivity.l0;
        Uri.Builder builder = uri.buildUpon();
        if (task.isSuccessful()) {
            TokenResult result = (TokenResult) task.getResult();
            TokenError error = result.error;
            if (error != null) {
                error.toString();
            }
            StringBuilder sb = new StringBuilder("fac=");
            sb.append(result.token);
            builder.fragment(sb.toString());
        } else {
            task.getException().getMessage();
        }
        return builder.build();
    }

    @Override
    public Task then(Object result) {
        FetchedSettings settings = (FetchedSettings) result;
        com.bumptech.glide.manager.j_2 holder = (com.bumptech.glide.manager.j_2) this.target;
        // A null settings result completes at once with a null task result, and nothing is
        // prepared or saved.
        if (settings == null) {
            return Tasks.forResult(null);
        }
        CallbackTask task = (CallbackTask) holder.c;
        CallbackTask callbackTask = (CallbackTask) holder.c;
        // The task is prepared first, then its config value is saved with a null second argument,
        // and only after that is its completion given a null result.
        CallbackTask.prepare(task);
        callbackTask.store.save(callbackTask.config.value, null);
        callbackTask.completion.trySetResult(null);
        return Tasks.forResult(null);
    }

    public TaggedDelegate(Bundle data) {
        this.kind = 16;
        // A null bundle fails fast with message data; otherwise a copy is kept, so later changes
        // by the caller are not seen here.
        if (data == null) throw new NullPointerException("data");
        target = new Bundle(data);
    }

    public TaggedDelegate(JSONObject jsonObject, com.google.firebase.storage.StorageReference storageReference) throws JSONException {
        this.kind = 5;
        // Each slot starts as an unset default, an empty string or the empty map, and is replaced
        // by a set value only when the JSON holds a non-null entry for it.
        SlotHolder metadata = new SlotHolder();
        metadata.first = Tracked.ofDefault("");
        metadata.second = Tracked.ofDefault("");
        metadata.third = Tracked.ofDefault("");
        metadata.fourth = Tracked.ofDefault("");
        metadata.fifth = Tracked.ofDefault("");
        metadata.sixth = Tracked.ofDefault(Collections.EMPTY_MAP);
        this.target = metadata;
        jsonObject.optString("generation");
        jsonObject.optString("name");
        jsonObject.optString("bucket");
        jsonObject.optString("metageneration");
        jsonObject.optString("timeCreated");
        jsonObject.optString("updated");
        jsonObject.optLong("size");
        jsonObject.optString("md5Hash");

        // A missing or JSON null metadata entry leaves the sixth slot as the unset empty map. The
        // first key found swaps in a fresh HashMap before any put, since Collections.EMPTY_MAP
        // cannot be written to; later keys reuse that map.
        if (jsonObject.has("metadata")) {
            if (!jsonObject.isNull("metadata")) {
                JSONObject metadataObject = jsonObject.getJSONObject("metadata");
                Iterator<String> it = metadataObject.keys();
                while (it.hasNext()) {
                    String key = it.next();
                    String value = metadataObject.getString(key);
                    if (!((Tracked) metadata.sixth).isSet) {
                        metadata.sixth = Tracked.ofValue(new HashMap());
                    }
                    ((Map) ((Tracked) metadata.sixth).value).put(key, value);
                }
            }
        }

        // Slots are filled in this order: first contentType, second cacheControl, third
        // contentDisposition, fourth contentEncoding, fifth contentLanguage.
        String contentType = getOptionalString(jsonObject, "contentType");
        if (contentType != null) {
            metadata.first = Tracked.ofValue(contentType);
        }
        String cacheControl = getOptionalString(jsonObject, "cacheControl");
        if (cacheControl != null) {
            metadata.second = Tracked.ofValue(cacheControl);
        }
        String contentDisposition = getOptionalString(jsonObject, "contentDisposition");
        if (contentDisposition != null) {
            metadata.third = Tracked.ofValue(contentDisposition);
        }
        String contentEncoding = getOptionalString(jsonObject, "contentEncoding");
        if (contentEncoding != null) {
            metadata.fourth = Tracked.ofValue(contentEncoding);
        }
        String contentLanguage = getOptionalString(jsonObject, "contentLanguage");
        if (contentLanguage != null) {
            metadata.fifth = Tracked.ofValue(contentLanguage);
        }
    }

    /** Hex form of the value, padded with zeros and cut to its last four digits. */
    public static String toFourDigitHex(int value) {
        // Padding first and keeping the last four characters handles both short and long input:
        // 0x1F gives 00001f and then 001f, 0x12345 gives 2345, and -1 gives ffff.
        String padded = "0000" + Integer.toHexString(value);
        return padded.substring(padded.length() - 4);
    }

    public static String getOptionalString(JSONObject jsonObject, String key) throws JSONException {
        // A missing key and an explicit JSON null both give null, so callers cannot tell the two
        // apart.
        if (jsonObject.has(key) && !jsonObject.isNull(key)) {
            return jsonObject.getString(key);
        }
        return null;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insetsCompat) {
        // Kind 9 records insets on a CoordinatorLayout; every other kind rebuilds the edge-to-edge
        // callback of a BottomSheetDialog.
        switch (this.kind) {

            case 9:

                WindowInsetsCompat.Impl insetsSnapshot = insetsCompat.mImpl;
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.target;
                // Work runs only when the insets differ from those already stored, so a repeated
                // identical dispatch skips the relayout.
                if (!Objects.equals(coordinatorLayout.c0, insetsCompat)) {
                    coordinatorLayout.c0 = insetsCompat;
                    boolean hasTopInset = insetsCompat.getSystemWindowInsetTop() > 0;
                    coordinatorLayout.d0 = hasTopInset;
                    // The layout keeps drawing when it has a top inset or a background; for
                    // example, a top inset of 24 sets hasTopInset, so setWillNotDraw receives
                    // false.
                    coordinatorLayout.setWillNotDraw(!hasTopInset && coordinatorLayout.getBackground() == null);
                    if (!insetsSnapshot.isConsumed()) {
                        int childCount = coordinatorLayout.getChildCount();
                        for (int i = 0; i < childCount; i++) {
                            View child = coordinatorLayout.getChildAt(i);
                            WeakHashMap views = ViewCompat.views;
                            if (child.getFitsSystemWindows()) {
                                if (((CoordinatorLayout.LayoutParams) child.getLayoutParams()).behavior != null && insetsSnapshot.isConsumed()) {
                                    break;
                                }
                            }
                        }
                    }
                    // A relayout is requested whenever the stored insets changed, whether or not
                    // they were consumed.
                    coordinatorLayout.requestLayout();
                }
                // Both branches return the insets unchanged to the caller.
                return insetsCompat;

            default:

                BottomSheetDialog sheetDialog = (BottomSheetDialog) this.target;
                EdgeToEdgeCallback previousCallback = sheetDialog.edgeToEdgeCallback;
                // The callback made for the previous insets is removed first, so only the current
                // one stays registered with the behavior.
                if (previousCallback != null) {
                    sheetDialog.behavior.W.remove(previousCallback);
                }
                // Each dispatch builds a new callback from the dialog container and the fresh
                // insets, bound to the dialog's window.
                EdgeToEdgeCallback callback = new EdgeToEdgeCallback(sheetDialog.container, insetsCompat);
                sheetDialog.edgeToEdgeCallback = callback;
                callback.setWindow(sheetDialog.getWindow());
                EdgeToEdgeCallback bottomSheetInternalCallback = sheetDialog.edgeToEdgeCallback;
                ArrayList callbacks = sheetDialog.behavior.W;
                // The contains check keeps the callback list free of duplicates.
                if (!callbacks.contains(bottomSheetInternalCallback)) {
                    callbacks.add(bottomSheetInternalCallback);
                }
                return insetsCompat;
        }
    }

    @Override
    public void forwardSubscription(SubscriptionHandle handle) {
        // Kind 22 forwards the handle to a Subscriber target; every other kind forwards it to a
        // SingleObserver target.
        switch (this.kind) {
            case 22:
                ((Subscriber) this.target).forwardSubscription(handle);
                break;
            default:
                ((SingleObserver) this.target).forwardSubscription(handle);
                break;
        }
    }

    @Override
    public Object apply(Object object) {
        // The single argument is wrapped in a one-element array because the transformer takes an
        // argument array.
        return ((Transformer) ((Supplier) this.target).transformer).apply(new Object[]{object});
    }

    @Override
    public void dispose() {
        ((Subscriber) this.target).dispose();
    }

    public SlotHolder copyMetadata() {

        SlotHolder source = (SlotHolder) this.target;

        // The defaults set here are all overwritten below, so the new holder ends up sharing the
        // source's Tracked slots by reference.
        SlotHolder storageMetadata = new SlotHolder();
        storageMetadata.first = Tracked.ofDefault("");
        storageMetadata.second = Tracked.ofDefault("");
        storageMetadata.third = Tracked.ofDefault("");
        storageMetadata.fourth = Tracked.ofDefault("");
        storageMetadata.fifth = Tracked.ofDefault("");
        storageMetadata.sixth = Tracked.ofDefault(Collections.EMPTY_MAP);

        // A null target throws NullPointerException here, before any slot is read.
        com.google.android.gms.common.internal.Preconditions.checkNotNull(source);
        storageMetadata.first = (Tracked) source.first;
        storageMetadata.second = (Tracked) source.second;
        storageMetadata.third = (Tracked) source.third;
        storageMetadata.fourth = (Tracked) source.fourth;
        storageMetadata.fifth = (Tracked) source.fifth;
        storageMetadata.sixth = (Tracked) source.sixth;

        return storageMetadata;
    }

    @Override
    public int availableHeight() {
        // Width minus end padding, e.g. width 1080 with end padding 48 gives 1032.
        LayoutManagerHost layoutManagerHost = (LayoutManagerHost) this.target;
        return layoutManagerHost.width - layoutManagerHost.getEndPadding();
    }

    @Override
    public int getLeftInset(View view) {
        // Outer left edge of the child: its left minus the decoration inset minus the left margin,
        // e.g. left 100, decoration 8 and margin 16 give 76. Views whose layout params are not
        // RecyclerView.LayoutParams throw ClassCastException.
        ViewGroup.MarginLayoutParams marginLayoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        return (view.getLeft() - ((RecyclerView.LayoutParams) view.getLayoutParams()).decorInsets.left) - marginLayoutParams.leftMargin;
    }

    @Override
    public int getRightInset(View view) {
        ViewGroup.MarginLayoutParams marginLayoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        // Outer right edge: the right plus the decoration inset plus the right margin, e.g. right
        // 500, decoration 8 and margin 16 give 524.
        return view.getRight() + ((RecyclerView.LayoutParams) view.getLayoutParams()).decorInsets.right + marginLayoutParams.rightMargin;
    }

    @Override
    public void onError(Throwable error) {
        // Kind 22 disposes the Subscriber target without passing the error on; every other kind
        // forwards the error to the SingleObserver target.
        switch (this.kind) {

            case 22:
                ((Subscriber) this.target).dispose();
                break;

            default:

                // If even reading the message throws, the second throwable goes through
                // throwIfFatal and is then combined with the original in a CompositeException, so
                // the observer receives both.
                try {
                    error.getMessage();
                } catch (Throwable inner) {
                    ErrorLogger.throwIfFatal(inner);
                    error = new CompositeException(error, inner);
                }
                ((SingleObserver) this.target).onError(error);
        }
    }

    @Override
    public void onSuccess(Object value) {
        // Kind 18 drops the value; since only null can be cast to Void, any other value throws
        // ClassCastException here.
        switch (this.kind) {

            case 18:
                Void voidR = (Void) value;
                return;

            default:
                ((SingleObserver) this.target).onSuccess(value);
        }
    }

    public InputStream takeInputStream() {
        // The stream is handed over once: target is cleared, so a second call returns null and
        // this delegate keeps no reference to it.
        InputStream inputStream = (InputStream) this.target;
        this.target = null;
        return inputStream;
    }

    @Override
    public View getChildView(int index) {
        return ((LayoutManagerHost) this.target).getChildAt(index);
    }

    @Override
    public int getChildCount() {
        return ((LayoutManagerHost) this.target).getStartOffset();
    }

    @Override
    public void logAnalyticsEvent(Bundle bundle) {
        ((AnalyticsLogger) this.target).logEvent("clx", "_ae", bundle);
    }

    @Override
    public boolean advancePager(View view) {
        ViewPager2 viewPager2 = (ViewPager2) view;
        PagerHost pagerHost = (PagerHost) this.target;
        // The next index comes from the pager passed in, but the page is set on the host's pager,
        // and only when that pager's g0 flag is set; true is returned either way.
        int currentItem = viewPager2.getCurrentItem() + 1;
        ViewPager2 hostPager = (ViewPager2) pagerHost.pager;
        if (hostPager.g0) {
            hostPager.setCurrentItem(currentItem);
        }
        return true;
    }

    @Override
    public void releaseOnError(Throwable error) {
        TransferSession transferSession = (TransferSession) this.target;
        // Pending callbacks are disposed under the session lock and the list is then nulled, so a
        // second call disposes nothing.
        synchronized (transferSession.lock) {
            if (transferSession.pendingCallbacks != null) {
                for (Object disposable : transferSession.pendingCallbacks) {
                    ((Disposable) disposable).dispose();
                }
                transferSession.pendingCallbacks = null;
            }
        }
        // Finishing and the registry updates run after the session lock is released.
        transferSession.closer.finish();
        SlotHolder registry = transferSession.registry;
        registry.onClosed(transferSession);
        // The session leaves the registry's set while the registry's second slot is held as the
        // lock.
        synchronized (registry.second) {
            ((LinkedHashSet) registry.fifth).remove(transferSession);
        }
    }

    public Bundle stripGoogleKeys() {
        // Keys are read from the original bundle while removals go to the copy, so removing does
        // not disturb the iteration. Only keys starting with google.c.a. and the key from survive.
        Bundle stripKeys = new Bundle((Bundle) this.target);
        for (String key : ((Bundle) this.target).keySet()) {
            if (!key.startsWith("google.c.a.") && !key.equals("from")) {
                stripKeys.remove(key);
            }
        }
        return stripKeys;
    }

    public PdfObject parseObject() {
        int i = 0;
        PdfObject obj;
        PdfLexer pdfLexer = (PdfLexer) this.target;
        // Returns null at end of input. Closing tokens come back as type 8 marker objects, so the
        // array and dictionary loops below can recognise them after a recursive call.
        if (!advanceToken()) {
            return null;
        }
        switch (Ordinals.indexOf(pdfLexer.lexerToken)) {
            case 0:
                obj = new PdfObject(4, null);
                try {
                    // Numbers are parsed as double and truncated toward zero, e.g. 3.9 gives 3 and
                    // -2.5 gives -2; text that does not parse, such as a lone "-", gives
                    // Integer.MIN_VALUE.
                    obj.value = (int) Double.parseDouble(pdfLexer.lexerTokenValue());
                    return obj;
                } catch (NumberFormatException unused) {
                    obj.value = Integer.MIN_VALUE;
                    return obj;
                }
            case 1:
                // isStringToken is true only for strings read in the '<' branch of advanceToken;
                // those become type 2, parenthesised strings type 1.
                boolean isHex = pdfLexer.isStringToken;
                ByteAccumulator byteAccumulator = pdfLexer.buffer;
                if (isHex) {
                    obj = new PdfObject(2, PdfLexer.decodeString(true, byteAccumulator.toByteArray()));
                    return obj;
                }
                obj = new PdfObject(1, PdfLexer.decodeString(false, byteAccumulator.toByteArray()));
                return obj;
            case 2:
                // Name bytes are decoded one per character, e.g. A#20B gives A, a space, then B.
                byte[] nameBytes = pdfLexer.buffer.toByteArray();
                StringBuilder sb = new StringBuilder();
                try {
                    // '#' is followed by two hex digits giving one character
                    while (i < nameBytes.length) {
                        char c = (char) nameBytes[i];
                        if (c == '#') {
                            int highIndex = i + 1;
                            int lowIndex = i + 2;
                            i = lowIndex;
                            c = (char) ((ByteAccumulator.hexValue(nameBytes[highIndex]) << 4) + ByteAccumulator.hexValue(nameBytes[lowIndex]));
                        }
                        sb.append(c);
                        i++;
                    }
                } catch (IndexOutOfBoundsException unused2) {
                }
                return new PdfObject(3, sb.toString());
            case 4:
                ArrayList items = new ArrayList();
                while (true) {
                    PdfObject token = parseObject();
                    // The array must be closed with ']' before the input ends.
                    if (token == null) {
                        throw new FormattedException("Unexpected end of file.");
                    }
                    // Only a type 8 marker can end the array: ']' closes it and '>>' is an error.
                    // Every other object, nested arrays and dictionaries included, is added in
                    // order.
                    if (token.type == 8) {
                        if (token.toString().equals("]")) {
                            return new PdfObject(6, items);
                        }
                        if (token.toString().equals(">>")) {
                            pdfLexer.fail("Unexpected '>>'.");
                            throw null;
                        }
                    }
                    items.add(token);
                }

            case 5:
                // A bare ']' comes back as a marker for the array loop above.
                return new PdfObject(8, "]");
            case 6:
                // A later duplicate key replaces the earlier value, since put overwrites.
                HashMap entries = new HashMap();
                while (true) {
                    if (advanceToken()) {
                        // These checks compare the raw codes set by advanceToken rather than the
                        // switch index: 8 is '>>', 12 a bare keyword and 3 a name.
                        int tokenType = pdfLexer.lexerToken;
                        if (tokenType != 8) {
                            // A bare "def" keyword between entries is skipped; any other non-name
                            // token where a key belongs throws.
                            if (tokenType != 12 || !"def".equals(pdfLexer.lexerTokenValue())) {
                                if (pdfLexer.lexerToken != 3) {
                                    FormattedException formattedException = new FormattedException("Dictionary key {0} is not a name.");
                                    formattedException.setArgs(pdfLexer.lexerTokenValue());
                                    throw formattedException;
                                }
                                String key = pdfLexer.lexerTokenValue();
                                PdfObject value = parseObject();
                                if (value == null) {
                                    throw new FormattedException("Unexpected end of file.");
                                }
                                // A value that is itself a closing marker fails, so a key can
                                // never be paired with ']' or '>>'.
                                if (value.type == 8) {
                                    if (value.toString().equals(">>")) {
                                        pdfLexer.fail("Unexpected '>>'.");
                                        throw null;
                                    }
                                    if (value.toString().equals("]")) {
                                        pdfLexer.fail("Unexpected close bracket.");
                                        throw null;
                                    }
                                }
                                entries.put(key, value);
                            }
                        } else {
                            return new PdfObject(7, entries);
                        }
                    } else {
                        throw new FormattedException("Unexpected end of file.");
                    }
                }

            case 7:
                return new PdfObject(8, ">>");
            case 11:
                // Holds the token text unchanged.
                return new PdfObject(5, pdfLexer.lexerTokenValue());
            default:
                // Any other token yields an empty type 0 object.
                return new PdfObject(0, "");
        }
    }

    /**
     * Reads the next token into the lexer's buffer and sets its token type; comments are skipped.
     * Returns false at the end of the input.
     */
    public boolean advanceToken() {
        PdfLexer pdfLexer = (PdfLexer) this.target;
        do {
            boolean[] delimiters = PdfLexer.delimiters;
            PushbackInput input = pdfLexer.input;
            ByteAccumulator buffer = pdfLexer.buffer;
            // The buffer is emptied for every token, and the outer loop repeats while the last
            // token was a comment (code 4), so callers never see comments.
            buffer.length = 0;
            int read;
            do {
                read = input.read();
            } while (read != -1 && PdfLexer.isWhitespace(read));
            // End of input sets code 13 and returns false.
            if (read == -1) {
                pdfLexer.lexerToken = 13;
                return false;
            }
            // A comment runs up to the next CR or LF, and that line end is consumed with it.
            if (read == '%') {
                pdfLexer.lexerToken = 4;
                int next;
                do {
                    next = input.read();
                } while (next != -1 && next != '\r' && next != '\n');
            } else if (read == '(') {
                pdfLexer.lexerToken = 2;
                pdfLexer.isStringToken = false;
                // depth tracks nested parentheses, so balanced inner pairs stay in the text, e.g.
                // (a(b)c) yields a(b)c; the ')' that drops depth to -1 ends the string.
                int depth = 0;
                int next;
                while (true) {
                    next = input.read();
                    if (next == -1) {
                        break;
                    }
                    if (next == '(') {
                        depth++;
                    } else if (next == ')') {
                        if (--depth == -1) {
                            break;
                        }
                    } else if (next == '\\') {
                        buffer.append((byte) '\\');
                        next = input.read();
                        if (next < 0) {
                            break;
                        }
                    }
                    buffer.append((byte) next);
                }
                // End of input before the closing ')' fails, including input that ends right after
                // a backslash.
                if (next == -1) {
                    pdfLexer.fail("Error reading string.");
                    throw null;
                }
            } else if (read == '/') {
                pdfLexer.lexerToken = 3;
                while (true) {
                    int next = input.read();
                    // delimiters is indexed at next + 1 so end of input (-1) maps to slot 0; the
                    // delimiter that ends the name is pushed back to start the next token.
                    if (delimiters[next + 1]) {
                        if (next != -1) {
                            input.pushedBack = (byte) next;
                            input.hasPushedBack = true;
                        }
                        break;
                    }
                    buffer.append((byte) next);
                }
            } else if (read == '<') {
                int next = input.read();
                // '<<' opens a dictionary (code 7); a single '<' starts a hex string whose digit
                // characters are buffered raw for later decoding.
                if (next != '<') {
                    // hex string: pairs of hex digits, whitespace ignored
                    pdfLexer.lexerToken = 2;
                    pdfLexer.isStringToken = true;
                    int low = 0;
                    while (true) {
                        if (PdfLexer.isWhitespace(next)) {
                            next = input.read();
                            continue;
                        }
                        if (next == '>') {
                            break;
                        }
                        buffer.append((byte) next);
                        next = ByteAccumulator.hexValue(next);
                        if (next < 0) {
                            break;
                        }
                        // Whitespace before the second digit of a pair is skipped; a '>' here ends
                        // an odd-length string after a single digit.
                        for (low = input.read(); PdfLexer.isWhitespace(low); low = input.read()) {}
                        if (low == '>') {
                            break;
                        }
                        buffer.append((byte) low);
                        low = ByteAccumulator.hexValue(low);
                        if (low < 0) {
                            break;
                        }
                        next = input.read();
                    }
                    // A byte whose hexValue is negative fails the whole string.
                    if (next < 0 || low < 0) {
                        pdfLexer.fail("Error reading string.");
                        throw null;
                    }
                } else {
                    pdfLexer.lexerToken = 7;
                }
            } else if (read == '>') {
                // A '>' must be doubled: '>>' gives code 8, and a lone '>' fails.
                if (input.read() != '>') {
                    pdfLexer.fail("'>' not expected.");
                    throw null;
                }
                pdfLexer.lexerToken = 8;
            } else if (read == '[') {
                pdfLexer.lexerToken = 5;
            } else if (read == ']') {
                pdfLexer.lexerToken = 6;
            } else {
                // Any byte other than a sign, a dot or a digit starts a bare keyword that runs up
                // to the next delimiter.
                if (read != '-' && read != '+' && read != '.' && (read < '0' || read > '9')) {
                    pdfLexer.lexerToken = 12;
                    do {
                        buffer.append((byte) read);
                        read = input.read();
                    } while (!delimiters[read + 1]);
                } else {
                    pdfLexer.lexerToken = 1;
                    int minusCount;
                    // A run of minus signs is buffered as a single '-', e.g. --12 first buffers
                    // -12.
                    if (read == '-') {
                        minusCount = 0;
                        do {
                            minusCount++;
                            read = input.read();
                        } while (read == '-');
                        buffer.append((byte) '-');
                    } else {
                        buffer.append((byte) read);
                        read = input.read();
                        minusCount = 0;
                    }
                    for (; read >= '0' && read <= '9'; read = input.read()) {
                        buffer.append((byte) read);
                    }
                    boolean hasFraction;
                    if (read == '.') {
                        buffer.append((byte) read);
                        read = input.read();
                        boolean negativeFraction;
                        // A minus right after the dot causes the fraction digits to be read but
                        // not buffered, e.g. 3.-25 buffers "3.".
                        if (read == '-') {
                            read = input.read();
                            negativeFraction = true;
                        } else {
                            negativeFraction = false;
                        }
                        for (; read >= '0' && read <= '9'; read = input.read()) {
                            if (!negativeFraction) {
                                buffer.append((byte) read);
                            }
                        }
                        hasFraction = true;
                    } else {
                        hasFraction = false;
                    }
                    // repeated minus signs without a fraction read as zero
                    if (minusCount > 1 && !hasFraction) {
                        buffer.length = 0;
                        buffer.append((byte) '0');
                    }
                }
                // The byte that ended a number or keyword is pushed back so the next call reads it
                // first; end of input is not pushed back.
                if (read != -1) {
                    input.pushedBack = (byte) read;
                    input.hasPushedBack = true;
                }
            }
        } while (pdfLexer.lexerToken == 4);
        return true;
    }

    public long[] getVibrateTimings() {
        // At least two entries are needed, e.g. [0,250,100] gives {0, 250, 100}; an empty or
        // one-entry array gives null, and optLong turns entries it cannot read into 0.
        JSONArray jsonArray = getJsonArray("gcm.n.vibrate_timings");
        if (jsonArray == null) {
            return null;
        }
        try {
            if (jsonArray.length() > 1) {
                long[] timings = new long[jsonArray.length()];
                for (int i = 0; i < timings.length; i++) {
                    timings[i] = jsonArray.optLong(i);
                }
                return timings;
            }
            throw new JSONException("vibrateTimings have invalid length");
        } catch (JSONException | NumberFormatException unused) {
            jsonArray.toString();
            return null;
        }
    }

    public boolean getBoolean(String key) {
        String value = getString(key);
        // True for "1" or for "true" in any letter case; a missing key gives false, because
        // parseBoolean(null) is false.
        return "1".equals(value) || Boolean.parseBoolean(value);
    }

    public Integer getInteger(String key) {
        String value = getString(key);
        // A missing or empty value gives null, as does text that is not an int, such as 1.5.
        if (!TextUtils.isEmpty(value)) {
            try {
                return Integer.parseInt(value);
            } catch (NumberFormatException unused) {
                stripNotificationPrefix(key);
                return null;
            }
        }
        return null;
    }

    public JSONArray getJsonArray(String key) {
        String value = getString(key);
        // A missing or empty value gives null, as does text that is not a JSON array.
        if (!TextUtils.isEmpty(value)) {
            try {
                return new JSONArray(value);
            } catch (JSONException unused) {
                stripNotificationPrefix(key);
                return null;
            }
        }
        return null;
    }

    public int[] getLightSettings() {
        JSONArray jsonArray = getJsonArray("gcm.n.light_settings");
        if (jsonArray == null) {
            return null;
        }
        // Expects exactly three entries: a colour string for Color.parseColor and two ints, e.g.
        // ["#FF0000", 500, 1000] gives {-65536, 500, 1000}.
        int[] settings = new int[3];
        try {
            if (jsonArray.length() == 3) {
                int color = Color.parseColor(jsonArray.optString(0));
                // The value -16777216 is rejected, and an unparsable colour string throws
                // IllegalArgumentException from parseColor; both paths end in the null return
                // below.
                if (color != -16777216) {
                    settings[0] = color;
                    settings[1] = jsonArray.optInt(1);
                    settings[2] = jsonArray.optInt(2);
                    return settings;
                }
                throw new IllegalArgumentException("Transparent color is invalid");
            }
            throw new JSONException("lightSettings don't have all three fields");
        } catch (JSONException unused) {
            jsonArray.toString();
            return null;
        } catch (IllegalArgumentException e) {
            jsonArray.toString();
            e.getMessage();
            return null;
        }
    }

    public String getLocalizationKey(String key) {
        // For example gcm.n.body reads gcm.n.body_loc_key, with the same gcm.notification.
        // fallback that getString applies.
        return getString(key.concat("_loc_key"));
    }

    public Object[] getLocalizationArgs(String key) {
        JSONArray jsonArray = getJsonArray(key.concat("_loc_args"));
        if (jsonArray == null) {
            return null;
        }
        String[] args = new String[jsonArray.length()];
        for (int i = 0; i < args.length; i++) {
            // optString turns each entry into text, so the number 3 becomes "3" and a missing
            // entry becomes the empty string.
            args[i] = jsonArray.optString(i);
        }
        return args;
    }

    /**
     * A plain value wins. Otherwise key + "_loc_key" names a string resource in package packageName, for
     * example "gcm.n.title_loc_key". An unknown resource or arguments that do not fit its format
     * give null.
     */
    public String getLocalizedString(Resources resources, String packageName, String key) {
        String value = getString(key);
        if (!TextUtils.isEmpty(value)) {
            return value;
        }
        String localizationKey = getLocalizationKey(key);
        if (TextUtils.isEmpty(localizationKey)) {
            return null;
        }
        // getIdentifier gives 0 when no string resource of that name exists in the package.
        int identifier = resources.getIdentifier(localizationKey, "string", packageName);
        if (identifier == 0) {
            stripNotificationPrefix(key.concat("_loc_key"));
            return null;
        }
        Object[] localizationArgs = getLocalizationArgs(key);
        if (localizationArgs == null) {
            // Without arguments, the resource string is returned as stored, with no formatting
            // applied.
            return resources.getString(identifier);
        }
        try {
            return resources.getString(identifier, localizationArgs);
        } catch (MissingFormatArgumentException e) {
            stripNotificationPrefix(key);
            Arrays.toString(localizationArgs);
            return null;
        }
    }

    public static void stripNotificationPrefix(String key) {
        if (key.startsWith("gcm.n.")) {
            key.substring(6);
        }
    }

    public static boolean isNotificationFlagSet(Bundle bundle) {
        // The replace turns gcm.n.e into gcm.notification.e, so either key holding "1" sets the
        // flag.
        return "1".equals(bundle.getString("gcm.n.e")) || "1".equals(bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
    }

    public String getString(String key) {
        // An exact key that is present wins, and keys without the gcm.n. prefix are always read
        // directly.
        if (((Bundle) this.target).containsKey(key) || !key.startsWith("gcm.n.")) {
            return ((Bundle) this.target).getString(key);
        }
        // For a missing gcm.n. key the gcm.notification. form is tried, e.g. gcm.n.title falls
        // back to gcm.notification.title; if that is missing too, the Bundle lookup returns null.
        String notificationKey = !key.startsWith("gcm.n.") ? key : key.replace("gcm.n.", "gcm.notification.");
        return ((Bundle) this.target).containsKey(notificationKey) ? ((Bundle) this.target).getString(notificationKey) : ((Bundle) this.target).getString(key);
    }

}
