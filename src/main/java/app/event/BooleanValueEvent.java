/*
 * Immutable event carrying one boolean flag, readable by field or getter.
 */
package app.event;

public final class BooleanValueEvent {
    public final boolean flag;

    public BooleanValueEvent(boolean flag) {
        this.flag = flag;
    }

    public final boolean getFlag() {
        return this.flag;
    }
}
