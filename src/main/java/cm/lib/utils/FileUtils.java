package cm.lib.utils;

import java.io.File;

public class FileUtils {
    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }

    /** Makes dir + name with any missing parents; true when it exists afterwards. */
    public static boolean makeDir(String dir, String name) {
        File file = new File(dir + name);
        return file.isDirectory() || file.mkdirs();
    }
}
