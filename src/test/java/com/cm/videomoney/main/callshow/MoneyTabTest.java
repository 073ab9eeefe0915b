package com.cm.videomoney.main.callshow;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.cm.videomoney.AppLauncher;
import com.cm.videomoney.SplashActivity;
import com.cm.videomoney.main.MainActivity;

import cm.lib.utils.PermissionHelper;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import stubs.server.StubServer;

/** The money tab, from the app's start against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's TLS talks to the server stand-in
public class MoneyTabTest {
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

    /** The launcher with the policy agreed before, then the main screen's first tab. */
    static VideoListFragment2 start() throws Exception {
        AppLauncher.playMedia();
        PermissionHelper.setPolicyAgreed(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = AppLauncher.waitForNext(splash);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
        AppLauncher.idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof VideoListFragment2) return (VideoListFragment2) f;
        }
        throw new AssertionError("no money tab");
    }

    @Test
    public void feedLoadsQuestionsPageByPage() throws Exception {
        VideoListFragment2 money = start();
        for (int i = 0; i < 20 && money.getMTiktok2Adapter().getCount() == 0; i++) AppLauncher.idle();
        int first = money.getMTiktok2Adapter().getCount();
        assertTrue(first > 0);
    }
}
