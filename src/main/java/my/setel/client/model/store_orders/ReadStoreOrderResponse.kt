package my.setel.client.model.store_orders

import java.math.BigDecimal
import java.util.Date
import my.setel.client.model.fuelsubsidy.SubsidyBreakdownResponse
import my.setel.client.model.orders.LoyaltyTransactionDto
import my.setel.client.model.orders.PaymentMetaData
import u5.c_2

/**
 * Every property is nullable and defaults to null, so an instance can be built with no arguments
 * and no field is guaranteed to be present; callers must handle null for each one, including
 * success. Nothing here ties success to the error, errorTitle or errorMessage fields, so those may
 * be set or absent independently. Being a data class, equals and hashCode compare every property,
 * and the BigDecimal amounts compare by scale as well as value: a totalAmount of 10.0 and one of
 * 10.00 make two otherwise identical responses unequal. The Date fields are mutable objects held
 * by reference, so changing one after construction also changes this response.
 */
data class ReadStoreOrderResponse(

        @c_2("success")
        val success: Boolean? = null,

        @c_2("orderId")
        val orderId: String? = null,

        @c_2("userId")
        val userId: String? = null,

        @c_2("retailerId")
        val retailerId: String? = null,

        @c_2("txDate")
        val txDate: Date? = null,

        @c_2("posTransactionId")
        val posTransactionId: String? = null,

        @c_2("stationName")
        val stationName: String? = null,

        @c_2("authorizationId")
        val authorizationId: String? = null,

        @c_2("totalAmount")
        val totalAmount: BigDecimal? = null,

        @c_2("totalTaxAmount")
        val totalTaxAmount: BigDecimal? = null,

        @c_2("items")
        val items: List<StoreOrderItemsDto>? = null,

        @c_2("storeOrderState")
        val storeOrderState: StoreOrderStateEnum? = null,

        @c_2("storeOrderStates")
        val storeOrderStates: StoreOrderStates? = null,

        @c_2("storeOrderStatus")
        val storeOrderStatus: StoreOrderStatusEnum? = null,

        @c_2("chargeTransactionId")
        val chargeTransactionId: String? = null,

        @c_2("chargeTransactionReferenceId")
        val chargeTransactionReferenceId: String? = null,

        @c_2("chargeTransactionAmount")
        val chargeTransactionAmount: BigDecimal? = null,

        @c_2("walletBalance")
        val walletBalance: BigDecimal? = null,

        @c_2("chargeTransactionDate")
        val chargeTransactionDate: Date? = null,

        @c_2("error")
        val error: Error? = null,

        @c_2("errorTitle")
        val errorTitle: String? = null,

        @c_2("errorMessage")
        val errorMessage: String? = null,

        @c_2("createdAt")
        val createdAt: Date? = null,

        @c_2("updatedAt")
        val updatedAt: Date? = null,

        @c_2("createdBy")
        val createdBy: String? = null,

        @c_2("updatedBy")
        val updatedBy: String? = null,

        @c_2("loyalty")
        val loyalty: LoyaltyTransactionDto? = null,

        @c_2("paymentProvider")
        val paymentProvider: String? = null,

        @c_2("paymentMetaData")
        val paymentMetaData: PaymentMetaData? = null,

        @c_2("fuel")
        val fuel: FuelStoreOrderDto? = null,

        @c_2("message")
        val message: String? = null,

        @c_2("description")
        val description: String? = null,

        @c_2("consentId")
        val consentId: String? = null,

        @c_2("fuelSubsidyBreakdown")
        val fuelSubsidyBreakdown: SubsidyBreakdownResponse? = null,

        @c_2("fuelDetails")
        val fuelDetails: FuelDetailsDto? = null

)
