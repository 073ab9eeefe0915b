/*
 * Drives the ad mediation end to end on a plain Application. Each test builds a "mediation" JSON,
 * feeds it to the string config provider and the manager, and starts the networks. It then
 * requests and shows ads while a listener records every callback into events. Loads finish away
 * from the test thread, so waitFor alternates short sleeps with draining the main looper. Ad
 * activities are built from the intents Robolectric recorded. logged searches the "cmlib" log tag
 * for the JSON fragments the mediation reports.
 */
package cm.tt.cmmediationchina;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import org.robolectric.RuntimeEnvironment;

import cm.lib.AppHolder;
import cm.logic.utils.ServiceLocator;
import cm.tt.cmmediationchina.core.api.AdInfo;
import cm.tt.cmmediationchina.core.api.AdListener;
import cm.tt.cmmediationchina.core.api.AdPoint;
import cm.tt.cmmediationchina.core.api.IMediationConfig;
import cm.tt.cmmediationchina.core.api.MediationManager;
import cm.tt.cmmediationchina.core.api.StringConfigProvider;
import cm.tt.cmmediationchina.view.InterstitialTransparentAdActivity;
import cm.tt.cmmediationchina.view.NativeInterstitialAdActivity;
import cm.tt.cmmediationchina.view.PageViewAdActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The mediation as the app uses it: the ad config of the cloud config ("mediation" object), the
 * networks started, ads requested and shown through the manager, their events heard by a listener.
 * The manager is one instance for the whole run, so each test uses its own ad keys.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = Application.class) // the mediation alone, without the app's start
public class MediationTest {
    /**
     * Ordered record of callbacks as "name:adKey"; the reward test compares it as a whole list, so
     * the order of entries matters.
     */
    private final List<String> events = new ArrayList<>();
    private MediationManager manager;
    private AppCompatActivity host;

    /**
     * Every callback is keyed by the config's ad key, except the four-argument reward, which is
     * keyed by the ad item's id and written as "ended:" to keep it apart from the plain reward.
     */
    private final AdListener listener = new AdListener() {
        @Override
        public void onAdLoaded(IMediationConfig scene, Object obj) {
            events.add("loaded:" + scene.getAdKey());
        }

        @Override
        public void onAdFailed(IMediationConfig scene, int currentAdIndex, Object obj) {
            events.add("failed:" + scene.getAdKey());
        }

        @Override
        public void onAdImpression(IMediationConfig scene, Object obj) {
            events.add("impression:" + scene.getAdKey());
        }

        @Override
        public void onAdClicked(IMediationConfig scene, Object obj) {
            events.add("clicked:" + scene.getAdKey());
        }

        @Override
        public void onAdClosed(IMediationConfig scene, Object obj) {
            events.add("closed:" + scene.getAdKey());
        }

        @Override
        public void onAdComplete(IMediationConfig scene, Object obj) {
            events.add("complete:" + scene.getAdKey());
        }

        @Override
        public void onAdReward(IMediationConfig scene, Object obj) {
            events.add("reward:" + scene.getAdKey());
        }

        @Override
        public void onAdReward(IMediationConfig scene, AdInfo item, AdPoint adPoint, Object obj) {
            events.add("ended:" + item.getAdId());
        }
    };

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // AppHolder and MediationFactory are set up before the shared manager is looked up and the
        // listener added.
        AppHolder.init(app);
        MediationFactory.init(app);
        manager = ServiceLocator.getMediationManager();
        manager.addListener(listener);
        // A started activity that showAd is given as its host.
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // The manager lives for the whole run, so a listener left attached would keep filling this
        // test's list from later tests.
        manager.removeListener(listener);
    }

    /** The app's start: the ad part of the cloud config to the app ids and the manager, then the networks. */
    private void configure(String adConfigs) throws Exception {
        // Two app ids, one for the "tt" platform and one for "ks". adConfigs is spliced in after
        // them, so it must be one or more "key": {...} members joined by commas, with no trailing
        // comma.
        JSONObject mediation = new JSONObject("{\"ids\": [{\"platform\": \"tt\", \"app_id\": \"5100001\"},"
                + " {\"platform\": \"ks\", \"app_id\": \"510001\"}], " + adConfigs + "}");
        // The provider and the manager parse the same object; only then are the networks started,
        // and the idle runs what their start posted.
        MediationFactory.getInstance().createInstance(StringConfigProvider.class).Deserialization(mediation);
        manager.Deserialization(mediation);
        manager.initSdks();
        idle();
    }

    /** One ad config in the server's shape; rows is the ad_list, e.g. [[{...}]]. */
    private static String ad(String key, String rows, String limits) {
        // limits is pasted just before "plan_rate", so a non-empty value must end in ", ". For
        // example, ad("k", rows, "") gives request and show scenes of only "button_click",
        // plan_rate [1.0], and one plan with preferred_y 1 and preferred_x [1].
        return "\"" + key + "\": {\"request_scene\": [\"button_click\"], \"show_scene\": [\"button_click\"], " + limits
                + "\"plan_rate\": [1.0], \"plan_list\": [{\"preferred_y\": 1, \"preferred_x\": [1], \"ad_list\": " + rows + "}]}";
    }

    private static String item(String id, String type, String platform, long validMs) {
        // validMs lands in valid_duration; the expiry test passes 1 so that a 5 ms sleep outlasts
        // it.
        return "{\"id\": \"" + id + "\", \"type\": \"" + type + "\", \"platform\": \"" + platform + "\", \"valid_duration\": " + validMs + "}";
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Loads run on the task executor's threads and answer on the main looper. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // A budget of 200 rounds of 10 ms, about 2 seconds; the final assertion makes a timeout
        // fail right here.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static <T extends Activity> T startedActivity(Class<T> type) {
        Intent intent;
        // Pops intents in start order and discards the ones that don't match. Callers must
        // therefore ask for activities in the order they were started, or a later match is lost.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (intent.getComponent().getClassName().equals(type.getName())) {
                return Robolectric.buildActivity(type, intent).setup().get();
            }
        }
        throw new AssertionError(type.getSimpleName() + " not started");
    }

    private static boolean logged(String... parts) {
        // True only when one single message contains every part; parts spread over several
        // messages don't count.
        return ShadowLog.getLogsForTag("cmlib").stream().anyMatch(item -> {
            for (String part : parts) {
                if (!item.msg.contains(part)) {
                    return false;
                }
            }
            return true;
        });
    }

    @Test
    public void rewardVideoAskedForPlaysAndPaysTheReward() throws Exception {
        configure(ad("reward_key", "[[" + item("945000002", "rewarded_video", "tt", 1800000) + "]]", ""));

        assertTrue(manager.requestAd("reward_key", "button_click"));
        waitFor(() -> events.contains("loaded:reward_key"));
        assertTrue(manager.showAd(host, "reward_key", "button_click"));
        idle();
        // Two seconds of clock let the timed playback steps run through to close, which gives the
        // full sequence below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals(List.of("loaded:reward_key", "impression:reward_key", "complete:reward_key", "reward:reward_key",
                "ended:945000002", "closed:reward_key"), events);
        for (String action : new String[]{"request", "loaded", "impression", "reward", "close"}) {
            assertTrue(action, logged("\"key1\":\"ad\"", "\"action\":\"" + action + "\"", "reward_key"));
        }
        // The "should2" entry with a true result is tied to this ad key.
        assertTrue(logged("\"key1\":\"should2\"", "reward_key", "\"result\":true"));
    }

    @Test
    public void interstitialAndNativePageAdShowAndClose() throws Exception {
        configure(ad("inter_key", "[[" + item("946000001", "interstitial", "tt", 1800000) + "]]", "") + ", "
                + ad("native_key", "[[" + item("947000001", "native", "tt", 1800000) + "]]", ""));
        assertTrue(manager.requestAd("inter_key", "button_click"));
        assertTrue(manager.requestAd("native_key", "button_click"));
        waitFor(() -> events.contains("loaded:inter_key") && events.contains("loaded:native_key"));

        assertTrue(manager.showAd(host, "inter_key", "button_click"));
        // The interstitial show is expected to start the transparent activity before the native
        // one, and startedActivity consumes intents, so these two calls keep that order.
        InterstitialTransparentAdActivity transparent = startedActivity(InterstitialTransparentAdActivity.class);
        NativeInterstitialAdActivity interstitial = startedActivity(NativeInterstitialAdActivity.class);
        idle();
        assertTrue(events.contains("impression:inter_key"));
        interstitial.findViewById(R.id.iv_close).performClick();
        assertTrue(events.contains("closed:inter_key"));
        // Closing via iv_close is expected to finish both activities, not just the one clicked.
        assertTrue(transparent.isFinishing() && interstitial.isFinishing());

        assertTrue(manager.showAd(host, "native_key", "button_click"));
        PageViewAdActivity page = startedActivity(PageViewAdActivity.class);
        idle();
        assertTrue(events.contains("impression:native_key"));
        // The clock moves 4 seconds before tv_time is clicked, and the test then expects that
        // click to close the page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        page.findViewById(R.id.tv_time).performClick();
        assertTrue(events.contains("closed:native_key"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void parsingUsesThePlanItsRateChoosesAndScenesAreChecked() throws Exception {
        // With plan_rate [0.0, 1.0] the first plan has no weight, so only the plan holding item
        // 222 can be chosen. The logs then show 222 loaded and 111 never mentioned.
        configure("\"plan_key\": {\"request_scene\": [\"button_click\"], \"show_scene\": [\"button_click\"], \"plan_rate\": [0.0, 1.0],"
                + " \"plan_list\": [{\"ad_list\": [[" + item("111", "rewarded_video", "tt", 1800000) + "]]},"
                + " {\"ad_list\": [[" + item("222", "rewarded_video", "tt", 1800000) + "]]}]}");

        // main_create is not among the request scenes, so the request is refused before any load
        // starts.
        assertFalse(manager.requestAd("plan_key", "main_create"));
        assertTrue(manager.requestAd("plan_key", "button_click"));
        waitFor(() -> events.contains("loaded:plan_key"));
        assertTrue(logged("\"action\":\"loaded\"", "\"ad_id\":\"222\""));
        assertFalse(logged("\"ad_id\":\"111\""));

        assertFalse(manager.showAd(host, "plan_key", "main_create"));
        assertTrue(logged("plan_key", "dont support scene:main_create"));
        assertTrue(manager.showAd(host, "plan_key", "button_click"));
    }

    @Test
    public void impressionLimitRefusesAShowOverTheLimit() throws Exception {
        // impression_limit_count [1] over impression_limit_time [60000] allows one impression in
        // the window. A second ad that loads fine is still refused, and "impression limit" is
        // logged.
        configure(ad("limit_key", "[[" + item("945000005", "rewarded_video", "tt", 1800000) + "]]",
                "\"impression_limit_count\": [1], \"impression_limit_time\": [60000], "));
        assertTrue(manager.requestAd("limit_key", "button_click"));
        waitFor(() -> events.contains("loaded:limit_key"));
        assertTrue(manager.showAd(host, "limit_key", "button_click"));
        idle();
        assertTrue(events.contains("impression:limit_key"));
        // Cleared so that the next waitFor can only be satisfied by the second load.
        events.clear();
        assertTrue(manager.requestAd("limit_key", "button_click"));
        waitFor(() -> events.contains("loaded:limit_key"));

        assertFalse(manager.showAd(host, "limit_key", "button_click"));
        assertTrue(logged("limit_key", "impression limit"));
    }

    @Test
    public void anExpiredCachedAdIsNotShown() throws Exception {
        configure(ad("expire_key", "[[" + item("945000006", "rewarded_video", "tt", 1) + "]]", ""));
        assertTrue(manager.requestAd("expire_key", "button_click"));
        waitFor(() -> events.contains("loaded:expire_key"));
        // Sleeps past the 1 ms validity, so the cached ad is stale when the show is asked for.
        Thread.sleep(5);

        assertFalse(manager.showAd(host, "expire_key", "button_click"));
        assertTrue(logged("expire_key", "no cache"));
    }

    @Test
    public void aFailedNetworkFallsThroughToTheNextRow() throws Exception {
        // Row one holds a "ks" item with id "0" and row two a "tt" item. The first row's failure
        // is logged with key2 "ks" but not passed to listeners, because the next row loads.
        configure(ad("fall_key", "[[" + item("0", "rewarded_video", "ks", 1800000) + "], ["
                + item("945000007", "rewarded_video", "tt", 1800000) + "]]", ""));
        assertTrue(manager.requestAd("fall_key", "button_click"));
        waitFor(() -> events.contains("loaded:fall_key"));

        assertFalse(events.contains("failed:fall_key"));
        assertTrue(logged("\"action\":\"failed\"", "fall_key", "\"key2\":\"ks\""));
        assertTrue(manager.showAd(host, "fall_key", "button_click"));
    }

    @Test
    public void whenEveryNetworkFailsListenersHearIt() throws Exception {
        // With only the failing row there is nothing to fall back to, so listeners hear the
        // failure and the show is refused.
        configure(ad("fail_key", "[[" + item("0", "rewarded_video", "ks", 1800000) + "]]", ""));
        assertTrue(manager.requestAd("fail_key", "button_click"));
        waitFor(() -> events.contains("failed:fail_key"));

        assertFalse(manager.showAd(host, "fail_key", "button_click"));
    }
}
