// Stand-in for ObjectBox (io.objectbox): builds the in-memory BoxStore; a store reopened on the same directory finds what was put before (as on disk).
package io.objectbox;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class BoxStoreBuilder {
    private static final Map<String, Map<Class<?>, Box<?>>> KEPT = new HashMap<>();
    private final Map<Class<?>, EntityInfo<?>> entities = new HashMap<>();
    private File directory;

    public BoxStoreBuilder(byte[] model) {
    }

    public void entity(EntityInfo<?> info) {
        entities.put(info.getEntityClass(), info);
    }

    public BoxStoreBuilder directory(File directory) {
        this.directory = directory;
        return this;
    }

    public BoxStoreBuilder androidContext(Object context) {
        return this;
    }

    public BoxStore build() {
        synchronized (KEPT) {
            Map<Class<?>, Box<?>> boxes = directory == null ? new HashMap<>()
                : KEPT.computeIfAbsent(directory.getAbsolutePath(), k -> new HashMap<>());
            return new BoxStore(new HashMap<>(entities), boxes);
        }
    }
}
