package app.animation

import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.n_2
import androidx.compose.ui.tooling.animation.e_2
import app.state.StatePair

/**
 * Clock for an infinite transition animation.
 *
 * @param clock [e_2] holding the infinite transition whose animations are measured
 * @param durationProvider supplies a duration; the clock reports the larger of it and the
 * longest animation.
 */
class InfiniteTransitionClock(
    val clock: e_2,
    val durationProvider: (() -> Long)
) : Clock<e_2, StatePair<Any>> {

    override var state: StatePair<Any> = StatePair(0, 0)

    /**
     * Delay plus one iteration, counted twice when the animation repeats in reverse.
     */
    fun <T, V : n_2> InfiniteTransition.a_2<T, V>.getIterationDuration(): Long {
        // The cast requires an InfiniteRepeatableSpec and throws ClassCastException for any other
        // spec.
        val repeatSpec = h() as InfiniteRepeatableSpec<T>
        // Reverse counts twice so the length covers a full forward-and-back cycle.
        val repeatCount = if (repeatSpec.repeatMode == RepeatMode.Reverse) 2 else 1
        return repeatSpec.f().a(o()).let { sourceAnimation ->
            CallTimerManager.fromMillis(sourceAnimation.d().toLong() + sourceAnimation.c() * repeatCount)
        }
    }

    /**
     * Returns the full duration of the longest running animation in the clock.
     */
    fun getMaxDuration(): Long {
        // With no animations this is 0, so durationProvider alone decides durationMillis.
        return CallTimerManager.toMillis(
            clock.b().g().maxOfOrNull { it.getIterationDuration() } ?: 0L
        )
    }

    /**
     * This is recomputed on every read, so a new durationProvider value shows up at once.
     */
    override val durationMillis: Long
        get() = maxOf(getMaxDuration(), durationProvider())

}
