/*
 * Gson-mapped payment and merchant details, all nullable and defaulting to null, nested under the
 * meta key of OffersInputDto.
 */
package my.setel.client.model.offers

import com.google.gson.annotations.SerializedName

class Meta(
    @SerializedName("paymentType")
    val paymentType: String? = null,
    @SerializedName("storeId")
    val storeId: String? = null,
    @SerializedName("merchantId")
    val merchantId: String? = null,
    @SerializedName("merchantName")
    val merchantName: String? = null,
)
