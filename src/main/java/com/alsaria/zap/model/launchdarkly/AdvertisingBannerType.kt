/*
 * Placements that decide which image-key prefix a banner card reads.
 */
package com.alsaria.zap.model.launchdarkly

enum class AdvertisingBannerType {
    HOME,
    FUEL_IN_PROGRESS,
    FUEL_COMPLETED
}
