package cm.logic.update;

import cm.lib.core.api.CoreService;

/**
 * Downloads a new APK and installs it; cm.logic.AppHolder hands out ApkDownloadTask.
 */
public interface ApkDownloader extends CoreService {
    void download(String url, ApkDownloadTask.ProgressListener listener);
}
