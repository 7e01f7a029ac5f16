/*
 * Forwards background-task lifecycle and byte-progress callbacks to ReportSender, passing each
 * call's context and tag through unchanged.
 */
package ad.splash;

import android.content.Context;
import ad.sdk.core.task.TaskListener;
import reso.loader.core.download.api.ReportSender;

class ProgressReporter implements TaskListener {
	final TaskStarter parent;

	ProgressReporter(TaskStarter taskStarter) {
		parent = taskStarter;
	}

	@Override
	public void onStart(Context context, Object tag) {
		// State changes share one reportState call distinguished by a fixed code: start 1, pause
		// 2, stop 3, finish 4.
		ReportSender.reportState(context, tag, 1);
	}

	@Override
	public void onProgress(Context context, Object tag, String url, long bytes) {
		ReportSender.reportProgress(context, tag, url, bytes);
	}

	@Override
	public void onPause(Context context, Object tag) {
		ReportSender.reportState(context, tag, 2);
	}

	@Override
	public void onPauseProgress(Context context, Object tag, String url,
			long bytes) {
		// Progress during a pause goes to its own report method rather than reportProgress, with
		// the same url and byte count.
		ReportSender.reportPauseProgress(context, tag, url, bytes);
	}

	@Override
	public void onStop(Context context, Object tag) {
		ReportSender.reportState(context, tag, 3);
	}

	@Override
	public void onFinish(Context context, Object tag) {
		ReportSender.reportState(context, tag, 4);
	}
}
