// Stand-in for part of an ad network's SDK: hears a download's network error or its message.
package ad.sdk.core.net.download;

public interface DownloadListener {
    void onNetworkError(DownloadError error);

    void onMessage(String message);
}
