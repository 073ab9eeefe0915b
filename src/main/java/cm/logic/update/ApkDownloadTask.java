/*
 * Downloads an APK from a URL inside a TaskExecutor task, reports fractional progress to an
 * optional listener, and passes the finished file to the system package installer on the main
 * thread. Files are stored under the external storage directory in download_file_path/apks and
 * named by a hash of the URL. A URL whose file already exists skips the network and goes straight
 * to install. A failed or non-200 transfer deletes any file left at that path. Once the installer
 * activity has been started, the whole process exits about one second later.
 */
package cm.logic.update;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import cm.lib.core.api.Task;
import cm.lib.core.api.TaskExecutor;
import cm.lib.core.im.BaseManager;
import cm.lib.utils.FileUtils;
import cm.lib.utils.HashUtils;
import cm.logic.AppHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ApkDownloadTask extends BaseManager<Object> implements ApkDownloader {

    /**
     * Receives progress as a fraction of the reported content length, e.g. 0.5 after 524,288 bytes
     * of a 1,048,576-byte file. It is invoked from inside the executor task that runs downloadApk,
     * not through the main-thread handler.
     */
    public interface ProgressListener {
        void updateProgress(float progress);
    }

    @Override
    public void download(String url, ProgressListener listener) {
        // Returns at once. The whole fetch, cache check and install sequence runs later, inside
        // the Task submitted to the library TaskExecutor.
        cm.lib.AppHolder.getInstance().createInstance(TaskExecutor.class).execute(new Task() {
            @Override
            public void run() {
                downloadApk(url, listener);
            }
        });
    }

    private TaskExecutor executor = cm.lib.AppHolder.getInstance().createInstance(TaskExecutor.class);

    /**
     * Posts to a Handler bound to the main looper, so the installer intent is always started from
     * the UI thread, whatever thread finished the download. The same handler is passed on to
     * schedule the exit.
     */
    private void postInstall(String path) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> installApk(path, handler));
    }

    private static void installApk(String path, Handler handler) {
        // With no application context, nothing is installed and the process is not exited.
        Context context = AppHolder.getContext();
        if (context == null)
            return;
        File file = new File(path);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri data = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            data = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            data = Uri.fromFile(file);
        }

        intent.setDataAndType(data, "application/vnd.android.package-archive");
        context.startActivity(intent);

        // Leave the app shortly after the installer has been launched
        handler.postDelayed(() -> exitApp(), 1000);
    }

    /**
     * Ends the whole process with status 0, not just the current activity.
     */
    private static void exitApp() {
        System.exit(0);
    }

    private void downloadApk(String downloadUrl, ProgressListener listener) {
        // An empty or null URL is ignored, with no listener call and no install.
        if (TextUtils.isEmpty(downloadUrl)) {
            return;
        }

        // Ensures that download_file_path/apks exists under external storage before the target
        // path is built from it.
        if (!FileUtils.exists(Environment.getExternalStorageDirectory().getPath() + "/download_file_path/apks"))
            FileUtils.makeDir(Environment.getExternalStorageDirectory().getPath() + "/download_file_path", "/apks");

        HttpURLConnection httpConn = null;
        // Naming the file by the URL's hash maps the same URL to the same file every time, which
        // is what makes the existence check below act as a cache.
        String apkName = HashUtils.hash(downloadUrl) + ".apk";
        File apkFile = new File(Environment.getExternalStorageDirectory().getPath() + "/download_file_path/apks/", apkName);

        // An existing file for this URL is installed without any network request. Its size is not
        // compared here.
        if (apkFile.exists()) {
            postInstall(apkFile.getAbsolutePath());
            return;
        }

        File folder = apkFile.getParentFile();
        if (!folder.exists()) {
            folder.mkdirs();
        }

        FileOutputStream outputStream = null;
        InputStream is = null;
        boolean downloaded = false;
        try {
            httpConn = (HttpURLConnection) new URL(downloadUrl).openConnection();
            httpConn.setConnectTimeout(20000);
            httpConn.setReadTimeout(20000);
            // Only a 200 response downloads anything. Any other status leaves downloaded false, so
            // the cleanup after the finally block removes the file.
            if (httpConn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                // getContentLength returns -1 when the server sends no length. The fileSize > 0
                // guard in the loop then suppresses every listener call.
                int fileSize = httpConn.getContentLength();

                if (apkFile.exists()) {
                    if (fileSize == apkFile.length()) {
                        postInstall(apkFile.getAbsolutePath());
                    } else {
                        apkFile.delete();
                    }
                }
                apkFile.createNewFile();
                is = httpConn.getInputStream();
                outputStream = new FileOutputStream(apkFile, false);

                // Copies in 4096-byte chunks. rCount totals the bytes written, so progress is
                // rCount / fileSize, e.g. 2,097,152 of 8,388,608 bytes gives 0.25.
                byte[] buffer = new byte[1024 * 4];

                int rCount = 0;
                int len = 0;
                float progress = 0;
                while ((len = is.read(buffer)) > 0) {
                    outputStream.write(buffer, 0, len);
                    rCount += len;

                    progress = rCount * 1.0f / fileSize;
                    if (listener != null && fileSize > 0) {
                        listener.updateProgress(progress);
                    }
                }
                // Set only after the stream reaches its end. An exception thrown earlier skips it,
                // so the partial file is deleted below.
                downloaded = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs whether or not the transfer succeeded. Each close failure is logged and does
            // not stop the remaining closes.
            if (httpConn != null) {
                httpConn.disconnect();
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // The install is posted only after both streams are closed, so the installer reads a fully
        // written file.
        if (downloaded) {
            postInstall(apkFile.getAbsolutePath());
        } else if (apkFile.exists()) {
            apkFile.delete();
        }
    }

}
