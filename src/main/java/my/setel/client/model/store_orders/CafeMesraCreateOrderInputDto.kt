/*
 * Request body for creating an order, which Gson serializes from the cart, pin, fulfilment method,
 * payment provider and metadata, trigger and offer codes.
 */
package my.setel.client.model.store_orders

import my.setel.client.model.orders.PaymentMetaData

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so callers set only the fields they need by named arguments.
 */
class CafeMesraCreateOrderInputDto(
    @SerializedName("cart")
    val cart: List<CreateCartInputDto>? = null,
    @SerializedName("pin")
    val pin: String? = null,
    @SerializedName("fulfilmentMethod")
    val fulfilmentMethod: String? = null,
    @SerializedName("paymentProvider")
    val paymentProvider: String? = null,
    @SerializedName("paymentMetaData")
    val paymentMetaData: PaymentMetaData? = null,
    @SerializedName("trigger")
    val trigger: String? = null,
    @SerializedName("offerCodes")
    val offerCodes: List<String>? = null
)
