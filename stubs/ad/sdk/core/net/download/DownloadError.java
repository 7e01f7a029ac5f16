// Stand-in for part of an ad network's SDK: a failed download.
package ad.sdk.core.net.download;

public class DownloadError {
    public final String message;

    public DownloadError(String message) {
        this.message = message;
    }
}
