package state;

/** A result flag with two values: the data (or a flag) and the error (or a number). */
public class ResultData<A, B> {
    private final boolean success;
    private final A first;
    private final B second;

    public ResultData(boolean success, A first, B second) {
        this.success = success;
        this.first = first;
        this.second = second;
    }

    public boolean isSuccess() {
        return success;
    }

    public A getFirst() {
        return first;
    }

    public B getSecond() {
        return second;
    }
}
