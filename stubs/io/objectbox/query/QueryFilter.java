// Stand-in for ObjectBox (io.objectbox): keeps the objects a query's filter accepts.
package io.objectbox.query;

public interface QueryFilter<T> {
    boolean keep(T entity);
}
