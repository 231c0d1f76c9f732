/*
 * True only when the banner is valid, its blocking data is ready and data is still unloaded.
 */
package com.alsaria.zap.dashboard

internal fun combine(
    isBannerValid: Boolean,
    isBannerBlockingDataReady: Boolean,
    isDataLoaded: Boolean,
): Boolean {
    return isBannerValid && isBannerBlockingDataReady && !isDataLoaded
}
