// Stand-in for part of an ad network's SDK: one ad, its content and its params.
package ad.splash;

public class AdInfo {
    private final AdContent content;
    private final AdParams params;

    public AdInfo(AdContent content, AdParams params) {
        this.content = content;
        this.params = params;
    }

    public AdContent getContent() {
        return content;
    }

    public AdParams getParams() {
        return params;
    }
}
