/*
 * Wraps two fleet-card API calls so each suspends and returns an Either of DomainError or the
 * response, built by eitherNetwork with the application and jsonConverter inherited from
 * BaseNetworkService.
 */
package com.alsaria.zap.network.services

import com.alsaria.zap.model.eitherNetwork
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import javax.inject.Inject
import my.setel.client.api.fleet_cards.FleetCardsApi
import my.setel.client.model.fleet_cards.CardlessSmartpayRestriction
import my.setel.client.model.fleet_cards.CardlessSmartpayRestrictionRequest
import my.setel.client.model.fuel_pricing.FuelPriceDto

class FleetCardsService
    @Inject
    constructor(
        private val fleetCardsApi: FleetCardsApi,
    ) : BaseNetworkService() {
        // The isFamilyWallet flag is forwarded unchanged to getFuelTypesSupported, so this layer
        // adds no filtering of its own.
        suspend fun fetchFuelTypesSupported(
            isFamilyWallet: Boolean,
        ): Either<DomainError, List<FuelPriceDto.FuelTypeEnum>> = eitherNetwork(application, jsonConverter) { fleetCardsApi.getFuelTypesSupported(isFamilyWallet) }

        // The request is passed through as-is, so any validation of its contents happens in the
        // API call, not here.
        suspend fun validateCardlessRestriction(
            cardlessSmartpayRestrictionRequest: CardlessSmartpayRestrictionRequest,
        ): Either<DomainError, CardlessSmartpayRestriction> = eitherNetwork(application, jsonConverter) {
            fleetCardsApi.validateCardlessSmartpayRestrictions(cardlessSmartpayRestrictionRequest)
        }
    }
