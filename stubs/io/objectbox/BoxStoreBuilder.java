// Stand-in for ObjectBox (io.objectbox): builds the in-memory BoxStore.
package io.objectbox;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class BoxStoreBuilder {
    private final Map<Class<?>, EntityInfo<?>> entities = new HashMap<>();

    public BoxStoreBuilder(byte[] model) {
    }

    public void entity(EntityInfo<?> info) {
        entities.put(info.getEntityClass(), info);
    }

    public BoxStoreBuilder directory(File directory) {
        return this;
    }

    public BoxStoreBuilder androidContext(Object context) {
        return this;
    }

    public BoxStore build() {
        return new BoxStore(new HashMap<>(entities));
    }
}
