// Stand-in for part of an ad network's SDK: the base of an ad view, with its report state and its display and error listeners.
package ad.splash;

public abstract class BaseAdView {

    public interface DisplayListener {
        void onShow(BaseAdView view);

        void onDismiss(BaseAdView view);
    }

    public interface ErrorListener {
        void onError(BaseAdView view, AdErrorCode code);
    }

    protected boolean closeHandled;
    protected AdTracker stats;
    protected AdData adData = new AdData();
    protected String[] monitorUrls;
    private DisplayListener displayListener;
    private ErrorListener errorListener;

    public DisplayListener getDisplayListener() {
        return displayListener;
    }

    public void setDisplayListener(DisplayListener listener) {
        displayListener = listener;
    }

    public ErrorListener getErrorListener() {
        return errorListener;
    }

    public void setErrorListener(ErrorListener listener) {
        errorListener = listener;
    }

    protected void display() {
        if (displayListener != null) {
            displayListener.onShow(this);
        }
    }

    protected abstract void close();
}
