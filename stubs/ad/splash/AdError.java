// Stand-in for part of an ad network's SDK: a failed ad load, as its event listener hears it.
package ad.splash;

public class AdError {
}
