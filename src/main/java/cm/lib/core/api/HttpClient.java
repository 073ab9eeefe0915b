package cm.lib.core.api;

import java.util.Map;

/**
 * HTTP requests. params go out as a form: the body of a POST, or the query of a GET.
 */
public interface HttpClient extends CoreService {
    /** POST on a background thread; the callback runs on the main thread. */
    void request(String url, Map<String, String> params, Map<String, String> headers, Object tag, HttpCallback callback);

    /** POST on the calling thread. */
    HttpResult request(String url, Map<String, String> params, Map<String, String> headers);

    /** On the calling thread; timeouts in ms (0: default); get selects GET instead of POST. */
    HttpResult request(String url, Map<String, String> params, Map<String, String> headers, int connectTimeout, int readTimeout, boolean get);
}
