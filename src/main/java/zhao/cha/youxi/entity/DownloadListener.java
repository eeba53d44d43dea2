/*
 * Callback pair for a download: success receives the file path, and fail gets no detail.
 */
package zhao.cha.youxi.entity;

public interface DownloadListener {
    void success(String filePath);

    void fail();
}
