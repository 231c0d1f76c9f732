package repository

import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import java.math.BigDecimal
import kotlinx.coroutines.flow.StateFlow
import my.setel.client.model.fuelsubsidy.FuelSubsidyInfo
import my.setel.client.model.orders.PaymentMetaData
import my.setel.client.model.store_orders.GenerateOtacResponse
import my.setel.client.model.store_orders.ReadStoreOrderResponse
import my.setel.client.model.store_orders.StoreOrderStateEnum
import my.setel.client.model.store_orders.UserConsentInputDto
import retrofit2.Response

/**
 *  StoreOrderRepo is responsible for managing OTAC state.
 *
 */
interface StoreOrderRepo {
    /**
     * Update and return a entire new [GenerateOtacResponse]
     */
    suspend fun updateOtac(
        otac: String,
        paymentProvider: String? = null,
        paymentMetaData: PaymentMetaData? = null,
        isSubsidy: Boolean? = null,
        subsidyInfo: FuelSubsidyInfo? = null,
        subsidyBalance: BigDecimal? = null
    ): Either<DomainError, GenerateOtacResponse>

    /**
     *  Returns a StateFlow of OTAC
     */
    fun getOtacFlow(): StateFlow<GenerateOtacResponse?>

    /**
     * This is not suspending, unlike the network calls, so it can be called outside a coroutine.
     */
    fun clearOtac()

    /**
     * Generate a OTAC code with pinToken.
     */
    suspend fun generateOtac(
        paymentProvider: String? = null,
        paymentMetaData: PaymentMetaData? = null,
        pinToken: String? = null,
        retailerId: String? = null,
        isSubsidy: Boolean? = null,
        subsidyInfo: FuelSubsidyInfo? = null,
        subsidyBalance: BigDecimal? = null
    ): Either<DomainError, GenerateOtacResponse>

    /**
     * Set the order state
     */
    fun setOrder(order: StoreOrderResult?)

    /**
     * Returns a StateFlow of Order
     */
    fun getOrderFlow(): StateFlow<StoreOrderResult?>

    /**
     * Sets the state of the current order, keeping the rest of it
     */
    fun updateStoreOrderState(state: StoreOrderStateEnum)

    /**
     * Read a store order by ID
     */
    suspend fun readStoreOrder(
        orderId: String
    ): Either<DomainError, ReadStoreOrderResponse>

    /**
     * Update store order consent status
     * @param consentId The consent ID
     * @param payload The consent update payload
     * @return Either<DomainError, Response<Unit>>
     */
    suspend fun updateConsent(
        consentId: String,
        payload: UserConsentInputDto
    ): Either<DomainError, Response<Unit>>
}
