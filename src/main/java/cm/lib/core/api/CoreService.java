package cm.lib.core.api;

/**
 * A service a factory registers and hands out; one instance per implementation class.
 */
public interface CoreService {
}
