package cm.lib.core.api;

import android.os.Message;

/**
 * Runs work off the main thread and hands results back to it.
 */
public interface TaskExecutor extends CoreService {
    void execute(Runnable task);

    void submit(TaskCallback task);

    /** Delivers msg to task.onResult on the main thread. */
    void post(TaskCallback task, Message msg);
}
