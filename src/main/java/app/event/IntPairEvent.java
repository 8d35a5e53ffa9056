/*
 * Immutable event carrying two ints, first and second, exposed as fields.
 */
package app.event;

public final class IntPairEvent {
    public final int first;
    public final int second;

    public IntPairEvent(int first,int second){
        this.first = first;
        this.second = second;
    }
}
