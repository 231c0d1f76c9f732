/*
 * Holds one store order as read back over JSON: its identifiers, money totals, line items, state
 * and status, the charge against the wallet, loyalty, payment and fuel details, subsidy breakdown,
 * audit stamps and error text, all in one flat shape. Gson fills it by matching each
 * @SerializedName key, so a Kotlin property can be renamed without changing the wire name, but
 * editing an annotation string breaks that mapping. Nothing ties the fields together: a response
 * may carry success, error fields and order data at once, or none of them, so each must be
 * null-checked before use.
 */
package my.setel.client.model.store_orders

import java.math.BigDecimal
import java.util.Date
import my.setel.client.model.fuelsubsidy.SubsidyBreakdownResponse
import my.setel.client.model.orders.LoyaltyTransactionDto
import my.setel.client.model.orders.PaymentMetaData
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so on the JVM Kotlin also emits a no-argument
 * constructor, and any key missing from the JSON stays null instead of failing. Money fields use
 * BigDecimal so totals such as totalAmount and chargeTransactionAmount keep exact decimal places
 * and avoid binary floating-point rounding. As a data class, its equality and copy cover every
 * property, including the nested lists and objects.
 */
data class ReadStoreOrderResponse(

        @SerializedName("success")
        val success: Boolean? = null,

        @SerializedName("orderId")
        val orderId: String? = null,

        @SerializedName("userId")
        val userId: String? = null,

        @SerializedName("retailerId")
        val retailerId: String? = null,

        @SerializedName("txDate")
        val txDate: Date? = null,

        @SerializedName("posTransactionId")
        val posTransactionId: String? = null,

        @SerializedName("stationName")
        val stationName: String? = null,

        @SerializedName("authorizationId")
        val authorizationId: String? = null,

        @SerializedName("totalAmount")
        val totalAmount: BigDecimal? = null,

        @SerializedName("totalTaxAmount")
        val totalTaxAmount: BigDecimal? = null,

        @SerializedName("items")
        val items: List<StoreOrderItemsDto>? = null,

        @SerializedName("storeOrderState")
        val storeOrderState: StoreOrderStateEnum? = null,

        @SerializedName("storeOrderStates")
        val storeOrderStates: StoreOrderStates? = null,

        @SerializedName("storeOrderStatus")
        val storeOrderStatus: StoreOrderStatusEnum? = null,

        @SerializedName("chargeTransactionId")
        val chargeTransactionId: String? = null,

        @SerializedName("chargeTransactionReferenceId")
        val chargeTransactionReferenceId: String? = null,

        @SerializedName("chargeTransactionAmount")
        val chargeTransactionAmount: BigDecimal? = null,

        @SerializedName("walletBalance")
        val walletBalance: BigDecimal? = null,

        @SerializedName("chargeTransactionDate")
        val chargeTransactionDate: Date? = null,

        @SerializedName("error")
        val error: Error? = null,

        @SerializedName("errorTitle")
        val errorTitle: String? = null,

        @SerializedName("errorMessage")
        val errorMessage: String? = null,

        @SerializedName("createdAt")
        val createdAt: Date? = null,

        @SerializedName("updatedAt")
        val updatedAt: Date? = null,

        @SerializedName("createdBy")
        val createdBy: String? = null,

        @SerializedName("updatedBy")
        val updatedBy: String? = null,

        @SerializedName("loyalty")
        val loyalty: LoyaltyTransactionDto? = null,

        @SerializedName("paymentProvider")
        val paymentProvider: String? = null,

        @SerializedName("paymentMetaData")
        val paymentMetaData: PaymentMetaData? = null,

        @SerializedName("fuel")
        val fuel: FuelStoreOrderDto? = null,

        @SerializedName("message")
        val message: String? = null,

        @SerializedName("description")
        val description: String? = null,

        @SerializedName("consentId")
        val consentId: String? = null,

        @SerializedName("fuelSubsidyBreakdown")
        val fuelSubsidyBreakdown: SubsidyBreakdownResponse? = null,

        @SerializedName("fuelDetails")
        val fuelDetails: FuelDetailsDto? = null

)
