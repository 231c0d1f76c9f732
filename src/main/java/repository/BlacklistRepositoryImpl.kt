/*
 * Wraps a remote blacklist service behind the CustomerLimitation repository contract and keeps one
 * piece of local state: the most recently fetched cooling period. Each suspending method switches
 * to the provider's main dispatcher, forwards the call to the service and returns its Either
 * result unchanged. The one exception is getCoolingPeriod, which also writes into a StateFlow that
 * callers read through observeCoolingPeriod. clear empties that flow.
 */
package repository

import app.dispatch.DispatcherProvider
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.network.services.BlacklistService
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import my.setel.client.model.EmptyResponse
import my.setel.client.model.blacklist.CheckCustomerLimitationRequest
import my.setel.client.model.blacklist.CoolingPeriodDto
import my.setel.client.model.blacklist.CoolingPeriodResponse
import my.setel.client.model.blacklist.CustomerLimitationsRequest
import my.setel.client.model.blacklist.CustomerLimitationsResponse
import my.setel.client.model.blacklist.DefaultCustomerLimitationsResponse
import my.setel.client.model.blacklist.FraudProfileDto
import my.setel.client.model.blacklist.PendingLimitationDto
import my.setel.client.model.blacklist.StateRestrictionResponse

/**
 * As a singleton, every injection point shares this instance, so they all see the same cached
 * cooling period flow.
 */
@Singleton
class BlacklistRepositoryImpl @Inject constructor(
    private val blacklistService: BlacklistService,
    private val dispatchersProvider: DispatcherProvider,
) : CustomerLimitationRepository {

    /**
     * Holds null when nothing has been cached yet or after clear. Only getCoolingPeriod and clear
     * write to it.
     */
    private val mutableCoolingPeriod = MutableStateFlow<CoolingPeriodDto?>(null)
    /**
     * A read-only view of the mutable flow, so observers can read the cached value but cannot set
     * it.
     */
    private val coolingPeriod: StateFlow<CoolingPeriodDto?> = mutableCoolingPeriod.asStateFlow()

    override fun observeCoolingPeriod(): StateFlow<CoolingPeriodDto?> = coolingPeriod

    /**
     * A failed call leaves the previously cached value in place. A success replaces it, using null
     * when data is null or empty. For example, a response with two periods caches only the first.
     */
    override suspend fun getCoolingPeriod(): Either<DomainError, CoolingPeriodResponse> =
        withContext(dispatchersProvider.mainDispatcher) {
            val result = blacklistService.getCoolingPeriod()
            // Cache the first cooling period of a successful response
            if (result is Either.Value) {
                mutableCoolingPeriod.value = result.value.data?.firstOrNull()
            }
            result
        }

    override suspend fun checkAutoTopupEligibility(): Either<DomainError, EmptyResponse> =
        withContext(dispatchersProvider.mainDispatcher) {
            blacklistService.checkAutoTopupEligibility()
        }

    override suspend fun checkCustomerLimitation(
        coolingLifeCycle: CheckCustomerLimitationRequest,
    ): Either<DomainError, EmptyResponse> =
        withContext(dispatchersProvider.mainDispatcher) {
            blacklistService.checkCustomerLimitation(coolingLifeCycle)
        }

    /**
     * Runs directly on the caller's thread, with no dispatcher switch. Observers then see null
     * until the next successful getCoolingPeriod.
     */
    override fun clear() {
        mutableCoolingPeriod.value = null
    }

    override suspend fun createCustomerDuitNowLimitations(
        request: CustomerLimitationsRequest,
    ): Either<DomainError, CustomerLimitationsResponse> =
        withContext(dispatchersProvider.mainDispatcher) {
            blacklistService.createCustomerDuitNowLimitations(request)
        }

    override suspend fun getCustomerDuitNowLimitations(): Either<DomainError, CustomerLimitationsResponse> =
        withContext(dispatchersProvider.mainDispatcher) {
            blacklistService.getCustomerDuitNowLimitations()
        }

    override suspend fun getDefaultCustomerDuitNowLimitations(): Either<DomainError, DefaultCustomerLimitationsResponse> =
        withContext(dispatchersProvider.mainDispatcher) {
            blacklistService.getDefaultCustomerDuitNowLimitations()
        }

    /**
     * Both arguments are passed to the service unchanged and in the same order.
     */
    override suspend fun getPendingLimitation(
        limitationType: String,
        reverse: Boolean,
    ): Either<DomainError, List<PendingLimitationDto>> =
        withContext(dispatchersProvider.mainDispatcher) {
            blacklistService.getPendingLimitation(
                limitationType,
                reverse,
            )
        }

    override suspend fun readCurrentUserFraudProfile(): Either<DomainError, FraudProfileDto> =
        withContext(dispatchersProvider.mainDispatcher) {
            blacklistService.getCurrentUserFraudProfile()
        }

    override suspend fun readCurrentUserRestriction(): Either<DomainError, StateRestrictionResponse> =
        withContext(dispatchersProvider.mainDispatcher) {
            blacklistService.getCurrentUserRestriction()
        }

    override suspend fun updateCustomerDuitNowLimitations(
        request: CustomerLimitationsRequest,
    ): Either<DomainError, CustomerLimitationsResponse> =
        withContext(dispatchersProvider.mainDispatcher) {
            blacklistService.updateCustomerDuitNowLimitations(request)
        }
}
