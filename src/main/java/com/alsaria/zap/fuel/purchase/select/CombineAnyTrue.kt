/*
 * Returns true when at least one of the automatic or manual progress flags is set.
 */
package com.alsaria.zap.fuel.purchase.select

fun combineAnyTrue(progress: Boolean, manualProgress: Boolean): Boolean {
    return progress || manualProgress
}
