/*
 * Callbacks a splash adapter receives for resource replacement, errors and finishing.
 */
package ad.splash;

import ad.mobile.sdk.splash.resource.ResourceEvent;

/**
 * Callbacks a splash adapter receives for resource replacement, errors and finishing.
 */
interface SplashCallback {
    void onResourcesReplaced(ResourceEvent event);

    void onError(String message);

    void onFinish();
}
