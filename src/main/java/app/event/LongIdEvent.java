/*
 * Immutable event carrying one long id, readable by field or getter.
 */
package app.event;

public final class LongIdEvent {
    public final long id;

    public LongIdEvent(long id) {
        this.id = id;
    }

    public final long getId() {
        return id;
    }
}
