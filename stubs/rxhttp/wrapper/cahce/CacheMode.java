// Replaces rxhttp.wrapper.cahce.CacheMode of RxHttp (com.github.liujingxing.rxhttp:rxhttp; the library
// spells the package "cahce"). A small replacement, because the library is not served by any
// registry here: only the one mode the app uses.
package rxhttp.wrapper.cahce;

public enum CacheMode {
    /** Ask the network; when the request fails there, answer from the last good response. */
    REQUEST_NETWORK_FAILED_READ_CACHE
}
