package app.media;

import android.app.ActivityManager;
import android.content.ContentValues;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.facebook.ads.AdView;
import com.facebook.ads.internal.api.AdViewParentApi;
import com.google.android.gms.internal.ads.fr0;
import com.google.android.gms.internal.measurement.aa;
import com.google.android.gms.internal.measurement.s3_2;
import com.google.android.gms.internal.measurement.x7_2;
import com.google.android.gms.internal.measurement.y7_2;

import adcallback.LoadCallback;
import ads.ConsentLoadListener;
import ads.ConsentResultListener;
import analytics.AnalyticsCore;
import analytics.AnalyticsPreferences;
import analytics.ErrorEventListener;
import analytics.EventRecorder;
import analytics.Flags;
import analytics.LogChannel;
import analytics.Logger;
import analytics.LoggingComponent;
import analytics.ServiceHost;
import analytics.SessionTracker;
import app.lifecycle.LifecycleDelegate;
import app.lifecycle.LifecycleFragment;
import app.lifecycle.LifecycleHook;
import app.lifecycle.OnDelegateCreatedListener;
import appset.AppSetIdClient;
import cache.ModelCache;
import checks.Checks;
import collection.CompactMap;
import connection.ConnectionCallbacks;
import connection.ConnectionListener;
import connection.OnConnectionFailedListener;
import download.DbHelper;
import download.DownloadModel;
import fragment.FragmentHolder;
import fragment.FragmentListener;
import fragment.FragmentState;
import load.Encoder;
import load.ImageLoader;
import load.Options;
import loader.StreamLoader;
import pool.ArrayPool;
import result.ConnectionResult;
import status.ApiException;
import store.ObjectStore;
import support.ResultValue;
import support.ValueHolder;
import support.ValueProvider;
import support.ValueWrapper;
import taskutil.TaskUtils;
import tasks.Continuation;
import tasks.OnCanceledListener;
import tasks.OnFailureListener;
import tasks.OnSuccessListener;
import tasks.Task;
import tasks.TaskImpl;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Behaviour depends on kind and on the runtime type of delegate. Each method casts delegate to the
 * one type it needs, so calling a method that does not match how the instance was built throws
 * ClassCastException.
 */
public final class Dispatcher implements ModelLoaderFactory, Encoder, FragmentListener, DbHelper, AdViewParentApi, ConnectionListener, com.google.android.gms.common.internal.b_2, com.google.android.gms.common.internal.c_2, OnDelegateCreatedListener, Continuation, ValueProvider, ConsentLoadListener, ConsentResultListener, ErrorEventListener, OnSuccessListener, OnFailureListener, OnCanceledListener {
    public Object delegate;
    public final int kind;

    public Dispatcher(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * Kind 4 wraps a kind-2 instance holding a ModelCache, and kind 9 holds an ObjectStore. Kind
     * 10 holds null, and every other kind wraps a kind-0 Dispatcher whose delegate is this
     * instance.
     */
    public Dispatcher(int kind) {
        this.kind = kind;
        if ((kind == 4)) {
            this.delegate = new Dispatcher((Object) null);
        } else if ((kind == 9)) {
            this.delegate = new ObjectStore();
        } else if ((kind != 10)) {
            this.delegate = new Dispatcher(0, this);
        } else {
            this.delegate = null;
        }
    }

    public Dispatcher(Object ignored) {
        this.kind = 2;
        ModelCache cache = new ModelCache(this);
        this.delegate = cache;
    }

    /**
     * Copies the stream to the file through a 64 KiB pooled buffer. Returns false only on
     * IOException, and the buffer goes back to the pool on every path.
     */
    @Override
    public final boolean encode(Object data, File file, Options options) {
        InputStream input = (InputStream) data;
        ArrayPool pool = (ArrayPool) this.delegate;
        byte[] buffer = (byte[]) pool.get(65536, byte[].class);
        boolean success = false;
        OutputStream output = null;
        try {
            output = new FileOutputStream(file);
            while(true) {
                int read = input.read(buffer);
                if ((read == -1)) {
                    output.close();
                    break;
                }

                output.write(buffer, 0, read);
            }
            success = true;
        } catch (IOException e) {
            // 3 is Log.DEBUG, so failures are logged only when the StreamEncoder tag is enabled at
            // debug level.
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            // Also reached after the close at end of stream; closing an already closed
            // FileOutputStream has no effect.
            if ((output != null)) {
                try {
                    output.close();
                } catch (IOException ignored) {
                }
            }

            ((ArrayPool) this.delegate).put(buffer);
        }

        return success;
    }

    /**
     * Errors are printed and swallowed, and an id with no row updates nothing.
     */
    @Override
    public final void updateProgress(long downloadedBytes, long lastModifiedAt, int id) {
        try {
            ContentValues values = new ContentValues();
            values.put("downloaded_bytes", downloadedBytes);
            values.put("last_modified_at", lastModifiedAt);
            ((SQLiteDatabase) this.delegate).update("prdownloader", values, "id = ? ", new String[]{String.valueOf(id)});
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Cancellation, failure and success all count down the same latch, so a thread waiting in
     * checkForeground wakes on any outcome.
     */
    @Override
    public final void onCanceled() {
        ((CountDownLatch) this.delegate).countDown();
    }

    /**
     * delegate must be a Dispatcher. Kind 1 builds a QuizCategory and every other kind builds a
     * StreamLoader.
     */
    @Override
    public final ModelLoader build(MultiModelLoaderFactory factory) {
        switch (this.kind) {
            case 1:
                return new QuizCategory(1, (Dispatcher) this.delegate);
            default:
                return new StreamLoader((Dispatcher) this.delegate);
        }
    }

    /**
     * Returns null when no row has this id or the query fails. Only the first row is read.
     */
    @Override
    public final DownloadModel find(int id) {
        DownloadModel model = null;
        Cursor cursor = null;

        try {
            cursor = ((SQLiteDatabase) this.delegate).rawQuery("SELECT * FROM prdownloader WHERE id = " + id, null);
            if (cursor != null && cursor.moveToFirst()) {
                model = new DownloadModel();
                model.id = id;
                model.url = cursor.getString(cursor.getColumnIndex("url"));
                model.eTag = cursor.getString(cursor.getColumnIndex("etag"));
                model.dirPath = cursor.getString(cursor.getColumnIndex("dir_path"));
                model.fileName = cursor.getString(cursor.getColumnIndex("file_name"));
                model.totalBytes = cursor.getLong(cursor.getColumnIndex("total_bytes"));
                model.downloadedBytes = cursor.getLong(cursor.getColumnIndex("downloaded_bytes"));
                model.lastModifiedAt = cursor.getLong(cursor.getColumnIndex("last_modified_at"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if ((cursor != null)) {
                cursor.close();
            }

        }

        return model;
    }

    /**
     * Reads column 0 as key and column 1 as value. When a key repeats, the last row's value wins.
     */
    public final Object loadValues() {
        s3_2 source = (s3_2) this.delegate;
        Cursor cursor = source.a.query(source.b, s3_2.i, null, null, null);
        Object result;
        // A null cursor and an empty result both yield the shared immutable empty map.
        if ((cursor == null)) {
            result = Collections.emptyMap();
        } else {
            try {
                int count = cursor.getCount();
                if ((count == 0)) {
                    result = Collections.emptyMap();
                } else {
                    Map values;
                    if ((count <= 256)) {
                        values = new CompactMap(count);
                    } else {
                        values = new HashMap(count, 1.0F);
                    }

                    while (cursor.moveToNext()) {
                        values.put(cursor.getString(0), cursor.getString(1));
                    }
                    result = values;
                }
            } finally {
                cursor.close();
            }
        }

        return result;
    }

    /**
     * Level 1 maps to debug, 2 to error, 4 to verbose and 5 to warning; any other value, 3
     * included, maps to info. For error and warning, isService takes precedence over isInternal.
     */
    public final void logEvent(int level, String message, List args, boolean isService, boolean isInternal) {
        Logger logger = ((AnalyticsCore) ((LoggingComponent) this.delegate).host).logger;
        AnalyticsCore.checkLogger(logger);
        LogChannel channel;
        switch(level - 1) {
            case 0:
                channel = logger.debug;
                break;
            case 1:
                if (isService) {
                    channel = logger.serviceError;
                } else if (!isInternal) {
                    channel = logger.error;
                } else {
                    channel = logger.internalError;
                }
                break;
            case 3:
                channel = logger.verbose;
                break;
            case 4:
                if (isService) {
                    channel = logger.serviceWarning;
                } else if (!isInternal) {
                    channel = logger.warning;
                } else {
                    channel = logger.internalWarning;
                }
                break;
            default:
                channel = logger.info;
                break;
        }

        // One to three args are passed on. With zero or more than three, only the message is
        // logged and the args are dropped.
        int size = args.size();
        if ((size != 1)) {
            if ((size != 2)) {
                if ((size != 3)) {
                    channel.log(message);
                } else {
                    channel.logThree(message, args.get(0), args.get(1), args.get(2));
                }
            } else {
                channel.logTwo(args.get(0), message, args.get(1));
            }
        } else {
            channel.logOne(args.get(0), message);
        }

    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        AdView.access$001((AdView) this.delegate, configuration);
    }

    @Override
    public final void onConnected(Bundle connectionHint) {
        ((ConnectionCallbacks) this.delegate).onConnected(connectionHint);
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        ((OnConnectionFailedListener) this.delegate).onConnectionFailed(connectionResult);
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        ((ConnectionCallbacks) this.delegate).onConnectionSuspended(cause);
    }

    @Override
    public final void onFailure(Exception exception) {
        ((CountDownLatch) this.delegate).countDown();
    }

    @Override
    public final void onLoaded(fr0 ad) {
        ((LoadCallback) this.delegate).onLoaded(ad);
    }

    @Override
    public final void onResult(ResultValue result) {
        ((AtomicReference) this.delegate).set(result);
    }

    @Override
    public final void onSuccess(Object result) {
        ((CountDownLatch) this.delegate).countDown();
    }

    @Override
    public final void insert(DownloadModel model) {
        try {
            ContentValues values = new ContentValues();
            values.put("id", model.id);
            values.put("url", model.url);
            values.put("etag", model.eTag);
            values.put("dir_path", model.dirPath);
            values.put("file_name", model.fileName);
            values.put("total_bytes", model.totalBytes);
            values.put("downloaded_bytes", model.downloadedBytes);
            values.put("last_modified_at", model.lastModifiedAt);
            ((SQLiteDatabase) this.delegate).insert("prdownloader", null, values);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The delegate is set before the hooks run so each hook sees it. Hooks run in queue order,
     * then the queue is cleared so a later call does not rerun them, and the saved state is
     * dropped.
     */
    public final void onDelegateCreated(LifecycleDelegate lifecycleDelegate) {
        LifecycleFragment.setDelegate((LifecycleFragment) this.delegate, lifecycleDelegate);
        for (LifecycleHook hook : (LinkedList<LifecycleHook>) LifecycleFragment.getPendingHooks((LifecycleFragment) this.delegate)) {
            LifecycleFragment.getDelegate((LifecycleFragment) this.delegate);
            hook.dispatch();
        }

        LifecycleFragment.getPendingHooks((LifecycleFragment) this.delegate).clear();
        LifecycleFragment.setSavedState((LifecycleFragment) this.delegate, null);
    }

    /**
     * Errors are printed and swallowed, so removing a missing id is silent.
     */
    @Override
    public final void remove(int id) {
        try {
            ((SQLiteDatabase) this.delegate).execSQL("DELETE FROM prdownloader WHERE id = " + id);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Only unsuccessful, non-canceled tasks failing with ApiException are rewritten. Statuses
     * 43001, 43002, 43003 and 17 retry through the fallback client, and 43000 and 15 become plain
     * exceptions with readable messages. Any other status or exception returns the original task.
     */
    @Override
    public final Object then(Task task) {
        AppSetIdClient client = (AppSetIdClient) this.delegate;
        if (!task.isSuccessful() && !((TaskImpl) task).canceled) {
            Exception exception = task.getException();
            if (exception instanceof ApiException) {
                int statusCode = ((ApiException) exception).status.statusCode;
                if (statusCode != 43001 && statusCode != 43002 && statusCode != 43003 && statusCode != 17) {
                    if (statusCode == 43000) {
                        task = TaskUtils.forException(new Exception("Failed to get app set ID due to an internal error. Please try again later."));
                    } else if (statusCode == 15) {
                        task = TaskUtils.forException(new Exception("The operation to get app set ID timed out. Please try again later."));
                    }
                } else {
                    task = client.fallbackClient.getAppSetIdInfo();
                }
            }
        }
        return task;
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 5:
                return super.toString() + "{fragment=" + (FragmentState) this.delegate + "}";
            case 6:
                return super.toString() + "{fragment=" + (FragmentHolder) this.delegate + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Kind 25 checks session expiry; every other kind blocks until the latch reaches zero.
     */
    public final void checkForeground() {
        switch (this.kind) {
            case 25:
                SessionTracker tracker = (SessionTracker) this.delegate;
                tracker.checkOnWorkerThread();
                AnalyticsPreferences preferences = ((AnalyticsCore) tracker.host).preferences;
                AnalyticsCore.checkPreferences(preferences);
                ((AnalyticsCore) tracker.host).clock.getClass();
                if (preferences.isSessionExpired(System.currentTimeMillis())) {
                    AnalyticsPreferences current = ((AnalyticsCore) tracker.host).preferences;
                    AnalyticsCore.checkPreferences(current);
                    // Set before the foreground check, so when the app is not in foreground the
                    // next onSessionUpdate starts the session instead.
                    current.startNewSession.set(true);
                    ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
                    ActivityManager.getMyMemoryState(info);
                    // 100 is RunningAppProcessInfo.IMPORTANCE_FOREGROUND.
                    if (info.importance == 100) {
                        Logger logger = ((AnalyticsCore) tracker.host).logger;
                        AnalyticsCore.checkLogger(logger);
                        logger.verbose.log("Detected application was in foreground");
                        ((AnalyticsCore) tracker.host).clock.getClass();
                        startSession(System.currentTimeMillis(), false);
                    }
                }
                return;
            default:
                try {
                    ((CountDownLatch) this.delegate).await();
                } catch (InterruptedException e) {
                    throw rethrowUnchecked(e);
                }
        }

    }

    /**
     * The expiry check runs before lastActiveTime is overwritten with this timestamp.
     */
    public final void onSessionUpdate(long timestamp, boolean withAib) {
        SessionTracker tracker = (SessionTracker) this.delegate;
        tracker.checkOnWorkerThread();
        tracker.checkInitialized();
        AnalyticsPreferences preferences = ((AnalyticsCore) tracker.host).preferences;
        AnalyticsCore.checkPreferences(preferences);
        if (preferences.isSessionExpired(timestamp)) {
            preferences = ((AnalyticsCore) tracker.host).preferences;
            AnalyticsCore.checkPreferences(preferences);
            preferences.startNewSession.set(true);
            aa.b();
            if (((AnalyticsCore) tracker.host).config.getFlag(null, Flags.RESET_ON_SESSION_START)) {
                ((AnalyticsCore) tracker.host).getStore().clearData();
            }
        }

        preferences = ((AnalyticsCore) tracker.host).preferences;
        AnalyticsCore.checkPreferences(preferences);
        preferences.lastActiveTime.set(timestamp);
        preferences = ((AnalyticsCore) tracker.host).preferences;
        AnalyticsCore.checkPreferences(preferences);
        // The flag may also have been left set by checkForeground, or by a startSession that
        // returned while disabled. So a session can start here even when nothing expired above.
        if (preferences.startNewSession.get()) {
            startSession(timestamp, withAib);
        }
    }

    /**
     * When analytics is disabled, returns without touching any state and leaves startNewSession as
     * it was.
     */
    public final void startSession(long timestamp, boolean withAib) {
        SessionTracker tracker = (SessionTracker) this.delegate;
        tracker.checkOnWorkerThread();
        if (!((AnalyticsCore) tracker.host).isEnabled()) {
            return;
        } else {
            AnalyticsPreferences preferences = ((AnalyticsCore) tracker.host).preferences;
            AnalyticsCore.checkPreferences(preferences);
            preferences.lastActiveTime.set(timestamp);
            ((AnalyticsCore) tracker.host).clock.getClass();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            Logger logger = ((AnalyticsCore) tracker.host).logger;
            AnalyticsCore.checkLogger(logger);
            Long boxedElapsed = elapsedRealtime;
            logger.verbose.logOne(boxedElapsed, "Session started, time");
            // The session id is the start time in whole seconds: 1234567 ms gives 1234.
            Long sessionId = timestamp / 1000L;
            EventRecorder recorder = ((AnalyticsCore) tracker.host).eventRecorder;
            AnalyticsCore.checkEventRecorder(recorder);
            recorder.setUserProperty(timestamp, sessionId, "auto", "_sid");
            AnalyticsPreferences sessionPreferences = ((AnalyticsCore) tracker.host).preferences;
            AnalyticsCore.checkPreferences(sessionPreferences);
            long sessionIdValue = sessionId;
            sessionPreferences.sessionId.set(sessionIdValue);
            sessionPreferences = ((AnalyticsCore) tracker.host).preferences;
            AnalyticsCore.checkPreferences(sessionPreferences);
            // Cleared only after the id is stored, so an exception above leaves the flag set and
            // the next update starts a session again.
            sessionPreferences.startNewSession.set(false);
            Bundle params = new Bundle();
            params.putLong("_sid", sessionId);
            // _aib needs both the flag and the caller's request.
            if (((AnalyticsCore) tracker.host).config.getFlag(null, Flags.ADD_AIB_PARAM) && withAib) {
                params.putLong("_aib", 1L);
            }

            EventRecorder sessionRecorder = ((AnalyticsCore) tracker.host).eventRecorder;
            AnalyticsCore.checkEventRecorder(sessionRecorder);
            sessionRecorder.logEvent("auto", "_s", params, timestamp);
            ((y7_2) x7_2.s.r.zza()).getClass();
            if (((AnalyticsCore) tracker.host).config.getFlag(null, Flags.SEND_SSR_EVENT)) {
                AnalyticsPreferences referrerPreferences = ((AnalyticsCore) tracker.host).preferences;
                AnalyticsCore.checkPreferences(referrerPreferences);
                String referrer = referrerPreferences.sessionReferrer.get();
                // _ssr is sent only when a stored referrer is non-empty.
                if (!TextUtils.isEmpty(referrer)) {
                    Bundle referrerParams = new Bundle();
                    referrerParams.putString("_ffr", referrer);
                    EventRecorder referrerRecorder = ((AnalyticsCore) tracker.host).eventRecorder;
                    AnalyticsCore.checkEventRecorder(referrerRecorder);
                    referrerRecorder.logEvent("auto", "_ssr", referrerParams, timestamp);
                }
            }

        }
    }

    public Dispatcher(ServiceHost host) {
        this.kind = 22;
        Checks.checkNotNull(host);
        this.delegate = host;
    }

    /**
     * The latch counts one, so the first success, failure or cancellation releases waiters.
     */
    public Dispatcher(ImageLoader loader) {
        this.kind = 26;
        this.delegate = new CountDownLatch(1);
    }

    @Override
    public final Object get() {
        return new ValueWrapper(((ValueHolder) this.delegate).value);
    }

    /**
     * Only an empty or null origin is accepted; any other origin throws. The event is stamped with
     * the current wall-clock time.
     */
    @Override
    public final void logErrorEvent(String origin, Bundle params) {
        if (!TextUtils.isEmpty(origin)) {
            ((EventRecorder) this.delegate).getClass();
            throw new IllegalStateException("Unexpected call on client side");
        }
        EventRecorder recorder = (EventRecorder) this.delegate;
        AnalyticsCore core = (AnalyticsCore) recorder.host;
        core.clock.getClass();
        recorder.logEventInternal("auto", "_err", params, true, true, System.currentTimeMillis());
    }

    /**
     * The string must start with data:image and contain a comma, and the header before the first
     * comma must end in ;base64. Only the text after that comma is decoded, with Base64.DEFAULT.
     * Invalid base64 throws IllegalArgumentException, and a null argument throws
     * NullPointerException.
     */
    public static ByteArrayInputStream decodeDataUrl(final String dataUrl) {
        if (!dataUrl.startsWith("data:image")) {
            throw new IllegalArgumentException("Not a valid image data URL.");
        } else {
            int commaIndex = dataUrl.indexOf(',');
            if (commaIndex == -1) {
                throw new IllegalArgumentException("Missing comma in data URL.");
            } else if (!dataUrl.substring(0, commaIndex).endsWith(";base64")) {
                throw new IllegalArgumentException("Not a base64 image data URL.");
            } else {
                byte[] bytes = Base64.decode(dataUrl.substring(commaIndex + 1), 0);
                return new ByteArrayInputStream(bytes);
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site. This method never returns, and its
        // return type lets callers write throw.
        throw (T) thrown;
    }
}
