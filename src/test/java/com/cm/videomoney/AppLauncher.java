package com.cm.videomoney;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.cm.videomoney.main.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;


/**
 * Starts the app as a person would: the server stand-in, the launcher activity, the policy
 * agreed, then the main screen, writing a PNG of each screen and tab into target/screenshots/.
 * Not a test of the suite (no *Test name):  mvn -q test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's TLS talks to the server stand-in
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AppLauncher extends ServerTest {
    @Test
    public void launch() throws Exception {
        prepareRun();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().visible().get();
        idle();
        Dialog policy = ShadowDialog.getLatestDialog();
        shot(policy.getWindow().getDecorView(), "1-policy");
        policy.findViewById(R.id.tv_agree).performClick();
        Intent next = waitForNext(splash);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
        idle();
        int tabs = main.getMainPageCreator().getCount();
        for (int i = 0; i < tabs; i++) {
            ((android.view.ViewGroup) main.findViewById(R.id.tab_layout)).getChildAt(i).performClick();
            idle();
            shot(main.getWindow().getDecorView(), "2-main-" + i + "-" + main.getMainPageCreator().getTab(i).name());
        }
    }

    /** The launcher with the policy agreed before, up to the main screen, shown and idle. */
    public static MainActivity startMain() throws Exception {
        prepareRun();
        cm.lib.utils.PermissionHelper.setPolicyAgreed(true);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        mainScreen = Robolectric.buildActivity(MainActivity.class, waitForNext(splash)).setup().visible();
        idle();
        return mainScreen.get();
    }

    private static org.robolectric.android.controller.ActivityController<MainActivity> mainScreen;

    /**
     * Closes the main screen startMain opened, so the app's shared parts let go of it, and lets
     * the next test's app start as a new install: MMKV's stores are static, and the next app
     * would otherwise find this one's policy consent and sign in again with its device id.
     */
    public static void closeMain() throws ReflectiveOperationException {
        if (mainScreen != null) mainScreen.pause().stop().destroy();
        mainScreen = null;
        // with no context the next app initializes MMKV again, which drops these stores
        java.lang.reflect.Field context = com.tencent.mmkv.MMKV.class.getDeclaredField("context");
        context.setAccessible(true);
        context.set(null, null);
    }

    /** The main screen's page of this fragment class, after a tap on its tab button. */
    public static <T extends androidx.fragment.app.Fragment> T tab(MainActivity main, Class<T> type) throws Exception {
        android.view.ViewGroup tabs = main.findViewById(R.id.tab_layout);
        for (int i = 0; i < main.getMainPageCreator().getCount(); i++) {
            tabs.getChildAt(i).performClick();
            idle();
            for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.isResumed()) return type.cast(f);
            }
        }
        throw new AssertionError("no tab shows " + type.getName());
    }

    /**
     * Robolectric's player plays every source, for an hour: at each end of a looping source its
     * shadow schedules the next end twice, so a short looping video floods the main looper.
     * Frames come at their vsync times: by default each frame the app asks for moves the clock on
     * at once, and the app's endless animations then keep the looper from ever going idle.
     * ARouter keeps the first test's Application: it is initialised again with this one.
     */
    public static void prepareRun() throws ReflectiveOperationException {
        // main screens of earlier tests in the class are never destroyed: their listeners would still switch tabs
        java.lang.reflect.Field bus = cm.lib.utils.EventBus.class.getDeclaredField("listeners");
        bus.setAccessible(true);
        ((java.util.Map<?, ?>) bus.get(null)).remove("event_change_tab");
        java.lang.reflect.Field arouterInit = com.alibaba.android.arouter.launcher.ARouter.class.getDeclaredField("hasInit");
        arouterInit.setAccessible(true);
        arouterInit.set(null, false);
        com.alibaba.android.arouter.launcher.ARouter.init(RuntimeEnvironment.getApplication());
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(
                source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(3_600_000, 0));
    }

    /** Runs the main looper while the app's background work (config, login, ads) comes back. */
    public static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
    }

    /** The activity the splash screen starts, waiting out its ad timer. */
    public static Intent waitForNext(Activity splash) throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
            if (next != null) return next;
            idle();
        }
        throw new AssertionError("the splash screen started nothing");
    }

    static void shot(View root, String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screenshots/" + name + ".png");
        png.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}
