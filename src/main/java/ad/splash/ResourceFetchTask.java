/*
 * Runnable that fetches a URL for an AdTask using the owner's context, timeouts, shared headers,
 * monitor points and callbacks. Unlike AssetLoadTask, it sends the owner's headers rather than
 * per-resource ones.
 */
package ad.splash;

import ad.mobile.sdk.request.AdRequest;

class ResourceFetchTask implements Runnable {
    final AdTask owner;
    final String url;

    ResourceFetchTask(AdTask owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    @Override
    public void run() {
        AdRequest request = new AdRequest(this.owner.context, this.url, this.owner.connectTimeout, this.owner.readTimeout, this.owner.headers, this.owner);
        request.setMonitorPoints(AdMonitor.getInstance().parseTimestamps(this.owner.timestamps), this.owner);
        request.start(this.owner);
    }
}
