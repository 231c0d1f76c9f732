/*
 * Holds the body of a successful cancel-order response, filled by Gson from the JSON keys named in
 * each SerializedName. It reuses the order-status and cancel-status enums of ReadOrderSuccess.
 * Optional values default to null, flags default to false, and orderStatus defaults to CREATED.
 * isAmountOnHold combines the two cancel-error flags into one check.
 */
package my.setel.client.model.orders

import java.util.Date
import com.google.gson.annotations.SerializedName

/**
 * Cancel order success response
 */
data class CancelOrderSuccess(

    @SerializedName("timestamp")
    val timestamp: Date? = null,

    @SerializedName("orderId")
    val orderId: String? = null,

    @SerializedName("orderStatus")
    val orderStatus: ReadOrderSuccess.OrderStatusEnum = ReadOrderSuccess.OrderStatusEnum.CREATED,

    @SerializedName("errorMessage")
    val errorMessage: String? = null,

    @SerializedName("createdAt")
    val createdAt: Date? = null,

    @SerializedName("stationId")
    val stationId: String? = null,

    @SerializedName("pumpId")
    val pumpId: String? = null,

    @SerializedName("userId")
    val userId: String? = null,

    @SerializedName("statusTimerEndDuration")
    val statusTimerEndDuration: Date? = null,

    @SerializedName("purchaseType")
    val purchaseType: String? = null,

    @SerializedName("paymentProvider")
    val paymentProvider: String? = null,

    @SerializedName("isSubsidisedOrder")
    val isSubsidisedOrder: Boolean? = null,

    @SerializedName("isOneTapOrder")
    val isOneTapOrder: Boolean = false,

    @SerializedName("isPosFuelOrder")
    val isPosFuelOrder: Boolean = false,

    @SerializedName("isCancelPosOrderError")
    val isCancelPosOrderError: Boolean = false,

    @SerializedName("isCancelHoldAmountError")
    val isCancelHoldAmountError: Boolean = false,

    @SerializedName("cancelEarlyStatus")
    val cancelEarlyStatus: ReadOrderSuccess.CancelStatusEnum? = null,

    @SerializedName("isCancellableEarly")
    val isCancellableEarly: Boolean = false,

    @SerializedName("errorMeta")
    val errorMeta: ErrorMeta? = null,
) {
    // True only when releasing the held amount failed while cancelling the POS order did not. For
    // example, posError=false with holdError=true gives true, and both true gives false.
    fun isAmountOnHold(): Boolean {
        return !isCancelPosOrderError && isCancelHoldAmountError
    }
}
