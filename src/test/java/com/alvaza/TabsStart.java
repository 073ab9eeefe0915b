package com.alvaza;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$answer;
import com.alibaba.android.arouter.routes.ARouter$$Group$$couplet;
import com.alibaba.android.arouter.routes.ARouter$$Group$$poetry;
import com.alvaza.answer.AnswerSdk;
import com.alvaza.poetry.PoetrySdk;
import com.google.gson.JsonParser;
import com.model.base.utils.ApiHelperKt;
import com.model.base.utils.RequestUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import cm.lib.utils.RouteNavigatorKt;
import kotlin.Unit;
import stubs.server.StubServer;

/**
 * The parts of the app's start the three tabs need, against the server stand-in: the libraries'
 * application, the answer and poetry SDKs, the routes of the three tabs, a signed-in device.
 */
final class TabsStart {
    static final String HOST = "api.service.example";

    private TabsStart() {
    }

    private static StubServer server;

    /**
     * Started in the test's sandbox, once its setup has taken out the TLS provider it replaces (the
     * tests run with @ConscryptMode OFF), so https is served; kept for the test class.
     */
    static void start() {
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("app.server.host", "127.0.0.1:" + server.port());
        }
        Application app = RuntimeEnvironment.getApplication();
        cm.lib.AppHolder.init(app);
        cm.logic.AppHolder.init(app);
        AnswerSdk.INSTANCE.init(app, HOST);
        PoetrySdk.INSTANCE.init(app, HOST);
        initRoutes(app);
        login(app);
    }

    static void stopServer() {
        if (server != null) server.stop();
        server = null;
    }

    /** ARouter reads its tables from this cache when the app's version has not changed. */
    private static void initRoutes(Application app) {
        try {
            SharedPreferences sp = app.getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE);
            android.content.pm.PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
            sp.edit().putStringSet("ROUTER_MAP", new HashSet<>())
                    .putString("LAST_VERSION_NAME", info.versionName)
                    .putInt("LAST_VERSION_CODE", info.versionCode).commit();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        ARouter.init(app);
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$answer());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$couplet());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$poetry());
    }

    private static void login(Application app) {
        AtomicReference<String> token = new AtomicReference<>();
        RequestUtils.INSTANCE.requestData("https://" + cm.lib.utils.UrlUtils.host(HOST) + "/api/v1/video_brush/login/" + app.getPackageName(),
                Collections.emptyMap(), result -> {
                    token.set(JsonParser.parseString(ApiHelperKt.responseToString(result)).getAsJsonObject()
                            .getAsJsonObject("data").get("access_token").getAsString());
                    return Unit.INSTANCE;
                });
        waitFor(() -> token.get() != null);
        ApiHelperKt.saveToken(token.get());
    }

    /** The fragment the tab's route gives, shown in an activity. */
    static Fragment showTab(String route) {
        Fragment fragment = RouteNavigatorKt.navigateForFragment(route, postcard -> Unit.INSTANCE);
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        idle();
        return fragment;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the server answer and the main thread run until the condition holds. */
    static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            idle();
        }
        if (!condition.getAsBoolean()) throw new AssertionError("timed out");
    }
}
