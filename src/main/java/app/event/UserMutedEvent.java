/*
 * Immutable event pairing a user id with whether that user is muted, both readable by field or
 * getter.
 */
package app.event;

public final class UserMutedEvent {
    public final long userId;
    public final boolean muted;

    public UserMutedEvent(long userId, boolean muted) {
        this.userId = userId;
        this.muted = muted;
    }

    public final boolean getMuted() {
        return this.muted;
    }

    public final long getUserId() {
        return this.userId;
    }
}
