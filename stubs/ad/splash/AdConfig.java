// Stand-in for part of an ad network's SDK: an ad slot's settings, its size in pixels.
package ad.splash;

public class AdConfig {
    final int width;
    final int height;

    public AdConfig(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
