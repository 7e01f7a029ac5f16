// Stand-in for part of an ad network's SDK: a fetch that runs on its own worker thread and receives its HTTP result.
package ad.splash;

import ad.mobile.sdk.net.HttpCallback;

abstract class AdFetchTask extends HttpCallback {

    void start() {
        new WorkerThread(this).start();
    }

    abstract void execute();
}
