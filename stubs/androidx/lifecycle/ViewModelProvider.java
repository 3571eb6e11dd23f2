package androidx.lifecycle;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/** Stand-in for androidx.lifecycle's ViewModelProvider: one model per owner and class. */
public class ViewModelProvider {
    private static final Map<Object, Map<Class<?>, Object>> STORES = new WeakHashMap<>();
    private final Map<Class<?>, Object> store;

    public ViewModelProvider(Object owner) {
        // Models last until the owner is garbage-collected; androidx clears them when the owner is
        // finally destroyed.
        store = STORES.computeIfAbsent(owner, key -> new HashMap<>());
    }

    public <T> T get(Class<T> type) {
        try {
            if (!store.containsKey(type)) store.put(type, type.getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return type.cast(store.get(type));
    }
}
