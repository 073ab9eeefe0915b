package cm.logic.update;

import com.google.gson.annotations.SerializedName;

/**
 * A newer version, as /api/v7/upgrade answers it; forceType 1 is a forced update.
 */
public class VersionInfo {
    @SerializedName("force_type")
    private int forceType;
    private String content;
    private String version;
    private String url;

    public int getForceType() {
        return forceType;
    }

    public String getContent() {
        return content;
    }

    public String getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }
}
