/*
 * Holds one ad's id, content, type, click URL, start time and expiry. The constructor fills every
 * field with a sentinel (empty strings, an expiry of Long.MAX_VALUE, a start time of -1), so
 * isValid can tell which fields a setter has filled in.
 */
package ad.splash;

import ad.util.AdLogger;

class AdData {
    private static AdLogger log = new AdLogger(AdData.class.getSimpleName());

    private String adId;
    private String adContent;
    private long adExpire;
    private long startTime;
    private String adType;
    private String clickUrl;

    public AdData() {
        adId = "";
        adContent = "";
        // Long.MAX_VALUE marks an expiry that was never set, and isValid rejects it.
        adExpire = Long.MAX_VALUE;
        // isValid never checks the start time, so -1 can remain in a valid ad.
        startTime = -1;
        adType = "";
        clickUrl = "";
    }

    protected String getClickUrl() {
        return clickUrl;
    }

    public void setAdExpire(long adExpire) {
        this.adExpire = adExpire;
    }

    protected void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public String getAdId() {
        return adId;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getAdContent() {
        return adContent;
    }

    public void setAdContent(String adContent) {
        this.adContent = adContent;
    }

    public long getAdExpire() {
        return adExpire;
    }


    public void setAdType(String adType) {
        this.adType = adType;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getAdType() {
        return adType;
    }


    // Valid only when id, content and type are non-blank and an expiry has been set.
    protected boolean isValid() {
        log.debug("id=" + adId + " content=" + adContent + " adExpire=" + adExpire + " adType=" + adType);
        // trim() makes whitespace-only values count as blank. The setters accept null, but a null
        // id, content or type makes trim() throw NullPointerException here.
        return !(adId.trim().equals("") || adContent.trim().equals("") || (adExpire == Long.MAX_VALUE)
                || adType.trim().equals(""));

    }
}
