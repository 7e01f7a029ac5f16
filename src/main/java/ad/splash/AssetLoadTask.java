/*
 * Runnable that downloads one asset URL for an AssetTask. It sends the resource's own headers
 * along with the owner's context, timeouts, monitor points and callbacks.
 */
package ad.splash;

import ad.mobile.sdk.request.AdRequest;
import ad.mobile.sdk.request.RequestHeaders;

class AssetLoadTask implements Runnable {
    final AssetTask owner;
    final String url;
    final AdContent resource;

    AssetLoadTask(AssetTask owner, String url, AdContent resource) {
        this.owner = owner;
        this.url = url;
        this.resource = resource;
    }

    @Override
    public void run() {
        AdRequest request = new AdRequest(this.owner.context, this.url, this.owner.connectTimeout, this.owner.readTimeout, new RequestHeaders(this.resource.getHeaders()), this.owner);
        // The owner's numeric timestamp keys become this request's monitor points.
        request.setMonitorPoints(AdMonitor.getInstance().parseTimestamps(this.owner.timestamps), this.owner);
        request.start(this.owner);
    }
}
