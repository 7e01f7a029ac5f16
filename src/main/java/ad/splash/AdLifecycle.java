/*
 * Start, stop and error callbacks for an ad's lifecycle.
 */
package ad.splash;

public interface AdLifecycle {
    void onStart();

    void onStop();

    void onError();
}
