package cm.lib.core.api;

import java.util.Map;

/**
 * Receives the result of an asynchronous request on the main thread.
 */
public interface HttpCallback {
    void onResult(String url, Map<String, String> headers, Object tag, HttpResult result);
}
