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
	public void onStart(Context context, Object obj) {
		// State codes are 1 start, 2 pause, 3 stop, 4 finish; receivers depend on these values.
		ReportSender.reportState(context, obj, 1);
	}

	@Override
	public void onProgress(Context context, Object obj, String str, long j) {
		ReportSender.reportProgress(context, obj, str, j);
	}

	@Override
	public void onPause(Context context, Object obj) {
		ReportSender.reportState(context, obj, 2);
	}

	@Override
	public void onPauseProgress(Context context, Object obj, String str,
			long j) {
		// Paused progress goes through its own report call, separate from running progress.
		ReportSender.reportPauseProgress(context, obj, str, j);
	}

	@Override
	public void onStop(Context context, Object obj) {
		ReportSender.reportState(context, obj, 3);
	}

	@Override
	public void onFinish(Context context, Object obj) {
		ReportSender.reportState(context, obj, 4);
	}
}
