/*
 * Builds strings of a given length from independent uniform random picks of digits or
 * alphanumerics.
 */
package app.utils

import kotlin.random.Random

/** Random digits or letters, e.g. for request salts. */
object RandomStringGenerator {
    private const val LETTERS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"

    /**
     * A length of 0 or less yields an empty string.
     */
    @JvmStatic
    fun randNum(length: Int): String = (1..length).map { Random.nextInt(10) }.joinToString("")

    @JvmStatic
    fun randomString(length: Int): String = (1..length).map { LETTERS[Random.nextInt(LETTERS.length)] }.joinToString("")
}
