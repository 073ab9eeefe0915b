package cm.tt.cmmediationchina.core.api;

import cm.lib.core.api.Configurable;
import cm.lib.core.api.Disposable;

/**
 * The app id and app key of each ad platform, from the mediation config.
 */
public interface StringConfigProvider extends Configurable, Disposable {

    String getAppId(String platform);

    String getAppKey(String platform);
}
