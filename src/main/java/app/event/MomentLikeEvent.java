/*
 * Immutable event pairing a moment id with an int like value. Equality is by value, so two events
 * with the same fields are equal and hash alike.
 */
package app.event;

public final class MomentLikeEvent {
    public final long momentId;
    public final int like;

    public MomentLikeEvent(long momentId, int like) {
        this.momentId = momentId;
        this.like = like;
    }

    public final int getLike() {
        return like;
    }

    public final long getMomentId() {
        return momentId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MomentLikeEvent)) {
            return false;
        }
        MomentLikeEvent other = (MomentLikeEvent) o;
        if (momentId != other.momentId) {
            return false;
        }
        return like == other.like;
    }

    @Override
    public int hashCode() {
        // Computes 31 * hash(momentId) + like. Example: momentId 5 and like 1 give 5*31+1 = 156.
        return Long.hashCode(momentId) * 31 + Integer.hashCode(like);
    }

    @Override
    public String toString() {
        return "MomentLikeEvent(momentId=" + momentId + ", like=" + like + ")";
    }
}
