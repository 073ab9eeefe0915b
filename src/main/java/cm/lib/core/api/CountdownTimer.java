package cm.lib.core.api;

/**
 * A timer on the main thread: the callback runs once after delay ms and then every interval ms
 * until cancelled; an interval of 0 runs it once. Each tick gets its scheduled
 * wait in ms: delay for the first, interval after.
 */
public interface CountdownTimer extends CoreService {
    void start(long delay, long interval, Callback callback);

    void cancel();

    default void stop() {
        cancel();
    }

    default void schedule(long delay, long interval, Callback callback) {
        start(delay, interval, callback);
    }

    interface Callback {
        void onTick(long elapsed);
    }
}
