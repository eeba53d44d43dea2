// Replaces rxhttp.RxHttpPlugins of RxHttp (com.github.liujingxing.rxhttp:rxhttp).
// A small replacement, because the library is not served by any registry here: setCache and
// setExcludeCacheKeys, with response bodies kept as files named by a hash of url and form.
package rxhttp;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rxhttp.wrapper.cahce.CacheMode;

public class RxHttpPlugins {
    private static File cacheDir;
    private static long maxCacheSize;
    private static CacheMode cacheMode;
    private static Set<String> excludeKeys = Collections.emptySet();

    private RxHttpPlugins() {
    }

    /** Keeps good response bodies in this directory (at most maxSize bytes in all) for this mode. */
    public static synchronized void setCache(File directory, long maxSize, CacheMode mode) {
        cacheDir = directory;
        maxCacheSize = maxSize;
        cacheMode = mode;
    }

    /** Form fields with these names are left out when matching a request with a stored body. */
    public static synchronized void setExcludeCacheKeys(String... keys) {
        excludeKeys = keys == null ? Collections.<String>emptySet() : new HashSet<>(Arrays.asList(keys));
    }

    /**
     * Used by RxHttp: the body last stored for this url and form (pairs of name and value) when
     * the cache mode reads the cache after a network failure, else null.
     */
    public static synchronized String readCacheOnFailure(String url, List<String[]> form) {
        if (cacheMode != CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE || cacheDir == null) {
            return null;
        }
        File file = new File(cacheDir, key(url, form));
        try {
            return file.isFile() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : null;
        } catch (IOException e) {
            return null;
        }
    }

    /** Used by RxHttp: stores a good response body for this url and form, if a cache is set. */
    public static synchronized void writeCache(String url, List<String[]> form, String body) {
        if (cacheMode == null || cacheDir == null) {
            return;
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        if (bytes.length > maxCacheSize) {
            return;
        }
        try {
            cacheDir.mkdirs();
            File file = new File(cacheDir, key(url, form));
            File tmp = new File(cacheDir, file.getName() + ".tmp");
            Files.write(tmp.toPath(), bytes);
            Files.move(tmp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            trim(file);
        } catch (IOException ignored) {
            // Not cached this time.
        }
    }

    // Drops the oldest bodies (never the one just written) while the total is over the limit.
    private static void trim(File keep) {
        File[] files = cacheDir.listFiles();
        if (files == null) {
            return;
        }
        long total = 0;
        for (File f : files) {
            total += f.length();
        }
        List<File> oldestFirst = new ArrayList<>(Arrays.asList(files));
        oldestFirst.sort((a, b) -> Long.compare(a.lastModified(), b.lastModified()));
        for (File f : oldestFirst) {
            if (total <= maxCacheSize) {
                break;
            }
            if (!f.equals(keep)) {
                total -= f.length();
                f.delete();
            }
        }
    }

    private static String key(String url, List<String[]> form) {
        List<String> fields = new ArrayList<>();
        for (String[] pair : form) {
            if (!excludeKeys.contains(pair[0])) {
                fields.add(pair[0] + "=" + pair[1]);
            }
        }
        Collections.sort(fields);
        StringBuilder text = new StringBuilder(url);
        for (String field : fields) {
            text.append('\n').append(field);
        }
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(text.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
