/*
 * True for non-null text with at least one character, whitespace included.
 */
package text

object StringChecks {
    fun isNotEmpty(s: CharSequence?): Boolean = !s.isNullOrEmpty()
}
