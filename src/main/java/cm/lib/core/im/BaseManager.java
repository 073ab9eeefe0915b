package cm.lib.core.im;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import cm.lib.core.api.ListenerRegistry;

/**
 * A listener registry: listeners are told of events in the order they were added; one added with
 * an owner is dropped when the owner is destroyed.
 */
public class BaseManager<L> implements ListenerRegistry<L> {
    private final List<L> listeners = new CopyOnWriteArrayList<>();

    @Override
    public void addListener(L listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void addListener(LifecycleOwner owner, L listener) {
        if (owner == null) {
            addListener(listener);
            return;
        }
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        addListener(listener);
        owner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    source.getLifecycle().removeObserver(this);
                    removeListener(listener);
                }
            }
        });
    }

    @Override
    public void removeListener(L listener) {
        listeners.remove(listener);
    }

    public List<L> getListeners() {
        return listeners;
    }

    public void notifyListeners(ResultCallback<L> callback) {
        for (L listener : listeners) {
            callback.onResult(listener);
        }
    }

    public void dispatchEvent(ResultCallback<L> callback) {
        notifyListeners(callback);
    }

    public void forEachListener(ResultCallback<L> callback) {
        notifyListeners(callback);
    }
}
