package f.q;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/** Stand-in for androidx.lifecycle's ViewModelProvider under its shrunk name: one model per owner and class. */
public class u {
    private static final Map<Object, Map<Class<?>, Object>> STORES = new WeakHashMap<>();
    private final Map<Class<?>, Object> store;

    public u(Object owner) {
        store = STORES.computeIfAbsent(owner, key -> new HashMap<>());
    }

    /** get */
    public <T> T a(Class<T> type) {
        try {
            if (!store.containsKey(type)) store.put(type, type.getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return type.cast(store.get(type));
    }
}
