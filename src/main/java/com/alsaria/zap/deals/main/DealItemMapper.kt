package com.alsaria.zap.deals.main

import app.deals.DealsCatalogue

internal class DealItemMapper {

    /**
     * Adds no logic of its own and only forwards to toDealSection.
     */
    fun map(item: DealsCatalogue) = item.toDealSection()
}
