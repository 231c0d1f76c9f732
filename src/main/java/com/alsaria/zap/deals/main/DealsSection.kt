/*
 * Names the kinds of section that the deals screen can show.
 */
package com.alsaria.zap.deals.main

import com.alsaria.zap.model.launchdarkly.MultilingualText

/**
 * Sealed, so a when over it must cover all six kinds. Only Rewards and the two outage kinds carry
 * data, and an outage message may be null.
 */
internal sealed interface DealsSection {
    data object SingleCatalog : DealsSection

    data object BadgeGroup : DealsSection

    data class Rewards(val title: MultilingualText) : DealsSection

    data object CatalogIconList : DealsSection

    data class DealsOutage(val message: MultilingualText?) : DealsSection

    data class BadgesOutage(val message: MultilingualText?) : DealsSection
}
