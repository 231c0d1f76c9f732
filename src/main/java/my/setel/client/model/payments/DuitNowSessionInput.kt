package my.setel.client.model.payments

import u5.SerializedName

/**
 * Wraps the raw QR string as the only required field.
 */
data class DuitNowSessionInput(

    @SerializedName("qrString")
    val qrString: String,
)
