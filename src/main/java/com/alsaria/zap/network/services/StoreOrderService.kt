/*
 * Exposes store order, consent and OTAC operations as suspend functions that each return
 * Either<DomainError, T>. Each method passes its arguments unchanged to one generated API call,
 * StoreOrdersApi for orders and consent or OtacApi for codes. That call runs inside an
 * eitherNetwork block, which also receives the application and jsonConverter inherited from
 * BaseNetworkService. The service keeps no state beyond the two injected APIs, and it enforces no
 * order between calls.
 */
package com.alsaria.zap.network.services

import com.alsaria.zap.model.Either
import com.alsaria.zap.model.eitherNetwork
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.errors.SetelStandardError

import javax.inject.Inject

import my.setel.client.api.otac.OtacApi
import my.setel.client.api.store_orders.StoreOrdersApi
import my.setel.client.model.store_orders.CafeMesraCreateOrderInputDto
import my.setel.client.model.store_orders.CafeMesraOrderQuotationDto
import my.setel.client.model.store_orders.CalculateOrderDto
import my.setel.client.model.store_orders.CreateOrderInputDto
import my.setel.client.model.store_orders.DiscountCalculationResultDto
import my.setel.client.model.store_orders.GenerateOtacInput
import my.setel.client.model.store_orders.GenerateOtacResponse
import my.setel.client.model.store_orders.IndexActiveOrdersDto
import my.setel.client.model.store_orders.OrderDto
import my.setel.client.model.store_orders.ReadStoreOrderResponse
import my.setel.client.model.store_orders.UpdateOrderDto
import my.setel.client.model.store_orders.UpdateOtacInput
import my.setel.client.model.store_orders.UserConsentInputDto

import retrofit2.Response

/**
 * Store order and OTAC calls; backend error bodies are parsed as [SetelStandardError].
 */
class StoreOrderService @Inject constructor(
    private val storeOrdersApi: StoreOrdersApi,
    private val otacApi: OtacApi,
) : BaseNetworkService() {

    /**
     * Only forwards the payload, so any discount calculation happens behind
     * calculateCheckoutDiscount and none happens in this class.
     */
    suspend fun calculateCheckoutDiscount(payload: CalculateOrderDto): Either<DomainError, DiscountCalculationResultDto> =
        eitherNetwork(application, jsonConverter) {
            storeOrdersApi.calculateCheckoutDiscount(payload)
        }

    suspend fun cancelOrder(orderId: String): Either<DomainError, OrderDto> =
        eitherNetwork(application, jsonConverter) {
            storeOrdersApi.cancelOrderByOrderId(orderId)
        }

    /**
     * The result is a list, so one create request can yield several OrderDto entries, and callers
     * should not assume exactly one.
     */
    suspend fun createCafeMesraOrder(payload: CafeMesraCreateOrderInputDto): Either<DomainError, List<OrderDto>> =
        eitherNetwork(application, jsonConverter) {
            storeOrdersApi.createCafeMesraOrder(payload)
        }

    suspend fun createInCarOrder(payload: CreateOrderInputDto): Either<DomainError, List<OrderDto>> =
        eitherNetwork(application, jsonConverter) {
            storeOrdersApi.createInCarOrder(payload)
        }

    /**
     * pinToken is nullable and is passed through as is, so this method does not check that it is
     * present.
     */
    suspend fun generateOtac(
        pinToken: String?,
        generateOtacInput: GenerateOtacInput,
    ): Either<DomainError, GenerateOtacResponse> =
        eitherNetwork(application, jsonConverter) {
            // Named arguments keep pinToken and the input bound to the matching parameters of
            // OtacApi.generateOtac.
            otacApi.generateOtac(
                pinToken = pinToken,
                generateOtacInput = generateOtacInput,
            )
        }

    suspend fun getCafeMesraActiveOrders(): Either<DomainError, List<IndexActiveOrdersDto>> =
        eitherNetwork(application, jsonConverter) {
            storeOrdersApi.readCafeMesraActiveOrders()
        }

    suspend fun getCafeMesraOrderDetails(orderId: String): Either<DomainError, OrderDto> =
        eitherNetwork(application, jsonConverter) {
            storeOrdersApi.readCafeMesraOrderDetails(orderId)
        }

    /**
     * Takes the same CafeMesraCreateOrderInputDto as createCafeMesraOrder, so one payload can be
     * priced here and then submitted there.
     */
    suspend fun calculateCafeMesraQuotation(payload: CafeMesraCreateOrderInputDto): Either<DomainError, CafeMesraOrderQuotationDto> =
        eitherNetwork(application, jsonConverter) {
            storeOrdersApi.calculateCafeMesraOrderQuotation(payload)
        }

    /**
     * In-car orders use their own active-list and detail endpoints, separate from the Cafe Mesra
     * ones above.
     */
    suspend fun getInCarActiveOrders(): Either<DomainError, List<IndexActiveOrdersDto>> =
        eitherNetwork(application, jsonConverter) {
            storeOrdersApi.readInCarActiveOrders()
        }

    suspend fun getInCarOrderDetails(orderId: String): Either<DomainError, OrderDto> =
        eitherNetwork(application, jsonConverter) {
            storeOrdersApi.readInCarOrderDetails(orderId)
        }

    /**
     * Returns ReadStoreOrderResponse rather than OrderDto, unlike the Cafe Mesra and in-car detail
     * reads.
     */
    suspend fun getStoreOrder(orderId: String): Either<DomainError, ReadStoreOrderResponse> =
        eitherNetwork(application, jsonConverter) {
            storeOrdersApi.readStoreOrder(orderId)
        }

    /**
     * Takes the same argument and result types as updateOrderStatus, and the two differ only in
     * which StoreOrdersApi endpoint they call.
     */
    suspend fun updateCafeMesraOrderStatus(
        orderId: String,
        payload: UpdateOrderDto,
    ): Either<DomainError, OrderDto> =
        eitherNetwork(application, jsonConverter) {
            storeOrdersApi.userUpdateCafeMesraOrderStatus(orderId, payload)
        }

    /**
     * The success side is the retrofit Response<Unit> itself, so callers read its status or
     * headers rather than a parsed body.
     */
    suspend fun updateConsent(
        consentId: String,
        payload: UserConsentInputDto,
    ): Either<DomainError, Response<Unit>> =
        eitherNetwork(application, jsonConverter) {
            storeOrdersApi.updateConsent(consentId, payload)
        }

    suspend fun updateOrderStatus(
        orderId: String,
        payload: UpdateOrderDto,
    ): Either<DomainError, OrderDto> =
        eitherNetwork(application, jsonConverter) {
            storeOrdersApi.userUpdateOrderStatus(orderId, payload)
        }

    /**
     * Is keyed by the otac string itself and answers with GenerateOtacResponse, the same type that
     * generateOtac produces.
     */
    suspend fun updateOtac(
        otac: String,
        updateOtacInput: UpdateOtacInput,
    ): Either<DomainError, GenerateOtacResponse> =
        eitherNetwork(application, jsonConverter) {
            otacApi.updateOtac(otac, updateOtacInput)
        }
}
