package app.event;

/**
 * Single string payload. Null is accepted, because nothing checks it.
 */
public final class StringValueEvent {

    public final String value;

    public StringValueEvent(String str) {
        this.value = str;
    }

    public final String getValue() {
        return value;
    }
}
