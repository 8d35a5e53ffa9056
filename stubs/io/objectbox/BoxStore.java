// Stand-in for ObjectBox (io.objectbox): an in-memory store of the entities it was built with.
package io.objectbox;

import java.util.HashMap;
import java.util.Map;

public class BoxStore {
    private final Map<Class<?>, EntityInfo<?>> entities;
    private final Map<Class<?>, Box<?>> boxes;
    private boolean closed;

    BoxStore(Map<Class<?>, EntityInfo<?>> entities, Map<Class<?>, Box<?>> boxes) {
        this.entities = entities;
        this.boxes = boxes;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> Box<T> boxFor(Class<T> entityClass) {
        if (closed) throw new IllegalStateException("Store is closed");
        EntityInfo<T> info = (EntityInfo<T>) entities.get(entityClass);
        if (info == null) throw new IllegalArgumentException(entityClass + " is not a known entity");
        synchronized (boxes) {
            return (Box<T>) boxes.computeIfAbsent(entityClass, c -> new Box<>(this, info));
        }
    }

    public void closeThreadResources() {
    }

    /**
     * Boxes already handed out keep working after close in this stub, unlike ObjectBox, where they
     * fail.
     */
    public synchronized void close() {
        closed = true;
    }
}
