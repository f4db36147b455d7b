/*
 * Packs several unrelated roles into one class: feature flags, a grouped linked map of pooled
 * values, a download task manager, a data-binding observer, key and IV length checks, and
 * manifest-driven API limits. All roles share the untyped primary and secondary slots, so each
 * method's casts must match the constructor that built the instance; calling a method meant for
 * another role fails at a cast or a null dereference. Static helpers parse JSON config into
 * QueryLimit values and push them into the ApiLimitRegistry limiters and the SearchRestrictions
 * singleton. The download methods read records from the database in primary and runnables from the
 * thread pool in secondary.
 */
package app.compat;

import android.content.Context;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseArray;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import bitmap.BitmapSource;
import cache.MemoryPool;
import cipher.CipherParams;
import database.DownloadDatabase;
import downloadenv.DownloadEnvironment;
import downloadutils.DownloadProperties;
import downloadutils.DownloadUtils;
import ids.IdGenerator;
import keys.KeyMaterialProvider;
import loader.LoaderFactory;
import logging.DownloadLog;
import model.ConnectionModel;
import model.DownloadHeader;
import model.DownloadModel;
import pool.ArrayPool;
import pool.LinkedEntry;
import pool.LruArrayPool;
import pool.Poolable;
import support.DownloadChecks;
import support.ObjectPool;
import support.RuntimeFlags;
import task.ConnectionFetcher;
import task.DownloadRunnable;
import task.DownloadRunnableBuilder;
import task.DownloadTask;
import threadpool.DownloadThreadPool;

/**
 * Multi-purpose holder: the {@link #type} chosen at construction decides which role an
 * instance plays and how {@link #primary} and {@link #secondary} are interpreted.
 */
public final class ConfigTaskManager implements androidx.lifecycle.c0_2, androidx.databinding.m_2, KeyMaterialProvider {
    /**
     * Created lazily by getInstance with double-checked locking; volatile so other threads see the
     * instance only after it is fully constructed.
     */
    public static volatile ConfigTaskManager instance;
    /**
     * Set by initManifest, and only while it is still null, to a type-4 instance.
     */
    public static ConfigTaskManager manifestInstance;
    /**
     * Overwritten with the given context by every type-4 construction.
     */
    public static Context appContext;

    /**
     * Only toString branches on this; the other methods assume their role through their own casts.
     */
    public int type;
    /**
     * Meaning depends on type: flag map (3), list head (6), download database (10), weak binding
     * reference (1), bitmap source (5), loader factory (7), key provider for getIv and getKey.
     */
    public Object primary;
    /**
     * Flag-loaded marker (3), key-to-entry map (6), download thread pool (10), weak lifecycle
     * owner (1), memory pool (5), CipherParams for getKey, array pool for obtainByteArray.
     */
    public Object secondary;

    public ConfigTaskManager(int type) {
        this.type = type;
        switch (type) {
            // The defaults are seeded so that isFeatureEnabled has an answer before
            // updateFeatureFlags runs; the AtomicBoolean starts false and becomes true once a
            // server update has been applied.
            case 3:
                // feature flags with their defaults
                this.primary = new ConcurrentHashMap<String, Boolean>();
                this.secondary = new AtomicBoolean(false);
                ((Map<String, Boolean>) this.primary).put("feature_mvt", Boolean.TRUE);
                ((Map<String, Boolean>) this.primary).put("feature_gltf", Boolean.FALSE);
                ((Map<String, Boolean>) this.primary).put("feature_terrain", Boolean.FALSE);
                break;

            // The head entry is the sentinel of a circular list; getValue, put, removeLast and
            // toString stop when they come back around to it.
            case 6:
                // grouped linked map: head entry and key lookup
                this.primary = new LinkedEntry(null);
                this.secondary = new HashMap<>();
                break;

            // Collaborators come from a static holder, and the pool size is read from
            // DownloadProperties.instance, so that instance must be set before a type-10 object is
            // built.
            case 10: {
                // download manager: database and thread pool
                androidx.appcompat.widget.x4_2 holder = com.amap.api.col._3l.j5_2.B;
                this.primary = holder.c();
                androidx.activity.d_2.C(holder.d().b);
                int maxThreadCount = DownloadProperties.instance.maxThreadCount;
                this.secondary = new DownloadThreadPool(maxThreadCount);
                break;
            }

            // Covers every other code, including 2 from the two-int constructor: primary stays
            // null and secondary gets a one-slot int array.
            default:
                this.primary = null;
                this.secondary = new int[1];
                break;
        }
    }

    /**
     * The second argument is unused; every type other than 3 collapses to 2, which lands in the
     * default branch.
     */
    public ConfigTaskManager(int type, int ignored) {
        this(type == 3 ? 3 : 2);
    }

    /**
     * Stores both slots exactly as given, with no checks; the key-material role read by getIv and
     * getKey depends on this constructor to fill them.
     */
    public ConfigTaskManager(int type, Object primary, Object secondary) {
        this.type = type;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Type 4 boots the manifest worker; any other type only keeps the application context and a
     * value from an external lookup.
     */
    public ConfigTaskManager(Context context, int type) {
        this.type = type;
        if (type != 4) {
            this.primary = context.getApplicationContext();
            this.secondary = com.bumptech.glide.e_2.e(StringDecoder.decode("RYW1hcF9kZXZpY2VfYWRpdQ"));
            return;
        }
        // The worker thread is created before the try block but started only after the handler
        // exists, so a failure during limiter registration leaves it unstarted.
        this.secondary = new com.amap.api.col._3l.e2(this, "manifestThread", 2);
        appContext = context;
        RuntimeFlags.set(false);
        try {
            registerApiLimiters();
            this.primary = new ManifestHandler(Looper.getMainLooper());
            ((HandlerThread) this.secondary).start();
        } catch (Throwable e) {
            // Any Throwable is reported and swallowed, so construction finishes even if primary
            // was never set.
            ErrorReporter.report(e, "ManifestConfig", "ManifestConfig");
        }
    }

    /**
     * Type 1: primary wraps the binding in a weak reference; secondary stays null until c stores a
     * WeakReference to a lifecycle owner.
     */
    public ConfigTaskManager(androidx.databinding.w_2 binding, int localFieldId, ReferenceQueue queue) {
        this.type = 1;
        this.secondary = null;
        this.primary = new androidx.databinding.x_2(binding, localFieldId, this, queue);
    }

    public ConfigTaskManager(ObjectPool pool) {
        this(new LoaderFactory(pool));
    }

    /**
     * Type 5: the pool goes into secondary and the bitmap source into primary, the reverse of the
     * argument order.
     */
    public ConfigTaskManager(MemoryPool memoryPool, BitmapSource bitmapSource) {
        this.type = 5;
        this.secondary = memoryPool;
        this.primary = bitmapSource;
    }

    public ConfigTaskManager(LoaderFactory factory) {
        this.type = 7;
        this.secondary = new androidx.lifecycle.a0_2();
        this.primary = factory;
    }

    /**
     * Builds a QueryLimit from json, filling each missing field from previous, or from fixed
     * defaults when previous is null: enabled true, timeOffset 86400, num 10, limitDistance 0.0.
     * For example, {"num":5} with no previous gives enabled true, timeOffset 86400 and maxCount 5.
     * When fromString is set, able is read as a text flag instead of a JSON boolean, and the
     * default for previous.timeOffset is narrowed to int. A null json returns null.
     */
    public static QueryLimit parseLimit(JSONObject json, boolean fromString, QueryLimit previous) {
        QueryLimit limit = null;
        if (json != null) {
            try {
                limit = new QueryLimit();
                boolean fallback = previous == null || previous.enabled;
                boolean enabled = fromString ? ConfigParser.parseFlag(json.optString("able"), fallback)
                        : json.optBoolean("able", fallback);
                int timeOffset = json.optInt("timeoffset", previous != null ? (int) previous.timeOffset : 86400);
                int maxCount = json.optInt("num", previous != null ? previous.maxCount : 10);
                double limitDistance = json.optDouble("limitDistance", previous != null ? previous.limitDistance : 0.0);
                limit.enabled = enabled;
                limit.timeOffset = timeOffset;
                limit.maxCount = maxCount;
                limit.limitDistance = limitDistance;
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return limit;
    }

    /**
     * The first caller's context builds a type-0 instance, which takes the non-manifest branch of
     * the Context constructor; contexts passed by later calls are ignored.
     */
    public static ConfigTaskManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ConfigTaskManager.class) {
                if (instance == null) {
                    instance = new ConfigTaskManager(context, 0);
                }
            }
        }
        return instance;
    }

    /**
     * Changes only the limiter registered under name, and only when json holds an object under
     * that key; fallback fills in missing fields. A non-object value makes optJSONObject return
     * null, parseLimit then returns null, and nothing changes.
     */
    public static void applyApiLimit(String name, JSONObject json, QueryLimit fallback) {
        if (json.has(name)) {
            QueryLimit limit = parseLimit(json.optJSONObject(name), false, fallback);
            ApiLimitRegistry registry = ApiLimitRegistry.getInstance();
            if (limit != null) {
                // The registry map is raw; a name that registerApiLimiters never registered yields
                // null and is skipped.
                ApiLimiter limiter = (ApiLimiter) ((HashMap) registry.limiters).get(name);
                if (limiter != null) {
                    limiter.apply(limit);
                }
            }
        }
    }

    /**
     * Builds the type-4 instance once; later calls do nothing, whatever context they pass.
     */
    public static void initManifest(Context context) {
        if (manifestInstance == null) {
            manifestInstance = new ConfigTaskManager(context, 4);
        }
    }

    /**
     * Registers the four limiters at most once per process under the ApiLimiterSetup lock, and the
     * flag turns repeat calls into no-ops. regeo and placeAround use LocationApiLimiter; the other
     * two use plain ApiLimiter.
     */
    public static void registerApiLimiters() {
        synchronized (ApiLimiterSetup.class) {
            if (!ApiLimiterSetup.registered) {
                ApiLimitRegistry.getInstance().register("regeo", new LocationApiLimiter("/geocode/regeo"));
                ApiLimitRegistry.getInstance().register("placeAround", new LocationApiLimiter("/place/around"));
                ApiLimitRegistry.getInstance().register("placeText", new ApiLimiter("/place/text"));
                ApiLimitRegistry.getInstance().register("geo", new ApiLimiter("/geocode/geo"));
                ApiLimiterSetup.registered = true;
            }
        }
    }

    /**
     * Every flag and bound is read with a default, so a key missing from json resets that field to
     * its default instead of keeping the old value. Flags are parsed from their string form with
     * parseFlag and default to enabled.
     */
    public static void applySearchRestrictions(JSONObject json) {
        try {
            boolean passAreaEnabled = ConfigParser.parseFlag(json.optString("passAreaAble"), true);
            boolean truckEnabled = ConfigParser.parseFlag(json.optString("truckAble"), true);
            boolean poiPageEnabled = ConfigParser.parseFlag(json.optString("poiPageAble"), true);
            boolean rideEnabled = ConfigParser.parseFlag(json.optString("rideAble"), true);
            boolean walkEnabled = ConfigParser.parseFlag(json.optString("walkAble"), true);
            boolean passPointEnabled = ConfigParser.parseFlag(json.optString("passPointAble"), true);
            boolean keywordLengthEnabled = ConfigParser.parseFlag(json.optString("keyWordLenAble"), true);
            int poiPageMaxSize = json.optInt("poiPageMaxSize", 25);
            int passAreaMaxCount = json.optInt("passAreaMaxCount", 100);
            int walkMaxLength = json.optInt("walkMaxLength", 100);
            int passPointMaxCount = json.optInt("passPointMaxCount", 6);
            int poiPageMaxNum = json.optInt("poiPageMaxNum", 100);
            int truckMaxLength = json.optInt("truckMaxLength", 5000);
            int rideMaxLength = json.optInt("rideMaxLength", 1200);
            int passAreaMaxArea = json.optInt("passAreaMaxArea", 100000000);
            int passAreaPointCount = json.optInt("passAreaPointCount", 16);
            int keywordLengthMaxNum = json.optInt("keyWordLenMaxNum", 100);
            // The singleton is written only after all parsing has finished, so a throw while
            // reading json leaves it unchanged.
            SearchRestrictions.getInstance().passAreaEnabled = passAreaEnabled;
            SearchRestrictions.getInstance().passAreaMaxCount = passAreaMaxCount;
            SearchRestrictions.getInstance().passAreaMaxArea = passAreaMaxArea;
            SearchRestrictions.getInstance().passAreaPointCount = passAreaPointCount;
            SearchRestrictions.getInstance().truckEnabled = truckEnabled;
            SearchRestrictions.getInstance().truckMaxLength = truckMaxLength;
            SearchRestrictions.getInstance().poiPageEnabled = poiPageEnabled;
            SearchRestrictions.getInstance().poiPageMaxNum = poiPageMaxNum;
            SearchRestrictions.getInstance().poiPageMaxSize = poiPageMaxSize;
            SearchRestrictions.getInstance().keywordLengthMaxNum = keywordLengthMaxNum;
            SearchRestrictions.getInstance().keywordLengthEnabled = keywordLengthEnabled;
            SearchRestrictions.getInstance().rideEnabled = rideEnabled;
            SearchRestrictions.getInstance().rideMaxLength = rideMaxLength;
            SearchRestrictions.getInstance().walkEnabled = walkEnabled;
            SearchRestrictions.getInstance().walkMaxLength = walkMaxLength;
            SearchRestrictions.getInstance().passPointEnabled = passPointEnabled;
            SearchRestrictions.getInstance().passPointMaxCount = passPointMaxCount;
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * A wrong length produces a message such as "IV should be 12 bytes long but is 16"; a null
     * array fails with NullPointerException before the comparison.
     */
    public static void checkLength(String name, byte[] value, int expectedLength) {
        if (value.length != expectedLength) {
            throw new IllegalStateException(name + " should be " + expectedLength + " bytes long but is " + value.length);
        }
    }

    /**
     * Works in two passes. The top-level able, timeoffset, num and limitDistance go to every
     * registered limiter; then, if that limit is enabled, each of the four per-API sub-objects
     * overrides its own limiter, inheriting missing fields from the top-level limit. Without an
     * able key nothing happens.
     */
    public static void applyLimits(JSONObject json) {
        try {
            if (json.has("able")) {
                // previous is null here, so any missing field takes the fixed defaults from
                // parseLimit.
                QueryLimit limit = parseLimit(json, true, null);
                ApiLimitRegistry registry = ApiLimitRegistry.getInstance();
                if (limit != null) {
                    for (ApiLimiter limiter : (Collection<ApiLimiter>) ((HashMap) registry.limiters).values()) {
                        if (limiter != null) {
                            limiter.apply(limit);
                        }
                    }
                }
                // When the global limit is disabled, the per-API objects are ignored and every
                // limiter keeps the disabled limit.
                if (!limit.enabled) {
                    return;
                }
                applyApiLimit("regeo", json, limit);
                applyApiLimit("geo", json, limit);
                applyApiLimit("placeText", json, limit);
                applyApiLimit("placeAround", json, limit);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers or resumes a download, then queues a runnable on the pool. The id is derived from
     * url, path and the directory flag. It returns early if the task is already in progress, if
     * the output path collides with another task, or if the file is already complete, in which
     * case the stale record and its connections are deleted. Synchronized so that two calls on
     * this instance cannot interleave between the lookup and the update.
     */
    public final synchronized void addTask(String url, String path, boolean pathAsDirectory, int progressTimes,
            int minIntervalMillis, int retryTimes, boolean forceDownload, DownloadHeader header, boolean wifiRequired) {
        DownloadEnvironment.ensureReady();
        int configValue = DownloadUtils.configValue;
        androidx.appcompat.widget.x4_2 holder = com.amap.api.col._3l.j5_2.B;
        holder.e();
        DownloadDatabase db = (DownloadDatabase) this.primary;
        int id = IdGenerator.generateId(url, path, pathAsDirectory);
        DownloadModel info = db.find(id);

        List<ConnectionModel> subTasks;
        if (!pathAsDirectory && info == null) {
            // the task may have been registered with its parent directory as path
            String parentPath = DownloadUtils.getParent(path);
            holder.e();
            int parentId = IdGenerator.generateId(url, parentPath, true);
            info = db.find(parentId);
            // Connection rows are carried over only when the parent record targets exactly this
            // file; otherwise subTasks stays null and nothing is copied later.
            subTasks = info != null && path.equals(info.getTargetPath()) ? db.findConnections(parentId) : null;
        } else {
            subTasks = null;
        }

        if (DownloadChecks.checkInProgress(id, info, this, true)) {
            return;
        }

        // Output path: the stored target if a record exists, else the given path when it names a
        // file, else null for a directory or a null path.
        String outputPath = info != null ? info.getTargetPath() : (path != null && !pathAsDirectory) ? path : null;
        if (DownloadChecks.checkPathConflict(id, outputPath, forceDownload, true)) {
            return;
        }

        long downloadedBytes = info != null ? info.getSoFar() : 0L;
        // A new task's temp file is the output path with .temp appended, e.g. /sd/a.apk becomes
        // /sd/a.apk.temp.
        String tempPath = info != null ? info.getTempPath() : DownloadUtils.formatString("%s.temp", outputPath);
        // A completed download needs no work, so its record and connection rows are deleted and
        // nothing is queued.
        if (DownloadChecks.checkCompleted(id, downloadedBytes, tempPath, outputPath, this)) {
            if (info != null) {
                db.remove(id);
                db.removeConnections(id);
            }
            return;
        }

        boolean needUpdate = true;

        // Statuses -2, -1, 1, 6 and 2 keep the stored progress so the download can resume; any
        // other status, or no record at all, is reset to a fresh model below.
        if (info != null && (info.getStatus() == -2 || info.getStatus() == -1 || info.getStatus() == 1
                || info.getStatus() == 6 || info.getStatus() == 2)) {
            int oldId = info.id;
            // A record found under the parent directory's id is re-keyed to this id: the old rows
            // are deleted and the carried connections are reinserted under the new id.
            if (oldId != id) {
                db.remove(oldId);
                db.removeConnections(oldId);
                info.id = id;
                info.path = path;
                info.pathAsDirectory = pathAsDirectory;
                if (subTasks != null) {
                    for (ConnectionModel subTask : subTasks) {
                        subTask.id = id;
                        db.insertConnection(subTask);
                    }
                }
            } else {
                // With the same id, only a changed url needs saving; otherwise the database write
                // is skipped.
                if (!TextUtils.equals(url, info.url)) {
                    info.url = url;
                } else {
                    needUpdate = false;
                }
            }
        } else {
            // The reset sets progress and total to 0, status to 1 and one connection, whatever the
            // old record held.
            if (info == null) {
                info = new DownloadModel();
            }
            info.url = url;
            info.path = path;
            info.pathAsDirectory = pathAsDirectory;
            info.id = id;
            info.setSoFar(0L);
            info.setTotal(0L);
            info.setStatus((byte) 1);
            info.connectionCount = 1;
        }

        if (needUpdate) {
            db.update(info);
        }

        // Every per-call option goes into the builder together with the model object that was just
        // saved.
        DownloadRunnableBuilder builder = new DownloadRunnableBuilder();
        builder.model = info;
        builder.header = header;
        builder.manager = this;
        builder.minIntervalMillis = minIntervalMillis;
        builder.progressTimes = progressTimes;
        builder.forceDownload = forceDownload;
        builder.wifiRequired = wifiRequired;
        builder.retryTimes = retryTimes;
        DownloadRunnable dispatcher = builder.build();
        ((DownloadThreadPool) this.secondary).execute(dispatcher);
    }

    /**
     * Delegates to the provider in primary and rejects any IV that is not exactly 12 bytes.
     */
    @Override
    public final byte[] getIv() {
        byte[] bytes = ((KeyMaterialProvider) primary).getIv();
        checkLength("IV", bytes, 12);
        return bytes;
    }

    /**
     * The key length must equal keySize from the CipherParams in secondary; for example, keySize
     * 32 requires a 32-byte key.
     */
    @Override
    public final byte[] getKey() {
        byte[] bytes = ((KeyMaterialProvider) primary).getKey();
        checkLength("Key", bytes, ((CipherParams) secondary).keySize);
        return bytes;
    }

    /**
     * The owner is held only through a WeakReference, so once it has been collected it reads as
     * null and the old-owner call is skipped. A null argument skips the new-owner call and leaves
     * the stored reference in place.
     */
    @Override
    public final void c(androidx.lifecycle.t_2 lifecycleOwner) {
        WeakReference<androidx.lifecycle.t_2> oldRef = (WeakReference<androidx.lifecycle.t_2>) this.secondary;
        androidx.lifecycle.t_2 oldOwner = oldRef == null ? null : oldRef.get();
        androidx.databinding.x_2 binding = (androidx.databinding.x_2) this.primary;
        androidx.lifecycle.z_2 liveData = (androidx.lifecycle.z_2) binding.c;
        if (liveData != null) {
            if (oldOwner != null) liveData.f(this);
            if (lifecycleOwner != null) liveData.d(lifecycleOwner, this);
        }
        if (lifecycleOwner != null) {
            this.secondary = new WeakReference<>(lifecycleOwner);
        }
    }

    /**
     * obj must be the z_2 live-data type, or the cast throws.
     */
    @Override
    public final void d(Object obj) {
        ((androidx.lifecycle.z_2) obj).f(this);
    }

    /**
     * Re-attaches obj only while the weakly held owner stored by c is still alive; before c has
     * run, secondary is null and nothing happens.
     */
    @Override
    public final void e(Object obj) {
        androidx.lifecycle.z_2 liveData = (androidx.lifecycle.z_2) obj;
        WeakReference<androidx.lifecycle.t_2> ref = (WeakReference<androidx.lifecycle.t_2>) this.secondary;
        androidx.lifecycle.t_2 owner = ref == null ? null : ref.get();
        if (owner != null) {
            liveData.d(owner, this);
        }
    }

    /**
     * If the binding in the weak reference is still alive, the change is forwarded to it together
     * with the reference's b and c fields; if the binding has been collected, the reference's a()
     * is called instead and nothing is forwarded.
     */
    @Override
    public final void f(Object obj) {
        androidx.databinding.x_2 reference = (androidx.databinding.x_2) this.primary;
        androidx.databinding.w_2 listener = (androidx.databinding.w_2) reference.get();
        if (listener == null) {
            reference.a();
        }
        if (listener != null) {
            androidx.databinding.x_2 binding = (androidx.databinding.x_2) this.primary;
            listener.handleFieldChange(binding.b, binding.c, 0);
        }
    }

    /**
     * Overwrites the three flags from server strings through e5_2.q, passing true for mvt and
     * false for the other two to match the constructor's seeds, then sets the loaded marker. A
     * null json leaves both the flags and the marker untouched.
     */
    public final void updateFeatureFlags(JSONObject json) {
        if (json == null) return;
        String mvt = json.optString("mvt_able");
        com.amap.api.col._3l.e5_2.q(mvt, true);
        ((Map<String, Object>) primary).put("feature_mvt", com.amap.api.col._3l.e5_2.q(mvt, true));
        String gltf = json.optString("gltf_able");
        ((Map<String, Object>) primary).put("feature_gltf", com.amap.api.col._3l.e5_2.q(gltf, false));
        String terrain = json.optString("terrain_able");
        ((Map<String, Object>) primary).put("feature_terrain", com.amap.api.col._3l.e5_2.q(terrain, false));
        ((AtomicBoolean) secondary).set(true);
    }

    /**
     * Names that are not in the map report false instead of null.
     */
    public final boolean isFeatureEnabled(String feature) {
        if (((Map<String, Boolean>) primary).containsKey(feature)) {
            return ((Map<String, Boolean>) primary).get(feature);
        }
        return false;
    }

    /**
     * Deletes a task's record and its connection rows, refusing id 0 and any task that
     * isTaskActive reports as running. An unknown id still returns true, because find gives null
     * and null counts as inactive.
     */
    public final boolean cancelTask(int taskId) {
        if (taskId == 0) {
            DownloadLog.warn(this, "The task[%d] id is invalid, can't clear it.", taskId);
            return false;
        }
        if (isTaskActive(((DownloadDatabase) this.primary).find(taskId))) {
            DownloadLog.warn(this, "The task[%d] is downloading, can't clear it.", taskId);
            return false;
        }
        ((DownloadDatabase) this.primary).remove(taskId);
        ((DownloadDatabase) this.primary).removeConnections(taskId);
        return true;
    }

    /**
     * Finds the entry for key, creating an empty one if it is missing, moves it right after the
     * head, and pops its newest value, or returns null if it has none. When an entry already
     * exists, the caller's key is not kept and offer() is called on it; put follows the same rule.
     */
    public final Object getValue(Poolable key) {
        LinkedEntry entry = (LinkedEntry) ((Map<Object, Object>) this.secondary).get(key);
        if (entry == null) {
            entry = new LinkedEntry(key);
            ((Map<Object, Object>) this.secondary).put(key, entry);
        } else {
            key.offer();
        }
        // move the entry to the front of the list
        entry.prev.next = entry.next;
        entry.next.prev = entry.prev;
        LinkedEntry head = (LinkedEntry) this.primary;
        entry.prev = head;
        entry.next = head.next;
        entry.next.prev = entry;
        entry.prev.next = entry;
        Object value = null;
        // Each entry's values work as a stack: after put(k, a) and put(k, b), getValue(k) returns
        // b, then a, then null.
        ArrayList list = entry.values;
        int size;
        if (list != null) {
            size = list.size();
        } else {
            size = 0;
        }
        if (size > 0) {
            value = entry.values.remove(size - 1);
        }
        return value;
    }

    /**
     * Delegates to the type-7 loader factory while holding this instance's lock.
     */
    public final synchronized ArrayList get(Class modelClass) {
        return ((LoaderFactory) this.primary).build(modelClass);
    }

    /**
     * A task with at most one connection reports its stored soFar. With more connections it sums
     * currentOffset minus startOffset over the rows, e.g. rows 0→400 and 1000→1300 give 700. If
     * the row count differs from connectionCount the result is 0 rather than a partial sum; an
     * unknown id also gives 0.
     */
    public final long getDownloadedLength(int taskId) {
        DownloadModel info = ((DownloadDatabase) this.primary).find(taskId);
        if (info == null) return 0L;
        int subTaskCount = info.connectionCount;
        if (subTaskCount <= 1) {
            return info.getSoFar();
        }
        long downloaded = 0L;
        List<ConnectionModel> subTasks = ((DownloadDatabase) this.primary).findConnections(taskId);
        if (subTasks != null && subTasks.size() == subTaskCount) {
            for (ConnectionModel subTask : subTasks) {
                downloaded += subTask.currentOffset - subTask.startOffset;
            }
        }
        return downloaded;
    }

    /**
     * For type 6, prints each entry from the head's next onward as {key:count}, e.g.
     * "GroupedLinkedMap( {k1:2}, {k2:0} )". The trailing ", " is trimmed only when something was
     * printed, so an empty map gives "GroupedLinkedMap(  )".
     */
    @Override
    public final String toString() {
        switch (this.type) {
            case 6: {
                StringBuilder sb = new StringBuilder("GroupedLinkedMap( ");
                boolean hasItems = false;
                LinkedEntry entry = ((LinkedEntry) this.primary).next;
                while (!entry.equals(this.primary)) {
                    ArrayList values = entry.values;
                    sb.append('{').append(entry.key).append(':').append(values != null ? values.size() : 0).append("}, ");
                    entry = entry.next;
                    hasItems = true;
                }
                if (hasItems) {
                    sb.delete(sb.length() - 2, sb.length());
                }
                return sb.append(" )").toString();
            }
            default:
                return super.toString();
        }
    }

    /**
     * The result is true exactly when the task's runnable is in the pool and alive; the stored
     * status only decides whether a mismatch gets logged. A status of zero or above with no live
     * runnable is logged at level 6 and still reported as inactive.
     */
    public final boolean isTaskActive(DownloadModel info) {
        if (info == null) {
            return false;
        }
        DownloadThreadPool pool = (DownloadThreadPool) this.secondary;
        int taskId = info.id;
        boolean executing;
        // The runnable map is read under the pool's own lock, the same lock that pauseTask and
        // cancelAll take.
        synchronized (pool) {
            DownloadRunnable runnable = (DownloadRunnable) ((SparseArray) pool.runnables).get(taskId);
            executing = runnable != null && runnable.isAlive();
        }
        boolean isStatusFinished = info.getStatus() < 0;
        if (isStatusFinished) {
            if (!executing) {
                return false;
            }
        } else if (!executing) {
            DownloadLog.log(6, this, null, "%d status is[%s](not finish) & but not in the pool", info.id, info.getStatus());
            return false;
        }
        return true;
    }

    /**
     * Allocates a plain new array when secondary holds no pool; otherwise the array is requested
     * from the pool.
     */
    public final byte[] obtainByteArray(int size) {
        ArrayPool arrayPool = (ArrayPool) this.secondary;
        if (arrayPool == null) {
            return new byte[size];
        }
        return (byte[]) ((LruArrayPool) arrayPool).getArray(byte[].class, size);
    }

    /**
     * Sets the model returned by find to -2, marks as paused the runnable, its main task, every
     * sub-task and each of their fetchers, then removes the runnable from the executor queue and
     * the pool map. Returns false only when no record exists; a task with no runnable still
     * returns true.
     */
    public final boolean pauseTask(int taskId) {
        DownloadModel info = ((DownloadDatabase) this.primary).find(taskId);
        if (info == null) {
            return false;
        }
        info.setStatus((byte) -2);
        DownloadThreadPool pool = (DownloadThreadPool) this.secondary;
        pool.pruneFinished();
        synchronized (pool) {
            DownloadRunnable runnable = (DownloadRunnable) ((SparseArray) pool.runnables).get(taskId);
            if (runnable != null) {
                runnable.paused = true;
                DownloadTask mainTask = runnable.mainTask;
                if (mainTask != null) {
                    mainTask.paused = true;
                    ConnectionFetcher fetcher = mainTask.fetcher;
                    if (fetcher != null) {
                        fetcher.paused = true;
                    }
                }
                // Iterates over a clone, so changes to the task list during the loop cannot
                // disturb the iteration.
                for (DownloadTask task : (ArrayList<DownloadTask>) runnable.tasks.clone()) {
                    if (task != null) {
                        task.paused = true;
                        ConnectionFetcher fetcher = task.fetcher;
                        if (fetcher != null) {
                            fetcher.paused = true;
                        }
                    }
                }
                ((ThreadPoolExecutor) pool.executor).remove(runnable);
            }
            ((SparseArray) pool.runnables).remove(taskId);
            return true;
        }
    }

    /**
     * Collects the ids under the pool lock, then pauses each one after the loop, because pauseTask
     * removes entries from the map being walked by index. Records are kept, with only their status
     * changed to paused.
     */
    public final void cancelAll() {
        DownloadThreadPool pool = (DownloadThreadPool) this.secondary;
        ArrayList<Integer> taskIds;
        synchronized (pool) {
            pool.pruneFinished();
            taskIds = new ArrayList<>();
            for (int i = 0; i < ((SparseArray) pool.runnables).size(); i++) {
                SparseArray runnables = (SparseArray) pool.runnables;
                DownloadRunnable dispatcher = (DownloadRunnable) runnables.get(runnables.keyAt(i));
                taskIds.add(Integer.valueOf(dispatcher.model.id));
            }
        }
        for (Integer id : taskIds) {
            pauseTask(id);
        }
    }

    /**
     * A new key gets an entry appended at the tail, just before the head, so removeLast reaches it
     * first; an existing key keeps its position. Values are appended to the entry's list, which is
     * created on first use.
     */
    public final void put(Poolable key, Object value) {
        LinkedEntry entry = (LinkedEntry) ((Map<Object, Object>) this.secondary).get(key);
        if (entry == null) {
            entry = new LinkedEntry(key);
            // append the new entry at the tail of the list
            entry.prev.next = entry.next;
            entry.next.prev = entry.prev;
            LinkedEntry head = (LinkedEntry) this.primary;
            entry.prev = head.prev;
            entry.next = head;
            head.prev = entry;
            entry.prev.next = entry;
            ((Map<Object, Object>) this.secondary).put(key, entry);
        } else {
            key.offer();
        }
        if (entry.values == null) {
            entry.values = new ArrayList<>();
        }
        entry.values.add(value);
    }

    /**
     * Walks from the tail toward the head and returns the newest value of the first entry that has
     * one. Empty entries met on the way are unlinked, removed from the map, and their key offered.
     * Returns null once the walk wraps back to the head.
     */
    public final Object removeLast() {
        LinkedEntry node = (LinkedEntry) this.primary;
        while (true) {
            node = node.prev;
            if (node.equals(this.primary)) {
                return null;
            }
            Object value = null;
            ArrayList list = node.values;
            int size;
            if (list != null) {
                size = list.size();
            } else {
                size = 0;
            }
            if (size > 0) {
                value = node.values.remove(size - 1);
            }
            // A popped null value counts as empty, so that entry is dropped as well.
            if (value != null) {
                return value;
            }
            // drop the empty entry and release its key
            node.prev.next = node.next;
            node.next.prev = node.prev;
            Object key = node.key;
            ((Map<Object, Object>) this.secondary).remove(key);
            ((Poolable) key).offer();
        }
    }
}
