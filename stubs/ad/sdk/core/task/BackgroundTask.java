// Stand-in for part of an ad network's SDK: copies a url (file: only, no network) to a path on its own thread and tells its listener.
package ad.sdk.core.task;

import android.content.Context;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import ad.mobile.sdk.net.HttpCallback;
import ad.mobile.sdk.net.HttpResponse;
import ad.mobile.sdk.request.AdRequest;

public class BackgroundTask {
    private static final List<BackgroundTask> running = new ArrayList<BackgroundTask>();

    private final Context context;
    private final Object tag;
    private final String url;
    private final String path;
    private final TaskListener listener;

    public BackgroundTask(Context context, Object tag, String url, String path, TaskListener listener) {
        this.context = context;
        this.tag = tag;
        this.url = url;
        this.path = path;
        this.listener = listener;
    }

    public void start() {
        synchronized (running) {
            running.add(this);
        }
        listener.onStart(context, tag);
        new Thread(new Runnable() {
            @Override
            public void run() {
                new AdRequest(context, url, 10000, 20000, null, null).start(new HttpCallback() {
                    @Override
                    public void onDownloadComplete(HttpResponse response) {
                        finish(response);
                    }
                });
            }
        }).start();
    }

    // A task that was stopped meanwhile reports nothing more.
    private void finish(HttpResponse response) {
        synchronized (running) {
            if (!running.remove(this)) {
                return;
            }
        }
        try {
            if (response.getCode() != 200) {
                throw new IOException("status " + response.getCode());
            }
            Files.write(Paths.get(path), response.getBody());
            listener.onProgress(context, tag, url, response.getBody().length);
            listener.onFinish(context, tag);
        } catch (IOException e) {
            listener.onStop(context, tag);
        }
    }

    public static void stopAll() {
        List<BackgroundTask> tasks;
        synchronized (running) {
            tasks = new ArrayList<BackgroundTask>(running);
            running.clear();
        }
        for (BackgroundTask task : tasks) {
            task.listener.onStop(task.context, task.tag);
        }
    }
}
