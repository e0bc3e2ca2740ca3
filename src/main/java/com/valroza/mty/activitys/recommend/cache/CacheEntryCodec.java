/*
 * Parses and strips the save-time header of cached text entries. isExpired and stripHeader both
 * depend on isValidHeader, so an entry without that header never expires and is returned whole.
 */
package com.valroza.mty.activitys.recommend.cache;

final class CacheEntryCodec {
    // An entry may start with a 13-digit save time, '-', its lifetime in seconds and a space.
    static boolean isExpired(String entry) {
        byte[] bytes = entry.getBytes();
        String[] header;
        if (isValidHeader(bytes)) {
            header = new String[]{new String(subBytes(bytes, 0, 13)), new String(subBytes(bytes, 14, indexOfSpace(bytes)))};
        } else {
            header = null;
        }
        if (header != null && header.length == 2) {
            String saveTime;
            // Leading zeros are stripped before parsing: "0000000001000-60 x" gives savedAt 1000
            // ms and a lifetime of 60 s, so the entry expires once the clock passes 61000 ms.
            for (saveTime = header[0]; saveTime.startsWith("0"); saveTime = saveTime.substring(1, saveTime.length())) {
            }
            long savedAt = Long.valueOf(saveTime);
            long lifetimeSeconds = Long.valueOf(header[1]);
            if (System.currentTimeMillis() > savedAt + lifetimeSeconds * 1000L) {
                return true;
            }
        }
        return false;
    }

    static boolean isValidHeader(byte[] bytes) {
        // Requires more than 15 bytes, '-' at index 13 and the first space after index 14, so the
        // lifetime field holds at least one character.
        return bytes != null && bytes.length > 15 && bytes[13] == '-' && indexOfSpace(bytes) > 14;
    }

    static byte[] subBytes(byte[] bytes, int from, int to) {
        // Throws when to precedes from; if the range runs past the end of the array, the remaining
        // result bytes stay zero.
        int length = to - from;
        if (length < 0) {
            throw new IllegalArgumentException(from + " > " + to);
        }
        byte[] result = new byte[length];
        System.arraycopy(bytes, from, result, 0, Math.min(bytes.length - from, length));
        return result;
    }

    static int indexOfSpace(byte[] bytes) {
        for (int i = 0; i < bytes.length; i++) {
            if (bytes[i] == ' ') {
                return i;
            }
        }
        // Returns -1 when there is no space, which isValidHeader treats as having no header.
        return -1;
    }

    static String stripHeader(String entry) {
        // A null entry, or one without a valid header, comes back unchanged; otherwise everything
        // after the first space is returned.
        return entry != null && isValidHeader(entry.getBytes()) ? entry.substring(entry.indexOf(' ') + 1, entry.length()) : entry;
    }
}
