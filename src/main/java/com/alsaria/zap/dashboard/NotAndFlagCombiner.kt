/*
 * Yields true only when the flag is included and not excluded.
 */
package com.alsaria.zap.dashboard

private class NotAndFlagCombiner : suspend (Boolean, Boolean) -> Boolean {
    override suspend fun invoke(isExcluded: Boolean, isIncluded: Boolean): Boolean = !isExcluded && isIncluded
}
