package ad.splash;

/**
 * Status signals: ready, dismissed and exposed to the user.
 */
public interface AdStatusListener {
    void onReady();

    void onDismiss();

    void onExpose();
}
