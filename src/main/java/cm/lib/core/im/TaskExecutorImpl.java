/*
 * Runs work on a cached thread pool, which reuses idle threads and adds new ones when all are
 * busy, and hands results to the main thread through a Handler. submit and post are separate
 * calls, so the caller ties a worker's result to post.
 */
package cm.lib.core.im;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import cm.lib.core.api.TaskCallback;
import cm.lib.core.api.TaskExecutor;

/**
 * Work runs on a shared pool of worker threads; results come back through the main looper.
 */
public class TaskExecutorImpl implements TaskExecutor {
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable task) {
        executor.execute(task);
    }

    @Override
    public void submit(TaskCallback task) {
        executor.execute(task::execute);
    }

    @Override
    public void post(TaskCallback task, Message msg) {
        mainHandler.post(() -> task.onResult(msg));
    }
}
