// Stand-in for part of an ad network's resource loader: one resource, its url and local path.
package reso.loader.core.download.api;

public class ResourceInfo {
    public final String url;
    public final String path;

    public ResourceInfo(String url, String path) {
        this.url = url;
        this.path = path;
    }
}
