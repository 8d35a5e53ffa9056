/*
 * Immutable event carrying one String value, which may be null.
 */
package app.event;

public final class StringValueEvent {

    public final String value;

    public StringValueEvent(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
