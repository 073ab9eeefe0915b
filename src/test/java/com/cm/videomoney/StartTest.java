package com.cm.videomoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.cm.videomoney.main.MainActivity;

import cm.lib.utils.PermissionHelper;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StubServer;

/** The launcher activity, with the policy agreed, arrives at MainActivity with its tabs. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's TLS talks to the server stand-in
public class StartTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty("app.server.host", "127.0.0.1:" + server.port());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void launcherReachesMainWithTabs() throws Exception {
        PermissionHelper.setPolicyAgreed(false); // kept by the storage of another test
        AppLauncher.prepareRun();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppLauncher.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        Intent next = AppLauncher.waitForNext(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        int tabs = main.getMainPageCreator().getCount();
        assertTrue(tabs > 1);
        assertEquals(tabs, ((ViewGroup) main.findViewById(R.id.tab_layout)).getChildCount());
    }

    /** The splash ad shows in the launcher's ad container, and its end hands on to the main screen. */
    @Test
    public void splashAdShowsThenTheMainScreenFollows() throws Exception {
        AppLauncher.prepareRun();
        PermissionHelper.setPolicyAgreed(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().visible().get();
        ViewGroup container = splash.getSplashAdContainer();
        for (int i = 0; i < 10 && container.getChildCount() == 0; i++) AppLauncher.idle();
        assertTrue(container.getChildCount() > 0);
        assertEquals(MainActivity.class.getName(), AppLauncher.waitForNext(splash).getComponent().getClassName());
    }
}
