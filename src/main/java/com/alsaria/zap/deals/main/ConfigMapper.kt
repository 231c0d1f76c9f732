package com.alsaria.zap.deals.main

import app.deals.Catalogue

internal class ConfigMapper {
    /**
     * Each call delegates directly to toDealGroup.
     */
    suspend operator fun invoke(input: Catalogue) = input.toDealGroup()
}
