// Stand-in for part of an ad network's resource loader: hears how a resource download ended.
package reso.loader.core.download.api;

public interface ResourceCallback {
    void onResoDownloadSuccess(ResourceInfo info);

    void onCachedResoNotExist(String url, String path);

    void onResogDownloadSuccess(ResourceInfo info);

    void onResoDownloadNoSpace(ResourceInfo info);

    void onResoDownloadNoSd(ResourceInfo info);

    void onResoDownloadConnError(ResourceInfo info);

    void onResoDownloadProcessError(ResourceInfo info);
}
