/*
 * Holds a Gson-mapped QR payment format in which the JSON key "data" fills productType.
 */
package my.setel.client.model.payments

import com.google.gson.annotations.SerializedName

data class PayQRCodeFormat(
    @SerializedName("data") val productType: ProductType?,
    @SerializedName("merchantId") val merchantId : String?,
    @SerializedName("qrType") val qrType : String?
)
