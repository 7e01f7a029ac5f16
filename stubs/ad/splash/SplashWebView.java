// Stand-in for part of an ad network's SDK: the splash page's web view; it fetches the assets the page names and keeps them under the cache dir.
package ad.splash;

import android.content.Context;

import java.io.File;
import java.util.HashMap;

import ad.mobile.sdk.request.AdRequest;
import ad.mobile.sdk.request.RequestHeaders;
import ad.util.AdLogger;

public class SplashWebView extends AdWebView {
    static AdLogger log = new AdLogger(SplashWebView.class.getSimpleName());

    // A plain placeholder page: one solid block of the ad's size, its mode as the block's class.
    private static final String PAGE = "<html><body style=\"margin:0\"><div id=\"splash\" class=\"%3$s\""
            + " style=\"width:%1$dpx;height:%2$dpx;background:#2e7d32\"></div></body></html>";

    final SplashCallback callback;
    final File assetDir;
    // url -> file the asset is stored in, until it is stored
    final HashMap<String, File> pending = new HashMap<String, File>();
    // alias -> path of the stored asset
    final HashMap<String, String> replaced = new HashMap<String, String>();

    public SplashWebView(Context context, String assetDir, int backgroundColor, SplashCallback callback) {
        super(context);
        this.assetDir = new File(context.getCacheDir(), assetDir);
        this.callback = callback;
        setBackgroundColor(backgroundColor);
    }

    public void load(int width, int height, String mode) {
        loadDataWithBaseURL(null, String.format(PAGE, width, height, mode), "text/html", "utf-8", null);
    }

    public void load(String url, String data) {
        if (data == null) {
            loadUrl(url);
        } else {
            loadDataWithBaseURL(url, data, "text/html", "utf-8", null);
        }
    }

    public void addAsset(String url, String alias, String title) {
        replaceResource(url, alias, title);
    }

    // The asset is fetched on its own thread and stored as <cache>/<assetDir>[/<title>]/<alias>.
    public void replaceResource(String url, String alias, String title) {
        File dir = title == null ? assetDir : new File(assetDir, title);
        synchronized (pending) {
            pending.put(url, new File(dir, alias));
        }
        final AdRequest request = new AdRequest(getContext(), url, 10000, 20000, new RequestHeaders(null), null);
        final ImageDownloadHandler handler = new ImageDownloadHandler(this);
        new Thread(new Runnable() {
            @Override
            public void run() {
                request.start(handler);
            }
        }).start();
    }
}
