/*
 * Keeps one in-memory OTAC and one store order, and forwards OTAC and store-order calls to
 * StoreOrderService, each inside withContext on the provider's main dispatcher. generateOtac saves
 * a successful response in otacState, which collectors of getOtacFlow observe. updateOtac sends
 * the same update a second time for that saved OTAC when the caller passes a different code. The
 * order lives in orderState, set by setOrder and rewritten by updateStoreOrderState, and clearOtac
 * empties both. Reads and consent updates return the service's Either unchanged.
 */
package repository

import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.network.services.StoreOrderService
import app.dispatch.DispatcherProvider
import java.math.BigDecimal
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import my.setel.client.model.fuelsubsidy.FuelSubsidyInfo
import my.setel.client.model.orders.PaymentMetaData
import my.setel.client.model.store_orders.GenerateOtacInput
import my.setel.client.model.store_orders.GenerateOtacResponse
import my.setel.client.model.store_orders.ReadStoreOrderResponse
import my.setel.client.model.store_orders.StoreOrderStateEnum
import my.setel.client.model.store_orders.UpdateOtacInput
import my.setel.client.model.store_orders.UserConsentInputDto
import retrofit2.Response

/**
 * Singleton scope lets every class injected from the same component share these two state holders,
 * so an OTAC generated in one place is seen by observers elsewhere.
 */
@Singleton
internal class ProcessLifecycleSource @Inject constructor(
    private val storeOrdersService: StoreOrderService,
    private val dispatchersProvider: DispatcherProvider
) : StoreOrderRepo {
    /**
     * generateOtac writes here only on success, and clearOtac resets it. updateOtac reads this value but never
     * replaces it.
     */
    private val otacState: MutableStateFlow<GenerateOtacResponse?> = MutableStateFlow(null)
    /**
     * Read-only view returned by getOtacFlow, so callers can observe the OTAC but only this class
     * can change it.
     */
    private val otacFlow: StateFlow<GenerateOtacResponse?> = otacState.asStateFlow()
    /**
     * Null until setOrder is called, and null again after clearOtac.
     */
    private val orderState = MutableStateFlow<StoreOrderResult?>(null)
    private val orderFlow = orderState.asStateFlow()

    override suspend fun updateOtac(
        otac: String,
        paymentProvider: String?,
        paymentMetaData: PaymentMetaData?,
        isSubsidy: Boolean?,
        subsidyInfo: FuelSubsidyInfo?,
        subsidyBalance: BigDecimal?
    ): Either<DomainError, GenerateOtacResponse> {
        // Both service calls below run inside this one withContext block, so the method resumes
        // only after the follow-up update, if any, has finished.
        return withContext(dispatchersProvider.mainDispatcher) {
            val result = storeOrdersService.updateOtac(
                otac = otac,
                updateOtacInput = UpdateOtacInput(
                    paymentProvider = paymentProvider,
                    paymentMetaData = paymentMetaData,
                    isSubsidy = isSubsidy,
                    subsidyInfo = subsidyInfo,
                    subsidyBalance = subsidyBalance
                )
            )

            // After a successful update, apply the same update to the last generated OTAC
            // when it differs from the one just updated.
            if (result is Either.Value) {
                val latestOtac = result.value
                val lastOtac = otacState.value
                val lastOtacCode = lastOtac?.otac
                // Example: if the last generated OTAC is Y and the caller updates X, a second call
                // updates Y with the same input; if the caller updates Y, only one call is made. A
                // null saved response or code also skips the second call.
                if (lastOtac != null && lastOtacCode != null && otac != lastOtacCode) {
                    storeOrdersService.updateOtac(
                        otac = lastOtacCode,
                        updateOtacInput = UpdateOtacInput(
                            paymentProvider = paymentProvider,
                            paymentMetaData = paymentMetaData,
                            isSubsidy = isSubsidy,
                            subsidyInfo = subsidyInfo,
                            subsidyBalance = subsidyBalance
                        )
                    )
                }
            }

            // The caller always gets the first call's result; the follow-up call's outcome is not
            // returned, and otacState is left as it was.
            result
        }
    }

    override fun getOtacFlow(): StateFlow<GenerateOtacResponse?> {
        return otacFlow
    }

    override fun clearOtac() {
        // Clearing the order first means observers of both flows see the order reset before the
        // OTAC.
        setOrder(null)
        otacState.value = null
    }

    override suspend fun generateOtac(
        paymentProvider: String?,
        paymentMetaData: PaymentMetaData?,
        pinToken: String?,
        retailerId: String?,
        isSubsidy: Boolean?,
        subsidyInfo: FuelSubsidyInfo?,
        subsidyBalance: BigDecimal?
    ): Either<DomainError, GenerateOtacResponse> {
        return withContext(dispatchersProvider.mainDispatcher) {
            val result = storeOrdersService.generateOtac(
                pinToken = pinToken,
                generateOtacInput = GenerateOtacInput(
                    paymentProvider = paymentProvider,
                    paymentMetaData = paymentMetaData,
                    retailerId = retailerId,
                    isSubsidy = isSubsidy,
                    subsidyInfo = subsidyInfo,
                    subsidyBalance = subsidyBalance
                )
            )

            // On failure the previous OTAC stays in otacState, so getOtacFlow keeps emitting the
            // earlier response.
            if (result is Either.Value) {
                otacState.value = result.value
            }

            result
        }
    }

    override fun setOrder(order: StoreOrderResult?) {
        orderState.value = order
    }

    override fun getOrderFlow(): StateFlow<StoreOrderResult?> {
        return orderFlow
    }

    override fun updateStoreOrderState(state: StoreOrderStateEnum) {
        // With no stored order, the call does nothing.
        val order = orderState.value ?: return
        // Status and throwable are carried over; when the stored body is null, the new state has
        // nowhere to go and the body stays null.
        orderState.value = StoreOrderResult(order.status, order.body?.copy(storeOrderState = state), order.throwable)
    }

    override suspend fun readStoreOrder(orderId: String): Either<DomainError, ReadStoreOrderResponse> {
        // The fetched order is returned only and is not written to orderState; use setOrder to
        // publish it.
        return withContext(dispatchersProvider.mainDispatcher) {
            storeOrdersService.getStoreOrder(orderId = orderId)
        }
    }

    override suspend fun updateConsent(consentId: String, payload: UserConsentInputDto): Either<DomainError, Response<Unit>> {
        return withContext(dispatchersProvider.mainDispatcher) {
            storeOrdersService.updateConsent(consentId = consentId, payload = payload)
        }
    }
}
