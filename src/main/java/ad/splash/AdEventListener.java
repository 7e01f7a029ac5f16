/*
 * Callbacks for a splash ad's load result, display, exposure, click, skip, close and finish.
 */
package ad.splash;

public interface AdEventListener {
    void onShow();

    void onLoadSuccess(AdErrorCode code);

    void onLoadFailed(AdError error);

    void onClick();

    void onClose();

    void onExpose();

    void onSkip();

    void onFinish();
}
