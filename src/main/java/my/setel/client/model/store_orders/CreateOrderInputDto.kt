/*
 * Request body for creating a store order, serialized by Gson under the annotated keys. It carries
 * a list of CreateCartInputDto lines plus vehicle, fulfilment, payment and waiting-area details.
 */
package my.setel.client.model.store_orders

import com.google.gson.annotations.SerializedName
import my.setel.client.model.orders.PaymentMetaData
import my.setel.client.model.stores.WaitingArea

/**
 * cart, vehicleNumber, fulfilmentMethod and paymentProvider have no defaults and must be passed.
 * The isOneTapFuelOrder property is written under the JSON key isOneTapOrder. Optional flags left
 * unset stay null rather than false.
 */
data class CreateOrderInputDto(
    @SerializedName("cart") val cart: List<CreateCartInputDto>,
    @SerializedName("vehicleNumber") val vehicleNumber: String,
    @SerializedName("vehicle") val vehicle: CreateOrderVehicle?,
    @SerializedName("pin") val pin: String? = null,
    @SerializedName("pumpId") val pumpId: Int? = null,
    @SerializedName("fulfilmentMethod") val fulfilmentMethod: String,
    @SerializedName("paymentProvider") val paymentProvider: String,
    @SerializedName("paymentMetaData") val paymentMetaData: PaymentMetaData?,
    @SerializedName("waitingArea") val waitingArea: WaitingArea?,
    @SerializedName("trigger") val trigger: String? = null,
    @SerializedName("isOneTapOrder") val isOneTapFuelOrder: Boolean? = null,
    @SerializedName("isLessIntrusive") val isLessIntrusive: Boolean? = null,
    @SerializedName("transferFromPostpaid") val transferFromPostpaid: Boolean? = null,
)
