/*
 * Robolectric tests of the "my" tab's SettingFragment, each reached by starting the main activity
 * through AppLauncher against the ServerTest server. A click on a row is followed by reading the
 * intent it recorded on the activity's shadow. For the about and feedback rows, open then builds
 * that screen from the intent so the test can drive it further and check the stored flag, the
 * toast or the server's user state.
 */
package com.cm.videomoney.main.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.cm.videomoney.AppLauncher;
import com.cm.videomoney.R;
import com.cm.videomoney.SplashActivity;
import com.cm.videomoney.main.MainActivity;
import com.google.gson.JsonObject;

import cm.lib.utils.PermissionHelper;
import cm.lib.utils.SpUtils;

import com.cm.videomoney.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowToast;


/** The "my" tab, from the app's start against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's TLS talks to the server stand-in
public class MyTabTest extends ServerTest {
    /**
     * Every test starts here, so each one works on the tab of a freshly started main activity;
     * AppLauncher.tab gets that activity and the fragment class.
     */
    private static SettingFragment start() throws Exception {
        return AppLauncher.tab(AppLauncher.startMain(), SettingFragment.class);
    }

    @Test
    public void privacyRowOpensThePolicyInTheWebView() throws Exception {
        SettingFragment my = start();
        my.requireView().findViewById(R.id.view_privacy).performClick();
        // Robolectric does not launch the activity; getNextStartedActivity hands back the intent
        // the click recorded, so only its component and target_url extra are checked.
        Intent web = Shadows.shadowOf(my.requireActivity()).getNextStartedActivity();
        assertEquals("com.ixvora.ui.WebViewActivity", web.getComponent().getClassName());
        assertTrue(web.getStringExtra("target_url").contains("privacy"));
    }

    /** The screen a row of the my tab starts. */
    private static <T extends android.app.Activity> T open(SettingFragment my, int row, Class<T> type) {
        // The click only records an intent; building the activity from that same intent with
        // setup() runs the screen's lifecycle with the extras the app sent.
        my.requireView().findViewById(row).performClick();
        Intent next = Shadows.shadowOf(my.requireActivity()).getNextStartedActivity();
        return Robolectric.buildActivity(type, next).setup().get();
    }

    @Test
    public void fiveQuickTapsOnTheAboutIconSwitchTheLocalLog() throws Exception {
        AboutActivity about = open(start(), R.id.view_about, AboutActivity.class);
        // Four taps must leave local_log_on false (read with default false); only the fifth turns
        // it on and raises the toast checked below.
        for (int i = 0; i < 4; i++) about.findViewById(R.id.iv_icon).performClick();
        assertFalse(SpUtils.getBoolean("local_log_on", false));
        about.findViewById(R.id.iv_icon).performClick();
        assertTrue(SpUtils.getBoolean("local_log_on", false));
        assertEquals("本地日志已开启", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackIsSentAndTheScreenCloses() throws Exception {
        SuggestActivity suggest = open(start(), R.id.view_feedback, SuggestActivity.class);
        ((EditText) suggest.findViewById(R.id.edt_describe)).setText("the video stops");
        suggest.findViewById(R.id.btn_submit).performClick();
        // idle lets queued work run, so a reply to the first submit would already have landed
        // before the screen is checked.
        AppLauncher.idle();
        assertTrue(!suggest.isFinishing());
        ((EditText) suggest.findViewById(R.id.edt_connect)).setText("13800000000");
        suggest.findViewById(R.id.btn_submit).performClick();
        AppLauncher.idle();
        // The most recent token is this test's user; one feedback entry after two taps on submit
        // shows that the first, contact-less tap sent nothing.
        JsonObject user = server.state(server.tokens().get(server.tokens().size() - 1));
        assertEquals(1, user.getAsJsonArray("feedback").size());
        assertTrue(suggest.isFinishing());
    }
}
