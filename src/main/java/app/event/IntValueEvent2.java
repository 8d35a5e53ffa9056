/*
 * Immutable event carrying one int value, exposed only as a field.
 */
package app.event;

public final class IntValueEvent2 {
    public final int value;
    public IntValueEvent2(int value){
        this.value = value;
    }
}
