package com.cm.videomoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.ViewGroup;

import com.cm.videomoney.core.config.CloudConfigImpl;
import com.cm.videomoney.main.MainActivity;
import com.model.base.utils.ApiHelperKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import cn.jpush.android.api.JPushInterface;

/** The launcher activity, with the policy agreed, arrives at MainActivity with its tabs. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's TLS talks to the server stand-in
public class StartTest extends ServerTest {
    @Test
    public void startLogsInRegistersPushAndReachesMainWithTabs() throws Exception {
        AppLauncher.prepareRun();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppLauncher.idle();
        // back leaves the policy dialog showing: only agree or refuse closes it
        android.app.Dialog policy = ShadowDialog.getLatestDialog();
        policy.onBackPressed();
        AppLauncher.idle();
        assertTrue(policy.isShowing());
        policy.findViewById(R.id.tv_agree).performClick();
        // the splash ad shows in the launcher's ad container; its end hands on to the main screen
        ViewGroup ad = ((SplashActivity) splash).getSplashAdContainer();
        for (int i = 0; i < 10 && ad.getChildCount() == 0; i++) AppLauncher.idle();
        assertTrue(ad.getChildCount() > 0);
        Intent next = AppLauncher.waitForNext(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        int tabs = main.getMainPageCreator().getCount();
        assertTrue(tabs > 1);
        assertEquals(tabs, ((ViewGroup) main.findViewById(R.id.tab_layout)).getChildCount());
        // as it is created the main screen shows the task ad the launcher loaded ("page_ad_task")
        AppLauncher.idle();
        assertTrue(ShadowDialog.getShownDialogs().stream()
                .anyMatch(d -> ((ContextWrapper) d.getContext()).getBaseContext() == main));
        // the Application's start logged the device in, kept the cloud config it was served and
        // registered with JPush (the id kept) and XG (the token logged)
        assertTrue(server.tokens().contains(ApiHelperKt.getToken()));
        assertEquals(tabs, CloudConfigImpl.Companion.config().getJSONArray("tab_list").length());
        assertTrue(main.getApplication() instanceof HApplication);
        assertFalse(JPushInterface.getRegistrationID(main).isEmpty());
        assertTrue(ShadowLog.getLogsForTag("TPush").stream()
                .anyMatch(log -> log.msg.startsWith("注册成功，设备token为：") && log.msg.length() > 20));
    }
}
