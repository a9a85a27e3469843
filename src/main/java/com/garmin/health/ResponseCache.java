/*
 * Stores AppInfoBundle records as text files, one per key, inside a directory set by install2,
 * each named by the MD5 hex digest of its key. write lays out name, id, type, the extras count,
 * one "key: v1, v2" line per extra, a blank line and then value. read parses the lines back in
 * that order. The single shared instance synchronizes read and write on itself, so one file access
 * finishes before the next starts.
 */
package com.garmin.health;

import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Simple file cache for remote config responses.
 */
class ResponseCache {
     
    private static final String TAG = "RemoteConfigCache";
    private static final String HASH_ALGORITHM = "MD5";
    
    
    /**
     * The one instance returned by getInstance. read throws IllegalStateException until install2
     * has given it a directory.
     */
    private static ResponseCache INSTANCE = new ResponseCache();

    
    private File cacheDir;
    
    private ResponseCache() {}

    public static void install2(File cacheDir) {
        INSTANCE.cacheDir = cacheDir;
        INSTANCE.cacheDir.mkdirs();
    }

    private String toFileName(String key) {
        try {
            MessageDigest digest = MessageDigest.getInstance(HASH_ALGORITHM);
            byte[] hashBytes = digest.digest(key.getBytes(StandardCharsets.UTF_8));
            StringBuilder name = new StringBuilder();
            for (byte hashByte : hashBytes) {
                // %02x gives two lowercase hex digits per byte, so the 16-byte MD5 digest becomes
                // a 32-character file name.
                name.append(String.format("%02x", hashByte));
            }
            return name.toString();

        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public  static ResponseCache getInstance() {
        return INSTANCE;
    }

    public synchronized AppInfoBundle read(String key) {
        if (cacheDir == null) {
            throw new IllegalStateException("Cache directory is null. Call install() to initialize the cache.");
        }

        // Uses the same hashed name that write derives from response.name, so read(key) finds what
        // was written for a bundle named key.
        File f = new File(cacheDir, toFileName(key));

        if (!f.exists()) {
            return null;
        }

            try (BufferedReader br = new BufferedReader(new FileReader(f))) {
                AppInfoBundle envelope = new AppInfoBundle();
                envelope.name = br.readLine();
                envelope.id = Integer.valueOf(br.readLine());
                envelope.type = br.readLine();

                // extraSize says how many extra lines to consume. A line such as "tags: a, b"
                // becomes the key tags mapped to [a, b], while lines that do not split into
                // exactly two parts on ": " are skipped.
                int extraSize = Integer.valueOf(br.readLine());
                envelope.extras = new HashMap<>(extraSize);
                for (int i = 0; i < extraSize; i++) {
                    String[] extraLine = br.readLine().split(": ");
                    if (extraLine.length == 2) {
                        String[] values = extraLine[1].split(", ");
                        envelope.extras.put(extraLine[0], Arrays.asList(values));
                    }
                }

                StringBuilder sb = new StringBuilder();
                String line;
                // Every remaining line, including the blank separator line, is appended into
                // value.
                while ((line = br.readLine()) != null) {
                    sb.append(line);
                }
                envelope.value = sb.toString();
                br.close();

                return envelope;
            } catch (Exception e) {
                Log.e(TAG, "Error occurred while reading cache from file. Delete cache file to avoid further exception.", e);
                // Deleting the unreadable file makes the next read return null at once instead of
                // failing again.
                if (!f.delete()) {
                    Log.w(TAG, "Failed to delete cache file.");
                }
                return null;
            }
    }

    public synchronized void write(AppInfoBundle response) {
        File f = new File(cacheDir, toFileName(response.name));

        try (BufferedWriter bw = new BufferedWriter(new FileWriter(f))) {
            bw.write(response.name);
            bw.newLine();

            bw.write(String.valueOf(response.id));
            bw.newLine();

            bw.write(response.type);
            bw.newLine();

            bw.write(String.valueOf(response.extras.size()));
            bw.newLine();

            for (Map.Entry<String, List<String>> entry : response.extras.entrySet()) {
                if (entry.getKey() == null) {
                    continue;
                }
                bw.write(entry.getKey() + ": ");

                Iterator<String> iterator = entry.getValue().iterator();
                // Values are joined with ", ", the separator that read splits on.
                if (iterator.hasNext()) {
                    bw.write(iterator.next());
                    while (iterator.hasNext()) {
                        bw.write(", " + iterator.next());
                    }
                }

                bw.newLine();
            }

            // A blank line ends the extras block before value is written.
            bw.newLine();

            bw.write(response.value);

            bw.flush();
            bw.close();
        } catch (Exception e) {
            Log.e(TAG, "Error occurred while writing cache to file.", e);
        }
    }
}
