// Stand-in for ObjectBox (io.objectbox): runs a built query over the box.
package io.objectbox.query;

import io.objectbox.Box;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class Query<T> {
    private final Box<T> box;
    private final QueryFilter<T> filter;
    private final Comparator<T> comparator;

    Query(Box<T> box, QueryFilter<T> filter, Comparator<T> comparator) {
        this.box = box;
        this.filter = filter;
        this.comparator = comparator;
    }

    public List<T> find() {
        List<T> found = new ArrayList<>();
        for (T entity : box.getAll()) {
            if (filter == null || filter.keep(entity)) found.add(entity);
        }
        if (comparator != null) found.sort(comparator);
        return found;
    }
}
