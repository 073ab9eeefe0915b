package cm.lib.core.api;

/**
 * A unit of work for {@link TaskExecutor#execute(Runnable)}.
 */
public interface Task extends Runnable {
}
