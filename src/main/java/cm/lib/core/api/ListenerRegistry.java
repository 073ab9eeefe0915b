package cm.lib.core.api;

import androidx.lifecycle.LifecycleOwner;

/**
 * Holds listeners; a listener added with an owner is removed when the owner is destroyed.
 */
public interface ListenerRegistry<L> {
    void addListener(L listener);

    void addListener(LifecycleOwner owner, L listener);

    void removeListener(L listener);

    default void register(LifecycleOwner owner, L listener) {
        addListener(owner, listener);
    }

    default void observeResult(LifecycleOwner owner, L listener) {
        addListener(owner, listener);
    }

    interface ResultCallback<T> {
        void onResult(T listener);
    }
}
