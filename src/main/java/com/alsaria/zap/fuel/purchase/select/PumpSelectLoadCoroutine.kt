/*
 * Runs the fragment's right-arrow resume animation from a coroutine.
 */
package com.alsaria.zap.fuel.purchase.select

suspend fun PumpSelectLoadCoroutine(fragment: PumpSelectFragment) {
    PumpSelectFragment.onResumeRightArrowAnimation(fragment)
}
