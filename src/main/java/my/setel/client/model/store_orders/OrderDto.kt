/*
 * Holds one store order as parsed from JSON, and implements ShopInCarOrder by overriding its
 * status and state. Two members are derived from the parsed fields. paymentErrorMessage combines
 * status, state and the nested states object to expose a hold-amount error only when payment
 * authorization failed. isVehicleDetailsComplete reads the nested vehicle object to tell whether
 * its key details are present. Neither keeps state of its own; both recompute from the constructor
 * values on every call.
 */
package my.setel.client.model.store_orders

import java.math.BigDecimal
import java.util.Date
import my.setel.client.model.orders.LoyaltyTransactionDto
import my.setel.client.model.orders.PaymentMetaData
import my.setel.client.model.stores.CatalogueItemDiscount
import my.setel.client.model.stores.WaitingArea
import com.google.gson.annotations.SerializedName

/**
 * Each field is bound to a JSON key through SerializedName, so renaming a property is safe but changing a key
 * string breaks parsing. pumpId defaults to 0 and paymentProvider to an empty string; isMesra
 * defaults to true while the other flags default to false, so an absent key yields those values
 * rather than null.
 */
data class OrderDto(

    @SerializedName("id") val id: String? = null,
    @SerializedName("orderId") val orderId: String? = null,
    @SerializedName("baseOrderId") val baseOrderId: String? = null,
    @SerializedName("code") val code: String? = null,
    @SerializedName("otac") val otac: String? = null,
    @SerializedName("userId") val userId: String? = null,
    @SerializedName("pinToken") val pinToken: String? = null,
    @SerializedName("userFullName") val userFullName: String? = null,
    @SerializedName("storeId") val storeId: String? = null,
    @SerializedName("merchantId") val merchantId: String? = null,
    @SerializedName("loyaltyVendorMerchantId") val loyaltyVendorMerchantId: String? = null,
    @SerializedName("storeName") val storeName: String? = null,
    @SerializedName("stationId") val stationId: String? = null,
    @SerializedName("stationName") val stationName: String? = null,
    @SerializedName("pumpId") val pumpId: Int = 0,
    @SerializedName("serviceCharge") val serviceCharge: BigDecimal? = null,
    @SerializedName("paymentTransactionId") val paymentTransactionId: String? = null,
    @SerializedName("paymentReferenceId") val paymentReferenceId: String? = null,
    @SerializedName("posTransactionId") val posTransactionId: String? = null,
    @SerializedName("type") val type: ShopInCarOrderTypeEnum? = null,
    @SerializedName("status") override val status: ShopInCarOrderStatusEnum? = null,
    @SerializedName("state") override val state: ShopInCarOrderStateEnum? = null,
    @SerializedName("items") val items: List<StoreItemDto>? = null,
    @SerializedName("vehicleNumber") val vehicleNumber: String? = null,
    @SerializedName("fulfilmentMethod") val fulfilmentMethod: ShopInCarFulfilmentMethodEnum? = null,
    @SerializedName("totalAmount") val totalAmount: BigDecimal? = null,
    @SerializedName("taxAmount") val taxAmount: BigDecimal? = null,
    @SerializedName("grandTotalAmount") val grandTotalAmount: BigDecimal? = null,
    @SerializedName("walletBalance") val walletBalance: BigDecimal? = null,
    @SerializedName("createdAt") val createdAt: Date? = null,
    @SerializedName("updatedBy") val updatedBy: String? = null,
    @SerializedName("pickUpTime") val pickUpTime: Date? = null,
    @SerializedName("updatedAt") val updatedAt: Date? = null,
    @SerializedName("plasticBag") val plasticBag: StoreItemDto? = null,
    @SerializedName("loyalty") val loyaltyTransaction: LoyaltyTransactionDto? = null,
    @SerializedName("paymentProvider") val paymentProvider: String = "",
    @SerializedName("paymentMetaData") val paymentMetaData: PaymentMetaData? = null,
    @SerializedName("states") val states: OrderStates? = null,
    @SerializedName("vehicle") val vehicle: Vehicle? = null,
    @SerializedName("waitingArea") val waitingArea: WaitingArea? = null,
    @SerializedName("isMesra") val isMesra: Boolean = true,
    @SerializedName("merchantName") val merchantName: String? = null,
    @SerializedName("discountAmount") val discountAmount: BigDecimal? = null,
    @SerializedName("discounts") val discounts: List<CatalogueItemDiscount>? = null,
    @SerializedName("isOneTapOrder")
    val isOneTapOrder: Boolean = false,
    @SerializedName("isLessIntrusive")
    val isLessIntrusive: Boolean = false,
    @SerializedName("hasProvidedFeedback")
    val hasProvidedFeedback: Boolean = false,
    @SerializedName("storeAddress")
    val storeAddress: String? = null,
    @SerializedName("stationLocation")
    val stationLocation: StationLocation? = null,
    @SerializedName("storeLogo")
    val storeLogo: String? = null,
    @SerializedName("offerCodes")
    val offerCodes: List<String>? = null,
    @SerializedName("offerTitles")
    val offerTitles: List<String>? = null,
    @SerializedName("cancellationDetails")
    val cancellationDetails: CancellationDetails? = null,
) : ShopInCarOrder {
    // Returns true only when status is CREATED and state is ORDER_HOLD_AMOUNT_ERROR together. Any
    // other pairing gives false, including a null status or state. For example, status CREATED
    // with state null gives false, and so does state ORDER_HOLD_AMOUNT_ERROR with any status other
    // than CREATED.
    private fun isPaymentAuthorizeFail(): Boolean =
        status == ShopInCarOrderStatusEnum.CREATED && state == ShopInCarOrderStateEnum.ORDER_HOLD_AMOUNT_ERROR

    // Has a getter and no backing field, so it is evaluated on each read and is left out of the
    // data class's equals, hashCode, copy and toString. In the authorization-failure case it
    // returns states.holdAmount.errorMessage, and gives null if states or holdAmount is absent. In
    // every other case it returns null, even when an error message is present in states.
    val paymentErrorMessage: String?
        get() = if (isPaymentAuthorizeFail()) states?.holdAmount?.errorMessage else null

    // All three of vehicle.color.type, vehicle.brand.logo and vehicle.type must be non-null. A
    // null vehicle makes every chain null and yields false. For example, a vehicle with a type and
    // a brand logo but no color also yields false. Only nullness is checked, so empty or
    // placeholder values still count as present.
    fun isVehicleDetailsComplete(): Boolean = vehicle?.color?.type != null && vehicle?.brand?.logo != null && vehicle?.type != null
}
