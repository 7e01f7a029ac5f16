// Stand-in for part of an ad network's SDK: the callback that receives the result of an HTTP request.
package ad.mobile.sdk.net;

public abstract class HttpCallback {

    public abstract void onDownloadComplete(HttpResponse response);
}
