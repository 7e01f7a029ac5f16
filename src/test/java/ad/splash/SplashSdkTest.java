/*
 * Robolectric tests of the splash ad code in ad.splash. They cover adapters that load a page into
 * a SplashWebView and act on custom-scheme URLs the page requests, the ad view's show and close
 * sequence, monitor and report logging, downloads and download tasks, and the ad web view's client
 * callbacks. Most checks read the Android log through ShadowLog by tag, so the tested code's log
 * lines serve as its output. Work done on other threads is waited for with await(), which sleeps
 * and pumps the main looper in turn. Each test gets its own activity, calls list, SplashAdView and
 * an AdTracker built on both.
 */
package ad.splash;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.view.animation.AnimationSet;
import android.webkit.GeolocationPermissions;
import android.webkit.WebViewClient;
import java.io.File;
import java.nio.file.Files;
import java.util.*;
import java.util.function.BooleanSupplier;

import ad.mobile.sdk.net.HttpResponse;
import ad.mobile.sdk.request.RequestHeaders;
import ad.mobile.sdk.splash.resource.ResourceEvent;
import ad.sdk.core.net.download.DownloadError;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import reso.loader.core.download.api.ResourceCallback;
import reso.loader.core.download.api.ResourceInfo;

@RunWith(RobolectricTestRunner.class)
public class SplashSdkTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Synchronized because listeners and callbacks may add to it from worker threads as well as
     * the main thread.
     */
    private final List<String> calls = Collections.synchronizedList(new ArrayList<String>());
    private final SplashAdView view = new SplashAdView();
    private final AdTracker tracker = new AdTracker(activity, view);

    /**
     * Wraps content with params built from an empty AdResponse; null content is allowed for tests
     * that only need params.
     */
    private static AdInfo info(AdContent content) {
        return new AdInfo(content, new AdParams(new AdResponse()));
    }

    /**
     * Messages logged under the tag, in the order they were written.
     */
    private static List<String> logs(String tag) {
        List<String> out = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) out.add(item.msg);
        return out;
    }

    /**
     * Polls up to 500 times at 10 ms, about five seconds, running due main-looper tasks each round
     * so that results posted back from worker threads arrive. If done is still false, the final
     * assertion fails the test.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Writes three bytes to the files directory and returns a file URL, so fetches read a local
     * file; the three bytes reappear as the progress count 3 in the task test.
     */
    private String fileUrl(String name) throws Exception {
        File f = new File(activity.getFilesDir(), name);
        Files.write(f.toPath(), new byte[] {1, 2, 3});
        return "file://" + f.getPath();
    }

    /**
     * Records show, dismiss and each error code into calls.
     */
    private void listen() {
        view.setDisplayListener(new BaseAdView.DisplayListener() {
            public void onShow(BaseAdView v) { calls.add("show"); }
            public void onDismiss(BaseAdView v) { calls.add("dismiss"); }
        });
        view.setErrorListener((v, code) -> calls.add("error " + code));
    }

    @Test
    public void splashPageLoadsWithParamsAddsTitledAssetsAndReloads() throws Exception {
        SplashAdapter adapter = new SplashAdapter(activity, new AdConfig(320, 480), info(null), tracker);
        AdParams params = adapter.adInfo.getParams();
        params.width = 300;
        params.height = 400;
        params.title = "promo";
        adapter.onShow();
        SplashWebView web = (SplashWebView) adapter.webView;
        // A second onShow keeps the same web view rather than building another.
        adapter.onShow();
        assertSame(web, adapter.webView);
        // The view takes the AdConfig size, 320 by 480, while the page markup gets the params' 300
        // by 400.
        assertEquals(320, web.getLayoutParams().width);
        assertEquals(480, web.getLayoutParams().height);
        String page = shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("class=\"s\"") && page.contains("width:300px;height:400px"));

        WebViewClient client = shadowOf(web).getWebViewClient();
        // The override reports the custom-scheme URL as handled; once the asset is fetched and
        // saved under the cache's promo/logo, the page reloads once.
        assertTrue(client.shouldOverrideUrlLoading(web,
                "domob://addAsset?url=" + Uri.encode(fileUrl("a")) + "&alias=logo"));
        await(() -> shadowOf(web).getReloadInvocations() == 1);
        // addAssets takes any number of alias=url pairs; both files are saved and the page reloads
        // a second time.
        client.shouldOverrideUrlLoading(web, "domob://addAssets?bg=" + Uri.encode(fileUrl("b"))
                + "&btn=" + Uri.encode(fileUrl("c")));
        await(() -> shadowOf(web).getReloadInvocations() == 2);
        for (String alias : new String[] {"logo", "bg", "btn"}) {
            assertTrue(alias, new File(activity.getCacheDir(), "promo/" + alias).isFile());
        }
    }

    @Test
    public void addAssetNeedsExactlyTwoParamsAndFailedImageIsReported() throws Exception {
        SplashAdapter adapter = new SplashAdapter(activity, new AdConfig(320, 480), info(null), tracker);
        adapter.adInfo.getParams().title = "blocked";
        // A plain file takes the path where the title's asset folder would go, so saving the asset
        // fails.
        new File(activity.getCacheDir(), "blocked").createNewFile();
        adapter.onShow();
        SplashWebView web = (SplashWebView) adapter.webView;
        WebViewClient client = shadowOf(web).getWebViewClient();
        // Three parameters instead of two, so this request does nothing: it adds no log line and
        // no reload.
        client.shouldOverrideUrlLoading(web, "domob://addAsset?url=" + Uri.encode(fileUrl("z")) + "&alias=x&y=z");
        String url = fileUrl("a");
        client.shouldOverrideUrlLoading(web, "domob://addAsset?url=" + Uri.encode(url) + "&alias=logo");
        await(() -> logs("SplashContext").size() == 1);
        // Waits a little longer to show that no second failure line follows from the
        // three-parameter request.
        Thread.sleep(100);
        assertEquals(1, logs("SplashContext").size());
        assertTrue(logs("SplashContext").get(0).startsWith("event sp_load_img_fail: " + url + ":"));
        assertEquals(0, shadowOf(web).getReloadInvocations());
    }

    private RtSplashAdapter rt(AdContent content) {
        RtSplashAdapter adapter = new RtSplashAdapter(activity, new AdConfig(320, 480), info(content), tracker);
        // onPrepared loads the content into the web view that the tests then read.
        adapter.onPrepared();
        return adapter;
    }

    @Test
    public void rtSplashCountsAssetsOnceAndFinishesOnTheLast() {
        // Content type content loads the markup with its base URL.
        RtSplashAdapter adapter = rt(new AdContent("content", null, "http://ad/", "<p>ad</p>", null));
        SplashWebView web = (SplashWebView) adapter.webView;
        assertEquals("http://ad/", shadowOf(web).getLastLoadDataWithBaseURL().baseUrl);
        assertEquals("<p>ad</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);
        WebViewClient client = shadowOf(web).getWebViewClient();
        // Only the first addAssets sets the count: its two URLs give pendingCount 2 and the later
        // one-URL call leaves it unchanged, so exactly two onFinish calls are needed to set
        // loadFinished.
        client.shouldOverrideUrlLoading(web, "domob://addAssets?a=http%3A%2F%2Fad%2Fa&b=http%3A%2F%2Fad%2Fb");
        client.shouldOverrideUrlLoading(web, "domob://addAssets?c=http%3A%2F%2Fad%2Fc");
        assertEquals(2, adapter.pendingCount);
        adapter.onFinish();
        assertFalse(adapter.loadFinished);
        adapter.onFinish();
        assertTrue(adapter.loadFinished);
    }

    @Test
    public void rtSplashFailsWithoutContentTypeAndFinishesAtOnceWithoutAssets() {
        // An empty content type ends loading with INTERNAL_ERROR.
        assertEquals(AdErrorCode.INTERNAL_ERROR, rt(new AdContent("", null, null, null, null)).loadError);
        RtSplashAdapter adapter = rt(new AdContent("url", "http://ad/page", null, null, null));
        SplashWebView web = (SplashWebView) adapter.webView;
        assertEquals("http://ad/page", shadowOf(web).getLastLoadedUrl());
        // addAssets with no pairs leaves nothing pending, so loading finishes at once and without
        // error.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "domob://addAssets");
        assertTrue(adapter.loadFinished);
        assertNull(adapter.loadError);
    }

    @Test
    public void splashAdViewStartsClosesOnceAndStopsOnceOnExpose() {
        listen();
        view.listener = new AdLifecycle() {
            public void onStart() { calls.add("start"); }
            public void onStop() { calls.add("stop"); }
            public void onError() { calls.add("fail"); }
        };
        // The ad id appears in the report line checked below.
        view.adData.setAdId("ad1");
        view.monitorUrls = new String[] {"http://m/close"};
        view.onReady();
        view.display();
        view.close();
        view.close();
        view.display();
        view.onExpose();
        view.onExpose();
        // The two close calls give one stop, display after close gives fail, and the two onExpose
        // calls give one further stop.
        assertEquals(Arrays.asList("start", "show", "stop", "fail", "stop"), calls);
        // One report line, carrying the tracker's session id, and one request of the close monitor
        // URL.
        assertEquals(Arrays.asList("report ad1 f/s " + tracker.getSessionId()), logs("AdTracker"));
        assertEquals(Arrays.asList("statistics: http://m/close"), logs("MonitorRequest"));
    }

    @Test
    public void monitorsTrackRoundedTimeAndSendNonEmptyUrlsOfTheExactTime() {
        HashMap<String, String[]> urls = new HashMap<>();
        urls.put("1234", new String[] {"http://m/a", "", null, "http://m/b"});
        urls.put("1200", new String[] {"http://m/rounded"});
        // The time 1234 is tracked as 1200, while third-party URLs come from the exact key 1234
        // with the empty and null entries skipped; the 1200 entry is not sent.
        AdMonitor.getInstance().reportMonitors(activity, 1234, tracker, info(null), urls, new HashMap());
        assertEquals(Arrays.asList("track p/s at 1200"), logs("AdTracker"));
        assertEquals(Arrays.asList("third monitor( 1234 ): http://m/a", "third monitor( 1234 ): http://m/b"),
                logs("MonitorRequest"));
        HashMap<String, String> points = new HashMap<>();
        points.put("500", "x");
        points.put("soon", "y");
        // Keys that do not parse as numbers, such as soon, are left out.
        assertArrayEquals(new long[] {500}, AdMonitor.getInstance().parseTimestamps(points));
    }

    @Test
    public void imageIsSavedOnlyOnStatus200() throws Exception {
        SplashCallback callback = new SplashCallback() {
            public void onResourcesReplaced(ResourceEvent e) { calls.add("replaced " + e.resources.keySet()); }
            public void onError(String message) { calls.add("error"); }
            public void onFinish() { calls.add("finish"); }
        };
        SplashWebView web = new SplashWebView(activity, "", 0, callback);
        // Maps the URL to the alias logo, which becomes the saved file's name.
        web.replaceResource("http://ad/a", "logo", null);
        ImageDownloadHandler handler = new ImageDownloadHandler(web);
        handler.onDownloadComplete(new HttpResponse(404, new byte[] {1}, "http://ad/a"));
        // A 404 response saves nothing and calls nothing; the short sleep gives any stray work
        // time to show up.
        Thread.sleep(50);
        assertTrue(calls.isEmpty());
        handler.onDownloadComplete(new HttpResponse(200, new byte[] {1}, "http://ad/a"));
        await(() -> calls.size() == 2);
        // On status 200 the bytes are saved as cache/logo, and finish is reported before replaced.
        assertEquals(Arrays.asList("finish", "replaced [logo]"), calls);
        assertTrue(new File(activity.getCacheDir(), "logo").isFile());
    }

    @Test
    public void resourceAndAssetFetchesStartWithTheirMonitorPoints() throws Exception {
        HashMap<String, String> points = new HashMap<>();
        points.put("300", "x");
        points.put("later", "y");
        // Only the numeric monitor point, 300, appears in each task's log line; later is dropped.
        AdTask resource = new AdTask(activity, fileUrl("r"), new RequestHeaders(null), points, 100, 100);
        AssetTask asset = new AssetTask(activity, fileUrl("s"), new AdContent("url", null, null, null, null),
                points, 100, 100);
        resource.start();
        asset.start();
        await(() -> resource.response != null && asset.response != null);
        // A fetch of a file URL completes with code 200.
        assertEquals(200, resource.response.getCode());
        assertEquals(200, asset.response.getCode());
        for (String line : logs("AdRequest")) assertTrue(line, line.endsWith("monitor points [300]"));
        assertEquals(2, logs("AdRequest").size());
    }

    @Test
    public void tasksReportStatesOneToFourAndPassProgressOn() throws Exception {
        String url = fileUrl("t");
        // Copying the three-byte file logs state 1, progress 3 and state 4.
        tracker.taskFactory.startTask(activity, "t", url, new File(activity.getFilesDir(), "copy").getPath());
        await(() -> logs("ReportSender").size() == 3);
        ProgressReporter reporter = new ProgressReporter(null);
        // Pause, pause progress and stop log state 2, the paused position and state 3, in call
        // order.
        reporter.onPause(activity, "t");
        reporter.onPauseProgress(activity, "t", url, 2);
        reporter.onStop(activity, "t");
        assertEquals(Arrays.asList("state t 1", "progress t " + url + " 3", "state t 4", "state t 2",
                "paused at t " + url + " 2", "state t 3"), logs("ReportSender"));
    }

    @Test
    public void resourceResultsAreTrackedUnderTheirEventNames() {
        ResourceCallback callback = tracker.resourceCallback;
        ResourceInfo info = new ResourceInfo("u", "p");
        // Each callback logs its own event name followed by the info's two values, u and p.
        callback.onResoDownloadSuccess(info);
        callback.onResogDownloadSuccess(info);
        callback.onResoDownloadNoSpace(info);
        callback.onResoDownloadNoSd(info);
        callback.onResoDownloadConnError(info);
        callback.onResoDownloadProcessError(info);
        callback.onCachedResoNotExist("u", "p");
        assertEquals(Arrays.asList("reso_dl_succ", "resog_dl_succ", "reso_dl_failed_space_not_enough",
                "reso_dl_failed_no_sd", "reso_dl_failed_conn_error", "reso_dl_failed_process_error",
                "cached_reso_not_exist"), eventNames());
    }

    /**
     * Pulls the name out of each line of the form event name: u p; for example, event
     * reso_dl_succ: u p gives reso_dl_succ.
     */
    private List<String> eventNames() {
        List<String> names = new ArrayList<>();
        for (String line : logs("AdTracker")) {
            assertTrue(line, line.endsWith(": u p"));
            names.add(line.substring("event ".length(), line.indexOf(':')));
        }
        return names;
    }

    @Test
    public void networkErrorReachesListenersOnlyWhileActiveAndAMessageProceedsOnce() {
        listen();
        // While the tracker is not active, a network error reaches no listener.
        tracker.downloadListener.onNetworkError(new DownloadError("down"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(calls.isEmpty());
        tracker.setActive(true);
        tracker.downloadListener.onNetworkError(new DownloadError("down"));
        shadowOf(Looper.getMainLooper()).idle();
        // Once the tracker is active, the error first dismisses the view and then reports
        // NETWORK_ERROR.
        assertEquals(Arrays.asList("dismiss", "error NETWORK_ERROR"), calls);
        tracker.downloadListener.onMessage("ready");
        // A repeated message does not proceed again, so show appears once.
        tracker.downloadListener.onMessage("ready");
        assertEquals(Arrays.asList("dismiss", "error NETWORK_ERROR", "show"), calls);
    }

    @Test
    public void pageLoadMarksLoadedOrFailedAndDeniesGeolocation() {
        AdWebView web = new AdWebView(activity);
        shadowOf(web).getWebViewClient().onPageFinished(web, "http://ad/");
        assertTrue(web.pageLoaded);
        AdWebView failing = new AdWebView(activity);
        WebViewClient client = shadowOf(failing).getWebViewClient();
        // An error before the page finishes marks it failed, and the finish then leaves pageLoaded
        // false.
        client.onReceivedError(failing, -2, "offline", "http://ad/");
        client.onPageFinished(failing, "http://ad/");
        assertTrue(failing.loadFailed);
        assertFalse(failing.pageLoaded);
        GeolocationPermissions.Callback answer = (origin, allow, retain) -> calls.add(origin + allow + retain);
        shadowOf(web).getWebChromeClient().onGeolocationPermissionsShowPrompt("http://ad", answer);
        // Origin, allow and retain are concatenated, showing the prompt is answered with no
        // permission and nothing retained.
        assertEquals(Arrays.asList("http://adfalsefalse"), calls);
    }

    @Test
    public void animationsGiveInAndOutPerTypeAndAdDataNeedsAllFields() {
        Set<AnimationSet> seen = new HashSet<>();
        for (AnimationType type : AnimationType.values()) {
            AnimationSet[] sets = PageAnimations.getAnimationSets(type);
            assertEquals(2, sets.length);
            seen.addAll(Arrays.asList(sets));
        }
        // Each type yields an in and an out set, and across all types there are ten distinct sets.
        assertEquals(10, seen.size());
        AdData data = new AdData();
        data.setAdId("1");
        data.setAdContent("<p/>");
        data.setAdType("splash");
        // Without an expiry the data is invalid; with one it is valid, until a blank ad type makes
        // it invalid again.
        assertFalse(data.isValid());
        data.setAdExpire(60000);
        assertTrue(data.isValid());
        data.setAdType(" ");
        assertFalse(data.isValid());
    }
}
