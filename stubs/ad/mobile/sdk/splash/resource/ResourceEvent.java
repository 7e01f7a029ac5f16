// Stand-in for part of an ad network's SDK: tells that a splash page's assets were replaced by local files.
package ad.mobile.sdk.splash.resource;

import java.util.Map;

public class ResourceEvent {
    // alias -> path of the stored file
    public final Map<String, String> resources;

    public ResourceEvent(Map<String, String> resources) {
        this.resources = resources;
    }
}
