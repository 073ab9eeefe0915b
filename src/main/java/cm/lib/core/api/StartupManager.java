package cm.lib.core.api;

/**
 * Records each start of the app.
 */
public interface StartupManager extends CoreService {
    void start();
}
