package my.setel.client.model.store_orders

import java.math.BigDecimal
import java.util.Date
import my.setel.client.model.orders.LoyaltyTransactionDto
import my.setel.client.model.orders.PaymentMetaData
import my.setel.client.model.stores.CatalogueItemDiscount
import my.setel.client.model.stores.WaitingArea
import u5.c_2

/**
 * Each field is bound to a JSON key through c_2, so renaming a property is safe but changing a key
 * string breaks parsing. pumpId and paymentProvider have no default and must be supplied; isMesra
 * defaults to true while the other flags default to false, so an absent key yields those values
 * rather than null.
 */
data class OrderDto(

    @c_2("id") val id: String? = null,
    @c_2("orderId") val orderId: String? = null,
    @c_2("baseOrderId") val baseOrderId: String? = null,
    @c_2("code") val code: String? = null,
    @c_2("otac") val otac: String? = null,
    @c_2("userId") val userId: String? = null,
    @c_2("pinToken") val pinToken: String? = null,
    @c_2("userFullName") val userFullName: String? = null,
    @c_2("storeId") val storeId: String? = null,
    @c_2("merchantId") val merchantId: String? = null,
    @c_2("loyaltyVendorMerchantId") val loyaltyVendorMerchantId: String? = null,
    @c_2("storeName") val storeName: String? = null,
    @c_2("stationId") val stationId: String? = null,
    @c_2("stationName") val stationName: String? = null,
    @c_2("pumpId") val pumpId: Int,
    @c_2("serviceCharge") val serviceCharge: BigDecimal? = null,
    @c_2("paymentTransactionId") val paymentTransactionId: String? = null,
    @c_2("paymentReferenceId") val paymentReferenceId: String? = null,
    @c_2("posTransactionId") val posTransactionId: String? = null,
    @c_2("type") val type: ShopInCarOrderTypeEnum? = null,
    @c_2("status") override val status: ShopInCarOrderStatusEnum? = null,
    @c_2("state") override val state: ShopInCarOrderStateEnum? = null,
    @c_2("items") val items: List<StoreItemDto>? = null,
    @c_2("vehicleNumber") val vehicleNumber: String? = null,
    @c_2("fulfilmentMethod") val fulfilmentMethod: ShopInCarFulfilmentMethodEnum? = null,
    @c_2("totalAmount") val totalAmount: BigDecimal? = null,
    @c_2("taxAmount") val taxAmount: BigDecimal? = null,
    @c_2("grandTotalAmount") val grandTotalAmount: BigDecimal? = null,
    @c_2("walletBalance") val walletBalance: BigDecimal? = null,
    @c_2("createdAt") val createdAt: Date? = null,
    @c_2("updatedBy") val updatedBy: String? = null,
    @c_2("pickUpTime") val pickUpTime: Date? = null,
    @c_2("updatedAt") val updatedAt: Date? = null,
    @c_2("plasticBag") val plasticBag: StoreItemDto? = null,
    @c_2("loyalty") val loyaltyTransaction: LoyaltyTransactionDto? = null,
    @c_2("paymentProvider") val paymentProvider: String,
    @c_2("paymentMetaData") val paymentMetaData: PaymentMetaData? = null,
    @c_2("states") val states: OrderStates? = null,
    @c_2("vehicle") val vehicle: Vehicle? = null,
    @c_2("waitingArea") val waitingArea: WaitingArea? = null,
    @c_2("isMesra") val isMesra: Boolean = true,
    @c_2("merchantName") val merchantName: String? = null,
    @c_2("discountAmount") val discountAmount: BigDecimal? = null,
    @c_2("discounts") val discounts: List<CatalogueItemDiscount>? = null,
    @c_2("isOneTapOrder")
    val isOneTapOrder: Boolean = false,
    @c_2("isLessIntrusive")
    val isLessIntrusive: Boolean = false,
    @c_2("hasProvidedFeedback")
    val hasProvidedFeedback: Boolean = false,
    @c_2("storeAddress")
    val storeAddress: String? = null,
    @c_2("stationLocation")
    val stationLocation: StationLocation? = null,
    @c_2("storeLogo")
    val storeLogo: String? = null,
    @c_2("offerCodes")
    val offerCodes: List<String>? = null,
    @c_2("offerTitles")
    val offerTitles: List<String>? = null,
    @c_2("cancellationDetails")
    val cancellationDetails: CancellationDetails? = null,
) : ShopInCarOrder {
    // Both checks are needed: the hold-amount error state counts as a payment authorization
    // failure only while status is still CREATED.
    private fun isPaymentAuthorizeFail(): Boolean =
        status == ShopInCarOrderStatusEnum.CREATED && state == ShopInCarOrderStateEnum.ORDER_HOLD_AMOUNT_ERROR

    // Null unless the order is CREATED and in ORDER_HOLD_AMOUNT_ERROR; even then it is null when
    // states, holdAmount or its errorMessage is absent, so callers must handle null in both cases.
    val paymentErrorMessage: String?
        get() = if (isPaymentAuthorizeFail()) states?.holdAmount?.errorMessage else null

    // True only when the vehicle, its color's type, its brand's logo and its own type are all
    // non-null; any one missing, including a null vehicle, makes it false.
    fun isVehicleDetailsComplete(): Boolean = vehicle?.color?.type != null && vehicle?.brand?.logo != null && vehicle?.type != null
}
