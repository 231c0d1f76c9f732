package com.alsaria.zap.deals.main

import app.deals.DealsCatalogue

internal class DealItemMapper {

    /**
     * Adds no logic of its own and only forwards to DealsMapper.toDealSection.
     */
    fun map(item: DealsCatalogue) = DealsMapper.toDealSection(item)
}
