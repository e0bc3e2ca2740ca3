/*
 * Provides one text cache per cache directory and process, stored as files in the ACache folder
 * under the app's cache dir. get creates or reuses the instance, whose CacheIndex maps keys to
 * files. getAsString reads a key's file, asks CacheEntryCodec whether its header has expired and
 * returns the payload without the header.
 */
package com.valroza.mty.activitys.recommend.cache;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class DiskCache {
    /**
     * Keyed by the cache folder's absolute path plus the process id, so each process builds its
     * own instance.
     */
    private static Map cacheMap = new HashMap();
    private CacheIndex index;

    private DiskCache(File file) {
        // An existing directory is reused; if a missing one cannot be created, construction aborts
        // with a RuntimeException.
        if (!file.exists() && !file.mkdirs()) {
            throw new RuntimeException("can't make dirs in " + file.getAbsolutePath());
        }
        this.index = new CacheIndex(this, file);
    }

    public static DiskCache get(Context context) {
        File file = new File(context.getCacheDir(), "ACache");
        // getAbsoluteFile() concatenates as its path string, so this lookup key matches the one
        // stored below.
        DiskCache diskCache = (DiskCache) cacheMap.get(file.getAbsoluteFile() + getProcessSuffix());
        if (diskCache == null) {
            diskCache = new DiskCache(file);
            cacheMap.put(file.getAbsolutePath() + getProcessSuffix(), diskCache);
        }
        return diskCache;
    }

    private static String getProcessSuffix() {
        return "_" + android.os.Process.myPid();
    }

    public final String getAsString(String key) {
        String result = null;
        File file = this.index.fileFor(key);
        if (file.exists()) {
            BufferedReader bufferedReader = null;
            boolean expired = false;
            try {
                bufferedReader = new BufferedReader(new FileReader(file));
                String content = "";
                while (true) {
                    // readLine drops line breaks, so a multi-line entry is joined into one string
                    // before the header is checked.
                    String line = bufferedReader.readLine();
                    if (line == null) {
                        break;
                    }
                    content = content + line;
                }
                if (CacheEntryCodec.isExpired(content)) {
                    expired = true;
                } else {
                    result = CacheEntryCodec.stripHeader(content);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            if (expired) {
                // an expired entry is deleted and reads as null
                this.index.remove(key);
            }
        }
        // Returns null when the file is missing, unreadable or expired; otherwise returns the text
        // after the header.
        return result;
    }
}
