/*
 * Immutable event carrying one long user id, readable by field or getter.
 */
package app.event;

public final class LongUserIdEvent {
    public final long userId;

    public LongUserIdEvent(long userId) {
        this.userId = userId;
    }

    public final long getUserId() {
        return this.userId;
    }
}
