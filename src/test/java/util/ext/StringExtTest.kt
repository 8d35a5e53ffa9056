/*
 * Runs the string extensions under Robolectric and pins their edge cases: masking, parsing with a
 * fallback default, and the blank check on null and whitespace.
 */
package util.ext

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StringExtTest {
    @Test
    fun masksTheMiddleOrAllWhenTooShort() {
        // Eight characters keeping two at each end leave four stars; three characters cannot keep
        // 2+2, so every one becomes a star.
        assertEquals("ab****gh", "abcdefgh".maskMiddle(2, 2))
        assertEquals("***", "abc".maskMiddle(2, 2))
    }

    @Test
    fun parsesNumbersWithDefaults() {
        assertEquals(12, "12".parseIntOrDefault(-1))
        assertEquals(-1, "x".parseIntOrDefault(-1))
        assertEquals(-1, null.parseIntOrDefault(-1))
        assertEquals(7L, "oops".parseLongOrDefault(7L))
    }

    @Test
    fun blankTextIsNotNotBlank() {
        assertFalse(null.isNotBlank())
        assertFalse("  ".isNotBlank())
        assertTrue(" a ".isNotBlank())
    }
}
