/*
 * Scans the cache directory once, on the thread that CacheIndex starts. It sums file lengths into
 * totalSize, counts the files into count and records each file's lastModified time in fileTimes.
 */
package com.valroza.mty.activitys.recommend.cache;

import java.io.File;

final class CacheIndexLoader implements Runnable {
    final CacheIndex index;

    CacheIndexLoader(CacheIndex cacheIndex) {
        this.index = cacheIndex;
    }

    @Override
    public final void run() {
        File[] listFiles = this.index.cacheDir.listFiles();
        // listFiles returns null when the directory cannot be listed, which leaves both totals at
        // zero.
        if (listFiles != null) {
            int size = 0;
            int fileCount = 0;
            for (File file : listFiles) {
                size += file.length();
                fileCount++;
                this.index.fileTimes.put(file, file.lastModified());
            }
            this.index.totalSize.set(size);
            this.index.count.set(fileCount);
        }
    }
}
