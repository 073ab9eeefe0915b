package cm.lib.core.im;

import java.util.HashMap;

import cm.lib.core.api.CoreModule;
import cm.lib.core.api.CoreService;

/**
 * Maps each interface to the classes that implement it. Subclasses fill mCMFactoryInterfaceMap;
 * createInstance builds an implementation on first use and keeps that instance in its slot, unless
 * the entry has no slots (instances == null): then every call builds a new one.
 */
public class FactoryManager implements CoreModule {
    protected HashMap<Class, Entry> mCMFactoryInterfaceMap = new HashMap<>();

    public static class Entry {
        final Class[] impls;
        final CoreService[] instances;

        public Entry(Class[] impls, CoreService[] instances) {
            this.impls = impls;
            this.instances = instances;
        }
    }

    @Override
    public <T> T createInstance(Class<T> iface) {
        Entry entry = mCMFactoryInterfaceMap.get(iface);
        if (entry == null || entry.impls.length == 0) {
            throw new IllegalArgumentException("nothing registered for " + iface.getName());
        }
        return create(iface, entry, 0);
    }

    @Override
    public <T> T createInstance(Class<T> iface, Class<?> impl) {
        Entry entry = mCMFactoryInterfaceMap.get(iface);
        if (entry != null) {
            for (int i = 0; i < entry.impls.length; i++) {
                if (entry.impls[i] == impl) {
                    return create(iface, entry, i);
                }
            }
        }
        throw new IllegalArgumentException(impl + " is not registered for " + iface.getName());
    }

    @Override
    public Class<?> getImplementation(Class<?> iface) {
        Entry entry = mCMFactoryInterfaceMap.get(iface);
        return entry == null || entry.impls.length == 0 ? null : entry.impls[0];
    }

    private <T> T create(Class<T> iface, Entry entry, int index) {
        if (entry.instances == null) {
            return iface.cast(newInstance(entry.impls[index]));
        }
        synchronized (entry) {
            if (entry.instances[index] == null) {
                entry.instances[index] = (CoreService) newInstance(entry.impls[index]);
            }
            return iface.cast(entry.instances[index]);
        }
    }

    private static Object newInstance(Class<?> impl) {
        try {
            java.lang.reflect.Constructor<?> constructor = impl.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + impl.getName(), e);
        }
    }
}
