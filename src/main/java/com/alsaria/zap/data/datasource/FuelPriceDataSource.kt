/*
 * Declares a suspending fetch of current fuel prices; stationId is optional and defaults to null,
 * and the result is a DomainError or the response DTO.
 */
package com.alsaria.zap.data.datasource

import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import my.setel.client.model.fuel_pricing.GetCurrentFuelPricesResponseDto

interface FuelPriceDataSource {
    suspend fun getCurrentFuelPrices(
        isPublic: Boolean,
        stationId: String? = null,
    ): Either<DomainError, GetCurrentFuelPricesResponseDto>
}
