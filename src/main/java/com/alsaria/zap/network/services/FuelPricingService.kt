/*
 * Serves current fuel prices as a FuelPriceDataSource by calling FuelPricingApi inside
 * eitherNetwork, using the application and jsonConverter inherited from BaseNetworkService.
 */
package com.alsaria.zap.network.services

import com.alsaria.zap.model.eitherNetwork
import com.alsaria.zap.data.datasource.FuelPriceDataSource
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import javax.inject.Inject
import my.setel.client.api.fuel_pricing.FuelPricingApi
import my.setel.client.model.fuel_pricing.GetCurrentFuelPricesResponseDto

class FuelPricingService
    @Inject
    constructor(
        private val fuelPricingApi: FuelPricingApi,
    ) : BaseNetworkService(), FuelPriceDataSource {

        // Implements FuelPriceDataSource, so failures come back as a DomainError through
        // eitherNetwork rather than as thrown exceptions.
        override suspend fun getCurrentFuelPrices(
            isPublic: Boolean,
            stationId: String?
        ): Either<DomainError, GetCurrentFuelPricesResponseDto> = eitherNetwork(application, jsonConverter) {
            // When isPublic is true the public endpoint is used and stationId is ignored; with
            // isPublic false and stationId null, getCurrentFuelPrices(null) is still called.
            if (isPublic) fuelPricingApi.getCurrentFuelPricesForPublic()
            else fuelPricingApi.getCurrentFuelPrices(stationId)
        }
    }
