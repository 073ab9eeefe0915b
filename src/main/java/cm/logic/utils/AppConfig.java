/*
 * Holds the app's process-wide server settings and runs the library bootstrap once at startup.
 * init copies settings from a ConfigSource into static fields, builds the API paths for this
 * package, and then sets up the holders, mediation, push, JSON registration, URL, hashing and
 * logging utilities, in that order. Only in the main process does it go on to start monitors,
 * startup services, ad reporting and config loading. The URL getters join those paths with either
 * a subdomain host or UrlUtils.getUrl, chosen by useSubdomainHosts, so they give usable values
 * only after init has run.
 */
package cm.logic.utils;

import android.Manifest;
import android.app.Application;
import android.content.Context;

import cm.lib.core.api.ApplicationManager;
import cm.lib.core.api.StartupManager;
import cm.lib.tool.DebugTool;
import cm.lib.utils.AppInfo;
import cm.lib.utils.AppMonitor;
import cm.lib.utils.AppStateUtils;
import cm.lib.utils.HashUtils;
import cm.lib.utils.JsonUtils;
import cm.lib.utils.LogUtils;
import cm.lib.utils.PackageUtils;
import cm.lib.utils.PermissionUtils;
import cm.lib.utils.ProcessUtils;
import cm.lib.utils.SpUtils;
import cm.lib.utils.UrlUtils;
import cm.logic.core.config.module.ConfigModule;
import cm.logic.core.startup.AppInitService;
import cm.push.PushFactory;
import cm.tt.cmmediationchina.MediationFactory;

public class AppConfig {

    /**
     * Set by init and null until then.
     */
    public static ConfigSource config;
    public static boolean useSubdomainHosts;

    /**
     * Starts empty, so reads made before init get "" rather than null.
     */
    public static String channel = "";
    private static String baseDomain;
    private static String reportKey;
    private static String extraKey;
    private static boolean debugMode;

    private static String configPath;
    private static String countryPath;
    private static String logPath;
    private static String crashPath;
    private static String postloadPath;
    private static String retentionPath;
    private static String upgradePath;
    private static String postloadDelayPath;
    private static String postloadRefusedPath;
    private static String postloadKeyPath;
    private static String postloadIpuPath;

    /**
     * A null context returns before anything is set, leaving every field at its default.
     * configSource must be non-null, because it is read immediately.
     */
    public static void init(Application context, ConfigSource configSource, boolean debugMode) {
        if (context == null) {
            return;
        }

        config = configSource;
        useSubdomainHosts = configSource.isUseSubdomainHosts();

        baseDomain = configSource.getBaseDomain();
        reportKey = configSource.getReportKey();
        extraKey = configSource.getExtraKey();
        // The stored flag comes from the source, while DebugTool below receives the debugMode
        // parameter, so the two can differ.
        AppConfig.debugMode = configSource.isDebugMode();
        channel = configSource.getChannel();

        String packageName = context.getPackageName();

        // Each path ends with the package name, e.g. package com.example.app gives
        // /api/v7/config/com.example.app.
        configPath = "/api/v7/config/" + packageName;
        countryPath = "/api/v7/country/" + packageName;
        logPath = "/api/v7/log/" + packageName;
        crashPath = "/api/v7/crash/" + packageName;
        postloadPath = "/api/v7/toutiao/postload/" + packageName;
        retentionPath = "/api/v7/toutiao/postload_retention/" + packageName;
        upgradePath = "/api/v7/upgrade/" + packageName;
        postloadDelayPath = "/api/v7/toutiao/postload_delay/" + packageName;
        postloadRefusedPath = "/api/v7/toutiao/postload_refused/" + packageName;
        postloadKeyPath = "/api/v7/toutiao/postload_key/" + packageName;
        postloadIpuPath = "/api/v7/toutiao/postload_ipu/" + packageName;

        DebugTool.setDebug(debugMode);

        // Both holders are initialized before JsonUtils registers their instances and before any
        // code below calls getInstance on them.
        cm.lib.AppHolder.init(context);

        cm.logic.AppHolder.init(context);
        MediationFactory.init(context);
        PushFactory.setContext(context);

        JsonUtils.register(cm.lib.AppHolder.getInstance());
        JsonUtils.register(MediationFactory.getInstance());
        JsonUtils.register(cm.logic.AppHolder.getInstance());
        JsonUtils.register(PushFactory.getInstance());

        AppInfo.init(context, extraKey);
        // The domain is set before LogUtils.init, because the log and crash URLs passed to it are
        // built from it.
        UrlUtils.setDomain(baseDomain);
        HashUtils.setKey(reportKey);

        LogUtils.init(context, !AppConfig.debugMode, isLocalLogOn(), getLogUrl(), getCrashUrl(), null);
        // For example, channel "store" and medium "cpc" give the referrer
        // utm_source=store&utm_medium=cpc.
        String s = "utm_source=" + configSource.getChannel() + "&utm_medium=" + configSource.getMedium();
        AppInfo.setReferrer(s);

        // Secondary processes stop here. Monitors, startup services and the ad listener are
        // started only in the main process.
        if (ProcessUtils.isMainProcess(context)) {
            AppMonitor.init(context);
            PackageUtils.init(context);
            AppStateUtils.init(context);

            cm.logic.AppHolder.getInstance().createInstance(AppInitService.class).init(context);
            cm.lib.AppHolder.getInstance().createInstance(ApplicationManager.class).init(context);
            cm.lib.AppHolder.getInstance().createInstance(StartupManager.class).start();

            AdEventReporter.initAdEvents();

            // Config loading starts only when PackageUtils reports status 1. The first argument is
            // 0 when READ_PHONE_STATE is granted and 2 when it is not, and the second argument is
            // always 7.
            if (PackageUtils.getStatus() == 1) {
                boolean hasPermissionState = PermissionUtils.hasPermission(context, Manifest.permission.READ_PHONE_STATE);
                ServiceLocator.getService(ConfigModule.class).init(hasPermissionState ? 0 : 2, 7);
            }
        }
    }

    private static boolean isLocalLogOn() {
        // Local logging is on in debug mode, or when the saved "local_log_on" preference is true.
        return AppConfig.debugMode || SpUtils.getBoolean("local_log_on", false);
    }

    /**
     * Does nothing outside the main process, so both the saved preference and the live logger
     * change only there.
     */
    public static void setLocalLogEnabled(Context context, boolean open) {
        if (ProcessUtils.isMainProcess(context)) {
            SpUtils.putBoolean("local_log_on", open);
            LogUtils.setLocalLogEnabled(open);
        }
    }

    /**
     * Always uses plain http. For example, prefix "log" with base domain example.com passes
     * log.example.com to UrlUtils.host.
     */
    public static String buildUrl(String prefix) {
        return "http://" + UrlUtils.host(prefix + "." + baseDomain);
    }

    /**
     * Config and country use the conf subdomain, log and crash use the log subdomain, and
     * retention and IPU use the callback subdomain. Without subdomain hosts, the path alone is
     * given to UrlUtils.getUrl.
     */
    public static String getConfigUrl() {
        if (useSubdomainHosts) {
            return buildUrl("conf") + configPath;
        } else {
            return UrlUtils.getUrl(configPath);
        }
    }

    public static String getCountryUrl() {
        if (useSubdomainHosts) {
            return buildUrl("conf") + countryPath;
        } else {
            return UrlUtils.getUrl(countryPath);
        }
    }

    public static String getLogUrl() {
        if (useSubdomainHosts) {
            return buildUrl("log") + logPath;
        } else {
            return UrlUtils.getUrl(logPath);
        }
    }

    public static String getCrashUrl() {
        if (useSubdomainHosts) {
            return buildUrl("log") + crashPath;
        } else {
            return UrlUtils.getUrl(crashPath);
        }
    }

    public static String getRetentionUrl() {
        if (useSubdomainHosts) {
            return buildUrl("callback") + retentionPath;
        } else {
            return UrlUtils.getUrl(retentionPath);
        }
    }

    public static String getPostloadIpuUrl() {
        if (useSubdomainHosts) {
            return buildUrl("callback") + postloadIpuPath;
        } else {
            return UrlUtils.getUrl(postloadIpuPath);
        }
    }
}
