package app.event;

public final class UidFlagEvent {
    public final long uid;
    public final boolean flag;

    /**
     * The operate argument is stored as flag.
     */
    public UidFlagEvent(long uid, boolean operate) {
        this.uid = uid;
        this.flag = operate;
    }

    public final boolean getFlag() {
        return this.flag;
    }

    public final long getUid() {
        return this.uid;
    }
}
