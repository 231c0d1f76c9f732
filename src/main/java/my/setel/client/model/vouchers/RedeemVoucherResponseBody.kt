/*
 * The response to redeeming a voucher. It carries an optional outletId and stationId, and each is
 * null when it is missing.
 */
package my.setel.client.model.vouchers

import com.google.gson.annotations.SerializedName

data class RedeemVoucherResponseBody(
    @SerializedName(value = "outletId")
    val outletId: String? = null,
    @SerializedName(value = "stationId")
    val stationId: String? = null

)
