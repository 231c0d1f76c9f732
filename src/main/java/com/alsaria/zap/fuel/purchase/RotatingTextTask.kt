/*
 * TimerTask that, each time its timer fires, runs either the dots animation or the rotating titles
 * on the fragment, as fixed by useDots.
 */
package com.alsaria.zap.fuel.purchase

import java.util.TimerTask

class RotatingTextTask(
    private val useDots: Boolean,
    private val fragment: FuelPurchaseFragment,
    private val texts: ArrayList<Int>,
    private val dots: ArrayList<Int>,
) : TimerTask() {

    /**
     * A java.util.Timer runs this on its own background thread, not the main thread.
     */
    override fun run() {
        if (useDots) {
            fragment.launchDotsAnimation(texts, dots)
        } else {
            fragment.launchRotatingTitles(texts, dots)
        }
    }
}
