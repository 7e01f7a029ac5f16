/*
 * Download callback for a SplashWebView that hands each successful image body and URL to an
 * ImageSaveTask on a new thread.
 */
package ad.splash;

import ad.mobile.sdk.net.HttpCallback;
import ad.mobile.sdk.net.HttpResponse;

class ImageDownloadHandler extends HttpCallback {
    final SplashWebView owner;

    ImageDownloadHandler(SplashWebView owner) {
        this.owner = owner;
    }

    @Override
    public void onDownloadComplete(HttpResponse response) {
        // Any status other than 200 is dropped without logging or a callback.
        if(response.getCode() == 200) {
            byte[] body = response.getBody();
            String url = response.getUrl();
            SplashWebView.log.debug("Download finish:" + url);
            new Thread(new ImageSaveTask(this, body, url)).start();
        }

    }
}
