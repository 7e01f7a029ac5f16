// Stand-in for part of an ad network's SDK: the status, body and url of a finished HTTP request.
package ad.mobile.sdk.net;

public class HttpResponse {
    private final int code;
    private final byte[] body;
    private final String url;

    public HttpResponse(int code, byte[] body, String url) {
        this.code = code;
        this.body = body;
        this.url = url;
    }

    public int getCode() {
        return code;
    }

    public byte[] getBody() {
        return body;
    }

    public String getUrl() {
        return url;
    }
}
