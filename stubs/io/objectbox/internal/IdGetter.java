// Stand-in for ObjectBox (io.objectbox): reads an entity's id.
package io.objectbox.internal;

public interface IdGetter<T> {
    long getId(T entity);
}
