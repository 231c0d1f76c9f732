/*
 * On animation end, runs the base handler, then ImageFrame.PathProvider.handleAnimationEnd on the
 * held provider, then the given Runnable.
 */
package com.jallelor.sdk.protected_

import android.animation.Animator

class AnimationEndListener internal constructor(
    private val pathProvider: ImageFrame.PathProvider,
    private val endAction: Runnable
) : AnimatorListenerBase() {

    override fun onAnimationEnd(animator: Animator) {
        super.onAnimationEnd(animator)
        ImageFrame.PathProvider.handleAnimationEnd(pathProvider)
        endAction.run()
    }
}
