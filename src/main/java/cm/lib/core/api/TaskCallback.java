package cm.lib.core.api;

import android.os.Message;

/**
 * Work submitted to a {@link TaskExecutor}: execute runs on a worker thread, onResult on the main
 * thread once the work posts its message.
 */
public abstract class TaskCallback {
    public abstract void execute();

    public void onResult(Message msg) {
    }
}
