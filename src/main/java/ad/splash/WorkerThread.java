/*
 * Thread that runs a single AdFetchTask's execute method once it is started.
 */
package ad.splash;

class WorkerThread extends Thread {
    final AdFetchTask task;

    WorkerThread(final AdFetchTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        this.task.execute();
    }
}
