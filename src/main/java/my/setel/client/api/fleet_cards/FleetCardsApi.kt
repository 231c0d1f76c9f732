package my.setel.client.api.fleet_cards

import my.setel.client.model.fleet_cards.CardlessSmartpayRestriction
import my.setel.client.model.fleet_cards.CardlessSmartpayRestrictionRequest
import my.setel.client.model.fuel_pricing.FuelPriceDto

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Restrictions are validated with a JSON body, unlike SmartpayApi, which uses query values.
 */
interface FleetCardsApi {
    /**
     * Get fuel types supported by the ordering user
     *
     * @return [List<FuelPriceDto.FuelTypeEnum>]
     */
    @GET("cardless-smartpay/restrictions/fuel-types")
    suspend fun getFuelTypesSupported(
        @Query("isFamilyWallet") isFamilyWallet: Boolean
    ): List<FuelPriceDto.FuelTypeEnum>

    /**
     * Validate order restrictions for cardless smartpay order
     *
     * @param cardlessSmartpayRestrictionRequest
     * @return [CardlessSmartpayRestriction]
     */
    @POST("cardless-smartpay/card-restrictions/validate")
    suspend fun validateCardlessSmartpayRestrictions(
        @Body cardlessSmartpayRestrictionRequest: CardlessSmartpayRestrictionRequest
    ): CardlessSmartpayRestriction
}
