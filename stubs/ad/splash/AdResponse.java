// Stand-in for part of an ad network's SDK: the ad server's answer that the ad params are read from.
package ad.splash;

public class AdResponse {
}
