package cm.lib.core.im;

import android.os.Handler;
import android.os.Looper;

import cm.lib.core.api.CountdownTimer;

/**
 * CountdownTimer on the main looper. Starting again replaces the running schedule.
 */
public class CountdownTimerImpl implements CountdownTimer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable tick;

    @Override
    public void start(long delay, long interval, Callback callback) {
        cancel();
        tick = new Runnable() {
            private boolean first = true;

            @Override
            public void run() {
                long elapsed = first ? delay : interval;
                first = false;
                if (interval > 0) {
                    handler.postDelayed(this, interval);
                } else {
                    tick = null;
                }
                callback.onTick(elapsed);
            }
        };
        handler.postDelayed(tick, Math.max(0, delay));
    }

    @Override
    public void cancel() {
        if (tick != null) {
            handler.removeCallbacks(tick);
            tick = null;
        }
    }
}
