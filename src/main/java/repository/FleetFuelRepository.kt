/*
 * Wraps the fleet card and smartpay restriction services so each call runs on the provider's main
 * dispatcher and returns the service's Either unchanged. It also keeps a cache of fuel types for
 * observers: fetchFuelTypes writes it after a successful fetch, clearFuelTypes resets it, and
 * callers read it through the read-only fuelTypes flow.
 */
package repository

import com.alsaria.zap.fuel.purchase.FuelType
import com.alsaria.zap.fuel.purchase.fromFuelTypeEnum
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.network.services.FleetCardsService
import com.alsaria.zap.network.services.SmartpayRestrictionService
import app.dispatch.DispatcherProvider
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import my.setel.client.model.fleet.SmartpayRestriction
import my.setel.client.model.fleet_cards.CardlessSmartpayRestriction
import my.setel.client.model.fleet_cards.CardlessSmartpayRestrictionRequest
import my.setel.client.model.fuel_pricing.FuelPriceDto
import my.setel.client.model.payments.SmartPayValidationProductType

@Singleton
class FleetFuelRepository @Inject constructor(
    private val fleetCardsService: FleetCardsService,
    private val smartpayService: SmartpayRestrictionService,
    private val dispatchersProvider: DispatcherProvider,
) {
    /**
     * Starts as an empty list, so collectors see empty until a fetch succeeds or after
     * clearFuelTypes runs.
     */
    private val fuelTypesFlow: MutableStateFlow<List<FuelType>> = MutableStateFlow(emptyList())
    val fuelTypes: StateFlow<List<FuelType>> = fuelTypesFlow.asStateFlow()

    fun clearFuelTypes() {
        fuelTypesFlow.value = emptyList()
    }

    suspend fun fetchFuelTypes(allTypes: Boolean): Either<DomainError, List<FuelPriceDto.FuelTypeEnum>> = withContext(dispatchersProvider.mainDispatcher) {
        // The caller gets the raw DTO result; the cache is updated only as a side effect, so on
        // Failure it keeps its previous contents.
        return@withContext fleetCardsService.fetchFuelTypesSupported(allTypes).also { retrievedFuelTypesDtos ->
            if (retrievedFuelTypesDtos is Either.Value) {
                // Duplicates are removed before mapping, so a response of [A, A, B] caches two
                // entries.
                fuelTypesFlow.value = retrievedFuelTypesDtos.value.distinct().map { it.fromFuelTypeEnum() }
            }
        }
    }

    suspend fun validateCardlessRestriction(request: CardlessSmartpayRestrictionRequest): Either<DomainError, CardlessSmartpayRestriction> {
        return withContext(dispatchersProvider.mainDispatcher) {
            fleetCardsService.validateCardlessRestriction(request)
        }
    }

    suspend fun fetchSmartpayRestriction(
        type: SmartPayValidationProductType? = null,
        target: String? = null,
    ): Either<DomainError, SmartpayRestriction> = withContext(dispatchersProvider.mainDispatcher) {
        // A null type is passed through as null instead of an enum value.
        return@withContext smartpayService.validateRestrictions(type?.value, target)
    }
}
