package cm.tt.cmmediationchina.core.api;

import cm.lib.core.api.Configurable;
import cm.lib.core.api.Disposable;

/**
 * String lookup by key, with a plain and an or-default variant.
 */
public interface StringConfigProvider extends Configurable, Disposable {

    String getValue(String key);

    String getValueOrDefault(String key);
}
