/*
 * Immutable event pairing a long uid with a boolean flag, both readable by field or getter.
 */
package app.event;

public final class UidFlagEvent {
    public final long uid;
    public final boolean flag;

    public UidFlagEvent(long uid, boolean flag) {
        this.uid = uid;
        this.flag = flag;
    }

    public final boolean getFlag() {
        return this.flag;
    }

    public final long getUid() {
        return this.uid;
    }
}
