/*
 * An AnimatorListener whose four callbacks do nothing, so subclasses override only the callbacks
 * they need.
 */
package ui.animation

import android.animation.Animator

open class AnimationListener : Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
    }

}
