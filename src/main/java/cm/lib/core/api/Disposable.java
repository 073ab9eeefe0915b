package cm.lib.core.api;

/**
 * A factory service that owners may drop when they are done with it.
 */
public interface Disposable extends CoreService {
}
