/*
 * True for non-null text holding at least one non-whitespace character.
 */
package textutil

object StringUtils {
    fun hasContent(s: CharSequence?): Boolean = !s.isNullOrBlank()
}
