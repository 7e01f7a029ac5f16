// Stand-in for part of an ad network's SDK: an ad's content, a url or data with its base url, and its headers.
package ad.splash;

import java.util.HashMap;

public class AdContent {
    private final String contentType;
    private final String url;
    private final String baseUrl;
    private final String data;
    private final HashMap<String, String> headers;

    public AdContent(String contentType, String url, String baseUrl, String data, HashMap<String, String> headers) {
        this.contentType = contentType;
        this.url = url;
        this.baseUrl = baseUrl;
        this.data = data;
        this.headers = headers;
    }

    public String getContentType() {
        return contentType;
    }

    public String getUrl() {
        return url;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getData() {
        return data;
    }

    public HashMap<String, String> getHeaders() {
        return headers;
    }
}
