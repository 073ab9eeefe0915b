package cm.lib.tool;

/**
 * Whether the app runs as a debug build; AppConfig.init sets it.
 */
public class DebugTool {
    private static boolean debug;

    public static void setDebug(boolean debug) {
        DebugTool.debug = debug;
    }

    public static boolean isDebug() {
        return debug;
    }
}
