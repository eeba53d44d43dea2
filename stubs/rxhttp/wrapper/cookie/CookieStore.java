// Replaces rxhttp.wrapper.cookie.CookieStore of RxHttp (com.github.liujingxing.rxhttp:rxhttp).
// A small replacement, because the library is not served by any registry here: an okhttp3 CookieJar
// that keeps the cookies servers set in memory, persistent ones also in a file in the given directory.
package rxhttp.wrapper.cookie;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class CookieStore implements CookieJar {
    private final File file;
    private final List<Cookie> cookies = new ArrayList<>();
    private boolean loaded;

    /** Cookies are kept in the file "cookies.txt" in this directory (created when first needed). */
    public CookieStore(File directory) {
        this.file = directory == null ? null : new File(directory, "cookies.txt");
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> received) {
        load();
        long now = System.currentTimeMillis();
        for (Cookie cookie : received) {
            for (Iterator<Cookie> it = cookies.iterator(); it.hasNext(); ) {
                Cookie old = it.next();
                if (old.name().equals(cookie.name()) && old.domain().equals(cookie.domain())
                        && old.path().equals(cookie.path())) {
                    it.remove();
                }
            }
            // An already expired cookie is the server deleting it.
            if (cookie.expiresAt() > now) {
                cookies.add(cookie);
            }
        }
        store();
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        load();
        long now = System.currentTimeMillis();
        List<Cookie> matching = new ArrayList<>();
        for (Iterator<Cookie> it = cookies.iterator(); it.hasNext(); ) {
            Cookie cookie = it.next();
            if (cookie.expiresAt() <= now) {
                it.remove();
            } else if (cookie.matches(url)) {
                matching.add(cookie);
            }
        }
        return matching;
    }

    // Each line: the cookie's origin url, a tab, and the cookie in Set-Cookie form.
    private void load() {
        if (loaded) {
            return;
        }
        loaded = true;
        if (file == null || !file.isFile()) {
            return;
        }
        try {
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                int tab = line.indexOf('\t');
                if (tab <= 0) {
                    continue;
                }
                HttpUrl origin = HttpUrl.parse(line.substring(0, tab));
                Cookie cookie = origin == null ? null : Cookie.parse(origin, line.substring(tab + 1));
                if (cookie != null) {
                    cookies.add(cookie);
                }
            }
        } catch (IOException ignored) {
            // An unreadable file just means no stored cookies.
        }
    }

    private void store() {
        if (file == null) {
            return;
        }
        StringBuilder text = new StringBuilder();
        for (Cookie cookie : cookies) {
            if (cookie.persistent()) {
                text.append(cookie.secure() ? "https://" : "http://").append(cookie.domain())
                        .append(cookie.path()).append('\t').append(cookie).append('\n');
            }
        }
        try {
            File dir = file.getParentFile();
            if (dir != null) {
                dir.mkdirs();
            }
            Files.write(file.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException ignored) {
            // Cookies stay in memory when the file cannot be written.
        }
    }
}
