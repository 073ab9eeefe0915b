package cm.lib.core.api;

import java.nio.charset.StandardCharsets;

/**
 * The outcome of one request: the HTTP status (0 when no response came), the body bytes, and a
 * message (the status text, or the error when the request failed).
 */
public class HttpResult {
    private final int code;
    private final byte[] body;
    private final String message;

    public HttpResult(int code, byte[] body, String message) {
        this.code = code;
        this.body = body;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public byte[] body() {
        return body;
    }

    public byte[] bytes() {
        return body;
    }

    public String text() {
        return body == null ? "" : new String(body, StandardCharsets.UTF_8);
    }

    public String message() {
        return message == null ? "" : message;
    }

    public boolean isSuccess() {
        return code >= 200 && code < 300;
    }

    public boolean isSuccessful() {
        return isSuccess();
    }
}
