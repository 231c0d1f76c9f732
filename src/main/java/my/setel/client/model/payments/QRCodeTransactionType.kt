/*
 * Lists the QR code transaction types that Gson reads from JSON, each keyed by its own name.
 */
package my.setel.client.model.payments

import com.google.gson.annotations.SerializedName

enum class QRCodeTransactionType {
    @SerializedName("TPA")
    TPA,

    @SerializedName("DUITNOW")
    DUITNOW,

    @SerializedName("DIRECT_MERCHANT")
    DIRECT_MERCHANT
}
