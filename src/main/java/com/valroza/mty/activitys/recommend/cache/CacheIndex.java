/*
 * Maps cache keys to files under cacheDir and records when each file was last used. Its size and
 * count totals are filled in by a CacheIndexLoader thread started from the constructor, so they
 * read zero until that scan finishes.
 */
package com.valroza.mty.activitys.recommend.cache;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public final class CacheIndex {
    final DiskCache cache;
    final AtomicInteger count;
    final Map fileTimes;
    protected File cacheDir;
    private final int maxCount;
    private final long maxSize;
    final AtomicLong totalSize;

    CacheIndex(DiskCache diskCache, File file) {
        this.cache = diskCache;
        // The map is synchronized because the loader thread and callers of fileFor write to it
        // concurrently.
        this.fileTimes = Collections.synchronizedMap(new HashMap());
        this.cacheDir = file;
        this.maxSize = 50000000L;
        this.maxCount = Integer.MAX_VALUE;
        this.totalSize = new AtomicLong();
        this.count = new AtomicInteger();
        new Thread(new CacheIndexLoader(this)).start();
    }

    final File fileFor(String key) {
        // The file name is the decimal key.hashCode(), so the same key always maps to the same
        // file.
        File file = new File(this.cacheDir, "" + key.hashCode());
        long now = System.currentTimeMillis();
        // Every lookup, reads and deletes included, stamps both the file and fileTimes with the
        // current time.
        file.setLastModified(now);
        this.fileTimes.put(file, now);
        return file;
    }

    final boolean remove(String key) {
        // Goes through fileFor, so the timestamp is written just before the file is deleted;
        // returns false if there was no file to delete.
        return fileFor(key).delete();
    }
}
