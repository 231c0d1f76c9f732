package repository

import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import kotlinx.coroutines.flow.StateFlow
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
 * Every suspend call reports failure as a DomainError inside Either instead of throwing.
 */
interface CustomerLimitationRepository {

    /**
     * Check if a customer can perform an operation with the given ones.
     *
     * @param checkCustomerLimitationRequest check customer limitation request parameters
     * @return result of whether the customer is able to perform operation
     */
    suspend fun checkCustomerLimitation(checkCustomerLimitationRequest: CheckCustomerLimitationRequest): Either<DomainError, EmptyResponse>

    /**
     * The default limits are a separate response type from the customer's own limits read below.
     */
    suspend fun getDefaultCustomerDuitNowLimitations(): Either<DomainError, DefaultCustomerLimitationsResponse>

    suspend fun getCustomerDuitNowLimitations(): Either<DomainError, CustomerLimitationsResponse>

    /**
     * Create and update take the same request and response types, so a caller has to choose
     * between them.
     */
    suspend fun createCustomerDuitNowLimitations(
        request: CustomerLimitationsRequest,
    ): Either<DomainError, CustomerLimitationsResponse>

    suspend fun updateCustomerDuitNowLimitations(
        request: CustomerLimitationsRequest,
    ): Either<DomainError, CustomerLimitationsResponse>

    /**
     * Returns the cooling period as a one-off result, while observeCoolingPeriod exposes a value
     * that collectors can watch over time.
     */
    suspend fun getCoolingPeriod(): Either<DomainError, CoolingPeriodResponse>

    /**
     * Unlike the suspend calls, this is synchronous and always has a current value: null until a
     * fetch caches a cooling period.
     */
    fun observeCoolingPeriod(): StateFlow<CoolingPeriodDto?>

    /**
     * Read current user's fraud profile.
     *
     * @return result of current user fraud profile. [FraudProfileDto] represent the label user has
     */
    suspend fun readCurrentUserFraudProfile(): Either<DomainError, FraudProfileDto>

    /**
     * Read current user's restriction.
     *
     * @return result of current user restriction. [StateRestrictionResponse] represent whether current user is in
     * restricted state or not.
     */
    suspend fun readCurrentUserRestriction(): Either<DomainError, StateRestrictionResponse>

    /**
     * Returns wrapped information on pending limitation flag
     *
     * @param type      type of the limitation itself
     * @param isDone    indicate if the flag is done
     *
     * @return final wrapped result
     */
    suspend fun getPendingLimitation(
        type: String,
        isDone: Boolean,
    ): Either<DomainError, List<PendingLimitationDto>>

    /**
     * Check if Topup auto approve is allowed
     *
     * @return result of whether the customer is able auto approve
     */
    suspend fun checkAutoTopupEligibility(): Either<DomainError, EmptyResponse>

    /**
     * Clear local cache
     */
    fun clear()
}
