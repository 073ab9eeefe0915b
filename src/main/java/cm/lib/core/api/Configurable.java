package cm.lib.core.api;

import org.json.JSONObject;

/**
 * An object that reads itself from JSON and writes itself back.
 */
public interface Configurable {
    JSONObject Serialization();

    void Deserialization(JSONObject json);
}
