/*
 * Lists order status strings that Gson maps through each constant's SerializedName annotation
 * rather than a custom adapter, while toString and fromValue use the value field. Each annotation
 * holds the same string as its value, and the two must stay equal so that JSON and fromValue
 * resolve to the same constant.
 */
package my.setel.client.model.store_orders

import com.google.gson.annotations.SerializedName

/**
 * Values: created,acknowledged,modified,chargeSuccess,chargeError,delivered,pointIssuanceSuccess,pointIssuanceError,pointVoidSuccess,pointVoidError,voidSuccess,voidError,CancelSuccess,CancelError,HoldWalletAmountError,error,pickedUp,ready
 */

enum class ShopInCarOrderStatusEnum(val value: String) {

    @SerializedName("created")
    CREATED("created"),

    @SerializedName("acknowledged")
    ACKNOWLEDGED("acknowledged"),

    @SerializedName("modified")
    MODIFIED("modified"),

    @SerializedName("chargeSuccess")
    CHARGE_SUCCESS("chargeSuccess"),

    @SerializedName("chargeError")
    CHARGE_ERROR("chargeError"),

    @SerializedName("delivered")
    DELIVERED("delivered"),

    @SerializedName("pointIssuanceSuccess")
    POINT_ISSUANCE_SUCCESS("pointIssuanceSuccess"),

    @SerializedName("pointIssuanceError")
    POINT_ISSUANCE_ERROR("pointIssuanceError"),

    @SerializedName("pointVoidSuccess")
    POINT_VOID_SUCCESS("pointVoidSuccess"),

    @SerializedName("pointVoidError")
    POINT_VOID_ERROR("pointVoidError"),

    @SerializedName("voidSuccess")
    VOID_SUCCESS("voidSuccess"),

    @SerializedName("voidError")
    VOID_ERROR("voidError"),

    /**
     * Unlike most values, these start with a capital letter, and matching is case-sensitive, so
     * "cancelSuccess" resolves to no constant.
     */
    @SerializedName("CancelSuccess")
    CANCEL_SUCCESS("CancelSuccess"),

    @SerializedName("CancelError")
    CANCEL_ERROR("CancelError"),

    @SerializedName("HoldWalletAmountError")
    HOLD_WALLET_AMOUNT_ERROR("HoldWalletAmountError"),

    @SerializedName("error")
    ERROR("error"),

    @SerializedName("pickedUp")
    PICKED_UP("pickedUp"),

    @SerializedName("ready")
    READY("ready");

    override fun toString(): String = value

    companion object {
        /**
         * Works apart from Gson's annotation-based mapping and returns null when no constant's
         * value equals text, for example "Ready".
         */
        fun fromValue(text: String): ShopInCarOrderStatusEnum? =
            values().firstOrNull { it.value == text }
    }
}
