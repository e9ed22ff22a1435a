/*
 * A lazily created process singleton holding the map of active DownloadTasks and the executors
 * they post to.
 */
package download;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import executor.ExecutorHolder;

/** Keeps the downloads that have started and not yet ended, and the threads that run them. */
public final class DownloadManager {
    private static DownloadManager instance;

    /** The unfinished tasks, by the id that {@link DownloadTask#start} returned. */
    public final Map<Integer, DownloadTask> requestMap = new ConcurrentHashMap<>();
    /** The download threads (pool) and the main-thread executor (queue) for the listeners. */
    public final ExecutorHolder executors = new ExecutorHolder();

    /**
     * synchronized so that two first calls on different threads still share one instance.
     */
    public static synchronized DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }
}
