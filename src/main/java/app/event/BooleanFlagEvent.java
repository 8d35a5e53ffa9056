/*
 * Immutable event carrying one boolean, enabled, exposed only as a field.
 */
package app.event;

public final class BooleanFlagEvent {
    public final boolean enabled;
    public BooleanFlagEvent(boolean enabled){
        this.enabled = enabled;
    }
}
