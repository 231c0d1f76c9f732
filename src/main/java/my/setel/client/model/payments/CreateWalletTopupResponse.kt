package my.setel.client.model.payments

import com.google.gson.annotations.SerializedName

/**
 * A wallet top-up just created; its data carries the payment page's URLs and the reference id.
 */
data class CreateWalletTopupResponse(
    @SerializedName("data")
    val data: TopupData? = null
)
