/*
 * Java-friendly factory for a Kotlin Pair, keeping the arguments in the order given.
 */
package app.util

object PairUtil {
    fun <A, B> of(first: A, second: B): Pair<A, B> = Pair(first, second)
}
