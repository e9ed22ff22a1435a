package database;

import android.content.SharedPreferences;

import diskcache.CacheEntry;
import diskcache.DiskCache;
import preferences.PreferenceStore;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;

// Depending on the constructor, this either caches a string preference or edits a disk cache entry.
public final class DiskCacheEditor {
    /**
     * Meaning depends on the constructor. For preferences, key is the preference name and
     * cachedValue the string. For the cache, cachedValue is the CacheEntry and key the per-value
     * written flags.
     */
    public Object cachedValue;
    public Serializable key;
    public Object owner;
    public boolean valueLoaded;

    public DiskCacheEditor(PreferenceStore store, String key) {
        this.owner = store;
        checks.ArgumentChecks.checkString(key);
        this.key = key;
    }

    public DiskCacheEditor(DiskCache cache, CacheEntry entry) {
        this.owner = cache;
        this.cachedValue = entry;
        // Only entries that are not yet readable get a flag array, with one slot per value.
        this.key = entry.readable ? null : new boolean[cache.valueCount];
    }

    public final void commit() throws IOException {
        // Only valid for the cache constructor, because the cast fails for a PreferenceStore
        // owner.
        DiskCache.completeEdit((DiskCache) this.owner, this, false);
    }

    public final File getFile() {
        File file;
        synchronized ((DiskCache) this.owner) {
            Object entry = this.cachedValue;
            // An editor that no longer owns the entry may not hand out files.
            if (((CacheEntry) entry).currentEditor != this) throw new IllegalStateException();
            if (!((CacheEntry) entry).readable) ((boolean[]) this.key)[0] = true;
            file = ((CacheEntry) entry).dirtyFiles[0];
            // The directory is recreated if it was removed, so the caller can write the dirty
            // file.
            if (!((DiskCache) this.owner).directory.exists()) {
                ((DiskCache) this.owner).directory.mkdirs();
            }
        }
        return file;
    }

    public final String getStringValue() {
        // The value is read only once, and valueLoaded lets a stored null be cached too.
        if (!this.valueLoaded) {
            this.valueLoaded = true;
            this.cachedValue = ((PreferenceStore) this.owner).getPreferences().getString((String) this.key, null);
        }
        return (String) this.cachedValue;
    }

    public final void setStringValue(String value) {
        SharedPreferences.Editor editor = ((PreferenceStore) this.owner).getPreferences().edit();
        editor.putString((String) this.key, value);
        editor.apply();
        // The cache is updated at once, so reads see the new value while apply is still writing.
        this.cachedValue = value;
    }
}
