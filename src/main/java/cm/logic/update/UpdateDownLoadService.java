package cm.logic.update;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import cm.logic.AppHolder;

/**
 * Downloads the APK of a non-forced update in the background (extra "downloadUrl"); the download
 * task installs it when done.
 */
public class UpdateDownLoadService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String url = intent == null ? null : intent.getStringExtra("downloadUrl");
        AppHolder.getInstance().createInstance(ApkDownloader.class).download(url, progress -> {
            if (progress >= 1) {
                stopSelf(startId);
            }
        });
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
