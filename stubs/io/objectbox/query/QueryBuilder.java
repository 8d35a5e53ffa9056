// Stand-in for ObjectBox (io.objectbox): a query with a filter and an order.
package io.objectbox.query;

import io.objectbox.Box;

import java.util.Comparator;

public class QueryBuilder<T> {
    private final Box<T> box;
    private QueryFilter<T> filter;
    private Comparator<T> comparator;

    public QueryBuilder(Box<T> box) {
        this.box = box;
    }

    public QueryBuilder<T> filter(QueryFilter<T> filter) {
        // A second call replaces the filter; ObjectBox throws, allowing one filter.
        this.filter = filter;
        return this;
    }

    public QueryBuilder<T> sort(Comparator<T> comparator) {
        this.comparator = comparator;
        return this;
    }

    public Query<T> build() {
        return new Query<>(box, filter, comparator);
    }
}
