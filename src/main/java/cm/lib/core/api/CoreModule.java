package cm.lib.core.api;

/**
 * A factory: interface class in, registered implementation out.
 */
public interface CoreModule {
    /** The first implementation registered for the interface, one instance kept. */
    <T> T createInstance(Class<T> iface);

    /** The given implementation registered for the interface, one instance kept. */
    <T> T createInstance(Class<T> iface, Class<?> impl);

    /** The class registered first for the interface, or null. */
    Class<?> getImplementation(Class<?> iface);
}
