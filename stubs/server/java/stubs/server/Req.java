// Stand-in for the app's servers, which can't be had: one parsed request. Params come from the
// query string, a form body or a JSON body; a "data" field holding a JSON object (what the app's
// RequestUtils.buildParams sends) is opened and its fields join the params.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

final class Req {
    final String method;
    final String path;
    final Map<String, String> headers;
    final byte[] body;
    final boolean https;
    final String remote;
    /** All params, the opened "data" object included; values are JSON (strings, numbers, ...). */
    final JsonObject params = new JsonObject();
    /** False when a "data" field was sent but was not a JSON object. */
    boolean dataOk = true;

    Req(String method, String target, Map<String, String> headers, byte[] body, boolean https, String remote) {
        this.method = method;
        this.headers = headers;
        this.body = body;
        this.https = https;
        this.remote = remote;
        int q = target.indexOf('?');
        this.path = q < 0 ? target : target.substring(0, q);
        if (q >= 0) addForm(target.substring(q + 1));
        String text = new String(body, StandardCharsets.UTF_8).trim();
        String type = headers.getOrDefault("Content-Type", "");
        if (text.startsWith("{") || type.contains("json")) {
            try {
                JsonObject json = JsonParser.parseString(text).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : json.entrySet()) params.add(e.getKey(), e.getValue());
            } catch (RuntimeException e) {
                dataOk = false;
            }
        } else if (!text.isEmpty()) {
            addForm(text);
        }
        if (params.has("data") && params.get("data").isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : params.getAsJsonObject("data").entrySet()) params.add(e.getKey(), e.getValue());
        } else if (params.has("data") && params.get("data").isJsonPrimitive()) {
            try {
                JsonObject data = JsonParser.parseString(params.get("data").getAsString()).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : data.entrySet()) params.add(e.getKey(), e.getValue());
            } catch (RuntimeException e) {
                dataOk = false;
            }
        }
    }

    private void addForm(String form) {
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            params.addProperty(key, value);
        }
    }

    /** The param as text, "" when absent or null. */
    String str(String key) {
        JsonElement e = params.get(key);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** The param as a whole number, or def when absent or not a number. */
    int integer(String key, int def) {
        String s = str(key).trim();
        try {
            return s.isEmpty() ? def : (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** Host the client reached this server under, for addresses handed back (videos, images). */
    String host() {
        String h = headers.get("Host");
        return h == null || h.isEmpty() ? "127.0.0.1" : h;
    }
}
