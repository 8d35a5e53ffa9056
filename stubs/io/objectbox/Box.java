// Stand-in for ObjectBox (io.objectbox): one entity's objects, kept in memory by id.
package io.objectbox;

import io.objectbox.query.QueryBuilder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Box<T> {
    private final BoxStore store;
    private final EntityInfo<T> info;
    private final Map<Long, T> rows = new LinkedHashMap<>();

    Box(BoxStore store, EntityInfo<T> info) {
        this.store = store;
        this.info = info;
    }

    public synchronized long put(T entity) {
        long id = info.getCursorFactory().createCursor(new Transaction(), 0, store).put(entity);
        rows.put(id, entity);
        return id;
    }

    public synchronized boolean remove(T entity) {
        return rows.remove(info.getIdGetter().getId(entity)) != null;
    }

    /**
     * Returns the same instances that were put, so edits show without a put, unlike ObjectBox's
     * fresh copies.
     */
    public synchronized List<T> getAll() {
        return new ArrayList<>(rows.values());
    }

    public QueryBuilder<T> query() {
        return new QueryBuilder<>(this);
    }
}
