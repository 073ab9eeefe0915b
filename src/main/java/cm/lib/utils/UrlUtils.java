package cm.lib.utils;

/**
 * Server addresses. The system property app.server.host (host[:port]) replaces every host the
 * code names, so runs and tests can point the app at a server on this machine.
 */
public class UrlUtils {
    public static final String HOST_PROPERTY = "app.server.host";
    private static String domain = "";

    /** The host from app.server.host when it is set, else def. */
    public static String host(String def) {
        String host = System.getProperty(HOST_PROPERTY);
        return host == null || host.trim().isEmpty() ? def : host.trim();
    }

    public static void setDomain(String domain) {
        UrlUtils.domain = domain == null ? "" : domain;
    }

    public static String getUrl(String path) {
        return "https://" + host(domain) + path;
    }
}
