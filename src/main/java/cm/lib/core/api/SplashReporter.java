package cm.lib.core.api;

/**
 * Reports splash screen events.
 */
public interface SplashReporter extends CoreService {
    void report(String action, String value);
}
