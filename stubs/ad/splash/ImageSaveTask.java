// Stand-in for part of an ad network's SDK: stores a downloaded asset and tells the splash callback.
package ad.splash;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;

import ad.mobile.sdk.splash.resource.ResourceEvent;

class ImageSaveTask implements Runnable {
    final ImageDownloadHandler handler;
    final byte[] body;
    final String url;

    ImageSaveTask(ImageDownloadHandler handler, byte[] body, String url) {
        this.handler = handler;
        this.body = body;
        this.url = url;
    }

    // Each stored asset finishes one replacement; when none is pending, the resources are replaced.
    @Override
    public void run() {
        SplashWebView view = handler.owner;
        File file;
        synchronized (view.pending) {
            file = view.pending.get(url);
        }
        if (file == null) {
            return;
        }
        try {
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), body);
        } catch (IOException e) {
            view.callback.onError(url + ": " + e.getMessage());
            return;
        }
        HashMap<String, String> resources = null;
        synchronized (view.pending) {
            view.pending.remove(url);
            view.replaced.put(file.getName(), file.getPath());
            if (view.pending.isEmpty()) {
                resources = new HashMap<String, String>(view.replaced);
            }
        }
        view.callback.onFinish();
        if (resources != null) {
            view.callback.onResourcesReplaced(new ResourceEvent(resources));
        }
    }
}
