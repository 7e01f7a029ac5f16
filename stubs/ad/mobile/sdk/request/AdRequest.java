// Stand-in for part of an ad network's SDK: one request, run on the caller's thread; it reads file: urls and, having no network, answers any other url with a network error (code -1).
package ad.mobile.sdk.request;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

import ad.mobile.sdk.net.HttpCallback;
import ad.mobile.sdk.net.HttpResponse;
import ad.util.AdLogger;

public class AdRequest {
    private static final AdLogger log = new AdLogger(AdRequest.class.getSimpleName());

    private final Context context;
    private final String url;
    private final int connectTimeout;
    private final int readTimeout;
    private final RequestHeaders headers;
    private final HttpCallback callback;
    private long[] monitorPoints = new long[0];

    public AdRequest(Context context, String url, int connectTimeout, int readTimeout, RequestHeaders headers,
            HttpCallback callback) {
        this.context = context;
        this.url = url;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.headers = headers;
        this.callback = callback;
    }

    public void setMonitorPoints(long[] points, HttpCallback listener) {
        this.monitorPoints = points;
    }

    // The response goes to the given callback, or to the one the request was built with.
    public void start(HttpCallback callback) {
        log.info("start " + url + " monitor points " + Arrays.toString(monitorPoints));
        HttpResponse response = fetch();
        HttpCallback target = callback != null ? callback : this.callback;
        if (target != null) {
            target.onDownloadComplete(response);
        }
    }

    private HttpResponse fetch() {
        if (url == null || !url.startsWith("file:")) {
            log.warn("network error, no network here: " + url);
            return new HttpResponse(-1, null, url);
        }
        File file = new File(Uri.parse(url).getPath());
        if (!file.isFile()) {
            return new HttpResponse(404, null, url);
        }
        try {
            return new HttpResponse(200, Files.readAllBytes(file.toPath()), url);
        } catch (IOException e) {
            log.error(e);
            return new HttpResponse(-1, null, url);
        }
    }
}
