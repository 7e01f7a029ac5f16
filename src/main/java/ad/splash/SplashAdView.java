/*
 * Splash ad view that turns lifecycle events into calls on an AdLifecycle listener: onReady maps
 * to onStart and dismissal maps to onStop. display does nothing once the ad is closed.
 */
package ad.splash;

public class SplashAdView extends BaseAdView implements AdStatusListener {

    private String url;
    AdLifecycle listener;
    private boolean loaded;
    
    @Override
    public void onReady() {
    	if (listener != null) {
    		listener.onStart();
    	}
    }

    @Override
    protected void display() {
        if (isClosed()) {
        } else {
            super.display();
        }
    }

    protected void setUrl(String url) {
        this.url = url;
    }

    @Override
    protected void close() {
        // closeHandled makes this run only once: it reports the close, notifies onStop, then sends
        // the monitor URLs.
        if (!closeHandled) {
            closeHandled = true;
            // 统计关闭
            stats.report(adData.getAdId(),
    				"f", "s", stats.getSessionId());
            onDismiss();
          //完成行为监测统计请求
            new StatisticsReporter().send(monitorUrls);
        }
    }
    
    @Override
    public void onDismiss() {
    	if (listener != null) {
    		listener.onStop();
    	}
    }
    
    @Override
    public void onExpose() {
    	// The first expose with a listener set reports onError and then onStop; without a
    	// listener, loaded stays false.
    	if (listener != null && !loaded) {
    		loaded = true;
    		listener.onError();
    		onDismiss();
    	}
    }

    // 判断是否关闭广告
    protected boolean isClosed() {
        return closeHandled;
    }
}
