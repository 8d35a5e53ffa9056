/*
 * Builds a ResultData from a success flag and two values; the class has no instances.
 */
package state;

public final class ResultDataFactory {
    private ResultDataFactory() {
    }

    public static <A, B> ResultData<A, B> create(boolean success, A first, B second) {
        return new ResultData<>(success, first, second);
    }
}
