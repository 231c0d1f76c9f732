/*
 * Forwards fuel subsidy purchase, member lookup, breakdown and transaction reads to the two
 * subsidy services, running each on the provider's main dispatcher and returning their Either
 * results. The methods share no state. getSubsidyBreakdown is the only one with a side effect:
 * when the service returns Failure, it records an analytics event before handing the same result
 * back.
 */
package repository

import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.events.FuelEvent
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.network.services.FuelSubsidyMembersService
import com.alsaria.zap.network.services.FuelSubsidyService
import app.dispatch.DispatcherProvider
import java.math.BigDecimal
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.withContext
import my.setel.client.model.fuel_pricing.FuelPriceDto
import my.setel.client.model.fuelsubsidy.PaymentSuccessTransactionDto
import my.setel.client.model.fuelsubsidy.SubsidyBreakdownResponse
import my.setel.client.model.fuelsubsidy.SubsidyPurchaseInputDto
import my.setel.client.model.fuelsubsidymembers.MemberDetailsResponse

@Singleton
class FuelSubsidyRepository @Inject constructor(
    private val fuelSubsidyService: FuelSubsidyService,
    private val fuelSubsidyMembersService: FuelSubsidyMembersService,
    private val dispatchersProvider: DispatcherProvider,
    private val analyticManager: AnalyticManager,
) {
    /**
     * id is nullable and passed to the static QR purchase call as it is.
     */
    suspend fun purchaseSubsidy(
        id: String?,
        input: SubsidyPurchaseInputDto,
    ): Either<DomainError, PaymentSuccessTransactionDto> {
        return withContext(dispatchersProvider.mainDispatcher) {
            fuelSubsidyService.purchaseWithStaticQr(id, input)
        }
    }

    suspend fun getMemberDetails(
        id: String,
    ): Either<DomainError, MemberDetailsResponse> {
        return withContext(dispatchersProvider.mainDispatcher) {
            fuelSubsidyMembersService.getMemberDetails(id)
        }
    }

    /**
     * Every pricing input defaults to null and is forwarded by position, so their order must match
     * the service's getSubsidyBreakdown parameters.
     */
    suspend fun getSubsidyBreakdown(
        id: String,
        amount: BigDecimal? = null,
        quantity: BigDecimal? = null,
        fuelType: FuelPriceDto.FuelTypeEnum? = null,
        unitPrice: BigDecimal? = null,
    ): Either<DomainError, SubsidyBreakdownResponse> {
        return withContext(dispatchersProvider.mainDispatcher) {
            fuelSubsidyService.getSubsidyBreakdown(id, amount, quantity, fuelType, unitPrice)
                .also { result ->
                    if (result is Either.Failure) {
                        // The error code and message are copied from the DomainError into the
                        // event. The Failure is still returned to the caller, and successful
                        // results are not tracked.
                        analyticManager.trackEventModel(
                            FuelEvent.AppFuelOrderSubsidyBreakdownError(
                                errorCode = result.error.errorCode,
                                errorMessage = result.error.errorMessage
                            )
                        )
                    }
                }
        }
    }

    suspend fun getSubsidyBreakdownById(
        id: String,
    ): Either<DomainError, SubsidyBreakdownResponse> {
        return withContext(dispatchersProvider.mainDispatcher) {
            // Unlike getSubsidyBreakdown, this reads the stored transaction for the id and records
            // no analytics on failure.
            fuelSubsidyService.readTransaction(id)
        }
    }
}
