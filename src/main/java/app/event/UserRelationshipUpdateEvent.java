/*
 * Immutable event for a change in the relationship with a user. It carries the uid, an operate
 * code and the new relationship code. operate has no getter and is read from its field. equals,
 * hashCode and toString all use all three fields.
 */
package app.event;

public final class UserRelationshipUpdateEvent {
    public final long uid;
    public final int operate;
    public final int newRelationship;

    public UserRelationshipUpdateEvent(long uid, int operate, int newRelationship) {
        this.uid = uid;
        this.operate = operate;
        this.newRelationship = newRelationship;
    }

    public final int getNewRelationship() {
        return newRelationship;
    }

    public final long getUid() {
        return uid;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UserRelationshipUpdateEvent)) {
            return false;
        }
        UserRelationshipUpdateEvent other = (UserRelationshipUpdateEvent) o;
        if (uid != other.uid) {
            return false;
        }
        if (operate != other.operate) {
            return false;
        }
        return newRelationship == other.newRelationship;
    }

    @Override
    public int hashCode() {
        // Folds the fields with the multiplier 31: (hash(uid)*31 + operate)*31 + newRelationship.
        // Example: uid 2, operate 1 and newRelationship 3 give (62+1)*31+3 = 1956.
        return (Long.hashCode(uid) * 31 + Integer.hashCode(operate)) * 31 + Integer.hashCode(newRelationship);
    }

    @Override
    public String toString() {
        return "UserRelationshipUpdateEvent(uid=" + uid + ", operate=" + operate + ", newRelationship=" + newRelationship + ")";
    }
}
