// Stand-in for part of an ad network's SDK: why an ad failed.
package ad.splash;

public enum AdErrorCode {
    INTERNAL_ERROR,
    NETWORK_ERROR
}
