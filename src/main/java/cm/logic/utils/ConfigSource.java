package cm.logic.utils;

/**
 * What the Application hands AppConfig.init: hosts, keys and channel of this build.
 */
public interface ConfigSource {
    boolean isUseSubdomainHosts();

    String getBaseDomain();

    String getReportKey();

    String getExtraKey();

    boolean isDebugMode();

    String getChannel();

    String getMedium();
}
