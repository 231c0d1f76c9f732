package com.alsaria.zap.deals.main

import app.deals.Catalogue2

internal class ConfigMapper {
    /**
     * Each call delegates directly to DealsMapper.toDealGroup.
     */
    suspend operator fun invoke(input: Catalogue2) = DealsMapper.toDealGroup(input)
}
