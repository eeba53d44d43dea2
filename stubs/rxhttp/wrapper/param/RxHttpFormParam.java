// Replaces rxhttp.wrapper.param.RxHttpFormParam of RxHttp (com.github.liujingxing.rxhttp:rxhttp).
// A small replacement, because the library is not served by any registry here: asClass(Class), a
// form POST whose JSON answer is parsed with Gson.
package rxhttp.wrapper.param;

import com.google.gson.Gson;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import rxhttp.RxHttpPlugins;

public class RxHttpFormParam extends RxHttp {
    private static final Gson GSON = new Gson();

    RxHttpFormParam(String url) {
        super(url);
    }

    /**
     * Sends the form (as it is now) when subscribed, on Schedulers.io(), and emits the JSON answer
     * parsed into this class. A non-2xx answer is an error. When the network call itself fails and
     * the cache mode allows it, the last good answer to the same url and form is used instead.
     */
    public <T> Observable<T> asClass(Class<T> type) {
        String fullUrl = resolve(url);
        List<String[]> fields = new ArrayList<>(form);
        return Observable.<T>create(emitter -> {
            Call call = client().newCall(request(fullUrl, fields));
            // Disposing cancels the call; its failure then goes nowhere (no undeliverable error).
            emitter.setCancellable(call::cancel);
            T result;
            try {
                result = GSON.fromJson(fetch(call, fullUrl, fields), type);
                if (result == null) {
                    throw new IOException("empty answer from " + fullUrl);
                }
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                emitter.tryOnError(e);
                return;
            }
            emitter.onNext(result);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io());
    }

    private static Request request(String fullUrl, List<String[]> fields) {
        FormBody.Builder body = new FormBody.Builder();
        for (String[] pair : fields) {
            body.add(pair[0], pair[1]);
        }
        return new Request.Builder().url(fullUrl).post(body.build()).build();
    }

    private static String fetch(Call call, String fullUrl, List<String[]> fields) throws IOException {
        log("POST " + fullUrl);
        int code;
        String text;
        try (Response response = call.execute()) {
            code = response.code();
            ResponseBody responseBody = response.body();
            text = responseBody == null ? "" : responseBody.string();
        } catch (IOException e) {
            if (call.isCanceled()) {
                throw e;
            }
            String cached = RxHttpPlugins.readCacheOnFailure(fullUrl, fields);
            log("POST " + fullUrl + " failed: " + e + (cached != null ? " (answered from cache)" : ""));
            if (cached == null) {
                throw e;
            }
            return cached;
        }
        log("POST " + fullUrl + " -> " + code + " " + text);
        if (code < 200 || code >= 300) {
            throw new IOException("HTTP " + code + " from " + fullUrl);
        }
        RxHttpPlugins.writeCache(fullUrl, fields, text);
        return text;
    }
}
