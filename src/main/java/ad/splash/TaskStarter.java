/*
 * Task factory for the resource loader: each start request launches a new BackgroundTask whose
 * progress goes through a new ProgressReporter, and stopping calls BackgroundTask.stopAll rather
 * than targeting one tag.
 */
package ad.splash;

import android.content.Context;
import ad.sdk.core.task.BackgroundTask;
import reso.loader.core.download.api.TaskFactory;

class TaskStarter implements TaskFactory {
	final AdTracker owner;

	TaskStarter(AdTracker adTracker) {
		owner = adTracker;
	}

	@Override
	public void stopTask() {
		BackgroundTask.stopAll();
	}

	@Override
	public void startTask(Context context, Object tag, String url, String path) {
		new BackgroundTask(context, tag, url, path, new ProgressReporter(this)).start();
	}
}
